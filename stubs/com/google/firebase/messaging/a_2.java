// Stand-in for a Firebase Cloud Messaging internal type (not served).
package com.google.firebase.messaging;

public class a_2 {
}
