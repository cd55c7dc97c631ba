package app.crypto;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/** Opens the two places the credential key can live: the Android key store and a key store file. */
public final class KeyStoreHelper {

    public final File keyStoreFile;
    public final char[] keyStorePassword;

    public KeyStoreHelper(Context context) {
        keyStoreFile = new File(context.getFilesDir(), "credentials.keystore");
        keyStorePassword = context.getPackageName().toCharArray();
    }

    public KeyStore androidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        return store;
    }

    /** The file key store, loaded from keyStoreFile when it exists, else empty. */
    public KeyStore fileKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        if (keyStoreFile.exists()) {
            try (FileInputStream in = new FileInputStream(keyStoreFile)) {
                store.load(in, keyStorePassword);
            }
        } else {
            store.load(null, keyStorePassword);
        }
        return store;
    }
}
