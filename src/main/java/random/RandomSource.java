package random;

import java.util.Random;

/**
 * The shared random source for request codes.
 */
public final class RandomSource {
    public static final RandomSource companion = new RandomSource();
    public static final RandomSource instance = companion;

    private final Random random = new Random();

    /** A value from 0 up to the largest that still leaves room for a 0x10000 offset. */
    public int nextInt() {
        return random.nextInt(Integer.MAX_VALUE - 0xFFFF);
    }
}
