package app.crypto;

/**
 * Holds one shared cipher, keyed when the class first loads.
 */
public final class Rc4Seeder {
    public static Rc4Cipher seededCipher;

    static {
        seededCipher = new Rc4Cipher();
        // The key bytes come from a secure random source at load time.
        byte[] seed = new byte[32];
        new java.security.SecureRandom().nextBytes(seed);
        seededCipher.setKey(seed);
    }

}
