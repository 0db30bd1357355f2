/*
 * Relays rewarded-ad load outcomes to the listener held in the Ll passed at construction. Each
 * method builds an l6 event tagged rewarded, copies ll.a into it, names the outcome and hands it
 * to the listener's j0. Both failure methods send onRewardedAdFailedToLoad with a code, one from
 * an int and one from the error's e field.
 */
package com.google.android.gms.internal.ads;

public final class Il extends Tc {
    public final Ll e;

    public Il(Ll ll) {
        super();
        this.e = ll;
    }

    @Override
    public final void E(int i) {
        Ll ll = this.e;
        lj listener = ll.b;
        l6 event = new l6("rewarded");
        event.e = ll.a;
        event.g = "onRewardedAdFailedToLoad";
        event.h_2 = i;
        listener.j0(event);
    }

    @Override
    public final void g() {
        Ll ll = this.e;
        lj listener = ll.b;
        l6 event = new l6("rewarded");
        event.e = ll.a;
        event.g = "onRewardedAdLoaded";
        listener.j0(event);
    }

    @Override
    public final void q(U0.z0_2 error) {
        Ll ll = this.e;
        lj listener = ll.b;
        int code = error.e;
        l6 event = new l6("rewarded");
        event.e = ll.a;
        event.g = "onRewardedAdFailedToLoad";
        event.h_2 = code;
        listener.j0(event);
    }
}
