/*
 * Registers an in-memory JCA provider named AndroidKeyStore, so code that asks for that key store
 * and its AES KeyGenerator runs under Robolectric. install() clears the shared KEYS map and swaps
 * in a new provider instance. Generator.engineGenerateKey makes a real AES key through SunJCE and
 * files it under the spec's alias, and Store reads and lists that same map. Only secret-key
 * entries work: certificate lookups return null or false, and raw-byte and certificate entries
 * throw.
 */
package garrilor.app;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test-only stand-in for Android's key store, which Robolectric lacks: a JCA provider named
 * "AndroidKeyStore" keeping keys in memory, with the AES key generator the credential cipher asks
 * for. The cipher itself (AES/CBC/PKCS7Padding) comes from the providers Robolectric installs.
 */
public final class TestKeyStore extends Provider {

    /**
     * The map is static, so every Store and Generator instance shares it and keys outlive a
     * provider swap until install() clears them.
     */
    static final Map<String, Key> KEYS = new HashMap<>();

    /** Installs a fresh, empty key store (call before each test that stores a login). */
    public static void install() {
        // Clearing first means each test starts with no aliases, whatever earlier tests generated.
        KEYS.clear();
        // The removal is required because Security.addProvider does nothing and returns -1 when a
        // provider of that name is already installed, which would keep the old instance.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new TestKeyStore());
    }

    TestKeyStore() {
        super("AndroidKeyStore", "1.0", "In-memory key store for tests");
        // JCA maps "Type.Algorithm" entries to class names and instantiates them by reflection, so
        // Store and Generator are public static classes with default constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and a missing alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        /**
         * Only Key objects can be stored; encoded key bytes are refused, and so are certificate
         * entries below.
         */
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Load and store do nothing, so a load call succeeds with any stream and leaves KEYS as it
         * is.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** An AES key kept under the alias of its KeyGenParameterSpec. */
    public static final class Generator extends KeyGeneratorSpi {
        String alias;
        /**
         * The key size stays 256 bits unless an init call sets another size.
         */
        int size = 256;

        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec that is not a KeyGenParameterSpec makes this cast throw ClassCastException.
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            // Without this init, alias stays null and the key is stored under a null key, which
            // HashMap allows.
            alias = spec.getKeystoreAlias();
            size = spec.getKeySize();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps this lookup from landing on this provider's own
                // KeyGenerator.AES.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                // Storing the key here is what lets a later getKey(alias) on Store find it;
                // generating again for the same alias replaces the earlier key.
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                // Checked failures, such as a missing SunJCE or a size it rejects, come out as an
                // unchecked error.
                throw new IllegalStateException(e);
            }
        }
    }
}
