/*
 * Supplies the calling thread's ThreadLocalRandom as the Random for RandomBase. Each thread gets
 * its own generator instead of sharing one instance.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import p4.d_2;
import randomcore.RandomBase;

public final class ThreadLocalRandomProvider extends RandomBase {
    @Override
    public Random createRandom() {
        java.util.concurrent.ThreadLocalRandom current = ThreadLocalRandom.current();
        d_2.h(current, "current()");

        return current;
    }
}
