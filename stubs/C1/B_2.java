// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class B_2, only the members this code uses.
package C1;

public final class B_2 extends u8.InertFunction implements com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay {
    public B_2(Object... args) {
    }

    @Override
    public void displayMessage(K5.i_2 message, w5.n_2 callbacks) {
    }
}
