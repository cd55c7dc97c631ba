// Stand-in for Firebase In-App Messaging / RxJava lambdas merged by R8 (not served): obfuscated class B_2, only the members this code uses.
package C1;

public final class B_2 implements u8.a_2, u8.b_2, u8.c_2, u8.d_2, com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay {
    public B_2(Object... args) {
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object value) {
    }

    @Override
    public Object apply(Object value) {
        return null;
    }

    @Override
    public boolean test(Object value) {
        return false;
    }

    @Override
    public void displayMessage(K5.i_2 message, w5.n_2 callbacks) {
    }
}
