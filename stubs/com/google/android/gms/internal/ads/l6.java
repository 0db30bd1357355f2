// Stand-in for the ad SDK's ad event: its ad format, ad unit (e), name (g) and error code (h_2).
package com.google.android.gms.internal.ads;

public final class l6 {
    public final String format;
    public String e;
    public String g;
    public Integer h_2;

    public l6(String format) {
        this.format = format;
    }

    @Override
    public String toString() {
        return format + " " + g + " " + e + (h_2 == null ? "" : " code " + h_2);
    }
}
