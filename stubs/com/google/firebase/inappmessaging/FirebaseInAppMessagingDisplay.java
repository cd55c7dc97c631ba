// Stand-in for Firebase In-App Messaging's FirebaseInAppMessagingDisplay (Firebase is not served): only the members this code uses.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(K5.i_2 message, w5.n_2 callbacks);
}
