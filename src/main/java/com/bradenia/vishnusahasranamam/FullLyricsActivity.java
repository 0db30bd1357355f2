/*
 * Shows the full lyrics for the language stored in the MyPrefs preferences, read whole from an
 * asset file, then starts a background task, shows an adaptive banner ad and requests an
 * interstitial ad with the same ad request. On each pause the interstitial is shown if the
 * interstitialAd field is set; otherwise a debug line is logged.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import app.listeners.AdLoadCallback;

import background.BackgroundTask;

public class FullLyricsActivity extends AppCompatActivity {
    public static final int isVersionName = 0;
    public TextView lyricsView;
    /**
     * Never assigned in this class; onPause shows it only when it is non-null.
     */
    public InterstitialAd interstitialAd;
    public String selectedLanguage = "";
    public final String fileExtension = ".txt";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.Theme_Plain);
        setContentView(R.layout.activity_full_lyrics);
        this.lyricsView = findViewById(R.id.lyricsTextView);
        // Defaults to English when no language has been saved.
        this.selectedLanguage = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("selectedLanguageKey", "English");
        String string = "Error reading file!";
        try {
            // The asset name is the language plus .txt, so Hindi opens Hindi.txt.
            InputStream stream = getAssets().open(this.selectedLanguage + this.fileExtension);
            // The buffer is sized from available() and filled by a single read call.
            byte[] bytes = new byte[stream.available()];
            stream.read(bytes);
            stream.close();
            // The bytes are decoded with the platform default charset; on IOException the text
            // stays the error message set above.
            string = new String(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.lyricsView.setText(string);
        new Thread(new BackgroundTask(this, 14)).start();
        BaseAdView bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/LYRICS_BANNER");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Width in pixels over density gives the banner width in dp; 1440 px at density 3.5 gives
        // 411 dp after truncation.
        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels) / density)));
        ViewGroup adContainer = findViewById(R.id.lyricsBannerView);
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        // One request object serves both the banner and the interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerView.loadAd(adRequest);
        InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/LYRICS_INTERSTITIAL", adRequest, new AdLoadCallback(this, 0));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Runs on every pause, so a set interstitial is shown each time the activity pauses.
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }
}
