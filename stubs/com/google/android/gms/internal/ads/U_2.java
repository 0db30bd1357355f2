// Stand-in for the ad SDK's MPEG audio frame header.
package com.google.android.gms.internal.ads;

public final class U_2 {
    /** MPEG version. */
    public int a;
    /** MIME type. */
    public String g;
    /** Frame size in bytes. */
    public int b;
    /** Sample rate in Hz. */
    public int c;
    /** Channel count. */
    public int d;
    /** Bitrate in bits per second. */
    public int e;
    /** Samples per frame. */
    public int f;
}
