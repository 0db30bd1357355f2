/*
 * Shows the benefits screen, starts a background task on a new thread, and puts an anchored
 * adaptive banner ad, sized to the window width, into the layout's banner container.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import background.BackgroundTask;

public class BenefitsActivity extends AppCompatActivity {
    public static final int isVersionName = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.Theme_Plain);
        setContentView(R.layout.activity_benefits);
        // The task runs on its own thread, and Thread.start returns at once, so onCreate does not
        // wait for it.
        new Thread(new BackgroundTask(this, 13)).start();
        BaseAdView bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/BENEFITS_BANNER");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Banner width in dp, taken from the window bounds where available.
        int width = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        // The pixel width divided by density gives dp, and the cast truncates it; 1080 px at
        // density 2.75 gives 392 dp.
        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
        ViewGroup adContainer = findViewById(R.id.benefitsBannerView);
        // Clearing the container first leaves it holding only this banner.
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }
}
