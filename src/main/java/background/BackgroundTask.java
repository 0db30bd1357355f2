package background;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad SDK for a screen that shows ads; each screen runs it on a thread of its own.
 */
public final class BackgroundTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public BackgroundTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MobileAds.initialize(activity);
    }
}
