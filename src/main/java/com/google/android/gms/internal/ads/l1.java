/*
 * Holds a U_2 together with two longs, an array and two ints. The constructor copies seven fields
 * of the source into a new U_2, so later changes to the source do not reach a.
 */
package com.google.android.gms.internal.ads;

public final class l1 {
    public final U_2 a;
    public final long b;
    public final long c;
    public final long[] f;
    public final int d;
    public final int e;

    public l1(U_2 source, long b, long c, long[] f, int d, int e) {
        U_2 copy = new U_2();
        copy.a = source.a;
        copy.g = (String) source.g;
        copy.b = source.b;
        copy.c = source.c;
        copy.d = source.d;
        copy.e = source.e;
        copy.f = source.f;
        this.a = copy;
        this.b = b;
        this.c = c;
        this.f = f;
        this.d = d;
        this.e = e;
    }

    public final long a() {
        long count = this.b;
        // An unknown or zero count yields the "unset" time value.
        if (count == -1L || count == 0L) {
            return -9223372036854775807L;
        }
        U_2 format = this.a;
        // Otherwise it passes c of the copied U_2, plus count times its f minus 1, to Dp.v; count
        // 10 with f 1024 passes 10239.
        return Dp.v(format.c, (count * format.f) + (-1L));
    }
}
