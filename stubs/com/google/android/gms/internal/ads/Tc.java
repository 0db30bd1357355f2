// Stand-in for the ad SDK's rewarded-ad load callback: Il overrides what it hears.
package com.google.android.gms.internal.ads;

import U0.z0_2;

public abstract class Tc {
    /** The load failed with this error code. */
    public abstract void E(int code);

    /** The ad loaded. */
    public abstract void g();

    /** The load failed with this error. */
    public abstract void q(z0_2 error);
}
