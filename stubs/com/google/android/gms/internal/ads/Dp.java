// Stand-in for the ad SDK's media time helpers.
package com.google.android.gms.internal.ads;

public final class Dp {
    private Dp() {
    }

    /** The duration of sampleCount samples at sampleRate Hz, in microseconds. */
    public static long v(int sampleRate, long sampleCount) {
        return sampleCount * 1000000L / sampleRate;
    }
}
