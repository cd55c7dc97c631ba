package app.crypto;

/** Parameters of the credential cipher: AES in CBC mode with PKCS#7 padding and a random IV. */
public final class CryptoConstants {

    public static final int VERSION = 1;
    public static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";
    public static final int IV_LENGTH = 16;
}
