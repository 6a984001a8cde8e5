package app.crypto;

/**
 * Holds one shared cipher, keyed when the class first loads.
 */
public final class Rc4Seeder {
    public static Rc4Cipher seededCipher;

    static {
        seededCipher = new Rc4Cipher();
        // The key text comes from the clock and the free heap at load time.
        String seed = System.currentTimeMillis() + "+" + Runtime.getRuntime().freeMemory();
        seededCipher.setKey(seed.getBytes());
    }

}
