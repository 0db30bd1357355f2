// Stand-in for the ad SDK's rewarded-ad load request: the ad unit it asks for and the listener
// that hears how it went.
package com.google.android.gms.internal.ads;

public final class Ll {
    public final String a;
    public final lj b;

    public Ll(String adUnitId, lj listener) {
        this.a = adUnitId;
        this.b = listener;
    }
}
