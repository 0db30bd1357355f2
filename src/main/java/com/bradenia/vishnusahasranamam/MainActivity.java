/*
 * The home screen plays a bundled video in the background, opens a navigation drawer from a menu
 * button, wires three buttons and the drawer items to their handlers, and shows an adaptive banner
 * ad. It also persists the selected language: onResume reads it from MyPrefs into selectedLanguage
 * and puts it in the drawer's language item title, and onPause writes that field back. Video
 * playback follows the lifecycle: suspend on pause, resume on resume, start on restart and stop on
 * destroy.
 */
package com.bradenia.vishnusahasranamam;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.navigation.NavigationView;

import app.listeners.LoopingPreparedListener;
import app.listeners.MainNavClickListener;

import navigation.NavigationItemHandler;

import background.BackgroundTask;

public class MainActivity extends AppCompatActivity {
    public static final int isVersionName = 0;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public VideoView videoView;
    public final String[] languages = {"English", "Hindi", "Gujarati", "Tamil", "Telugu", "Kannada", "Malayalam"};
    /**
     * Stays empty until onResume loads it; onPause writes it back under selectedLanguageKey.
     */
    public String selectedLanguage = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.Theme_Main);
        setContentView(R.layout.activity_main);
        new Thread(new BackgroundTask(this, 15)).start();
        getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("selectedLanguageKey", "English");
        this.videoView = findViewById(R.id.backgroundVideoView);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
        this.videoView.setVideoURI(uri);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new LoopingPreparedListener(0));
        this.drawerLayout = findViewById(R.id.drawerLayout);
        // MainNavClickListener takes the activity and an int that differs per button: 0 for the
        // menu button, and 1 to 3 for the three content buttons below.
        findViewById(R.id.menuButton).setOnClickListener(new MainNavClickListener(this, 0));
        this.navigationView = findViewById(R.id.navigationView);
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemHandler(this, 24));
        findViewById(R.id.fullSongButton).setOnClickListener(new MainNavClickListener(this, 1));
        findViewById(R.id.verseListButton).setOnClickListener(new MainNavClickListener(this, 2));
        findViewById(R.id.fullLyricsButton).setOnClickListener(new MainNavClickListener(this, 3));
        BaseAdView bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/MAIN_BANNER");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int width = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        // Width in px over density gives dp, truncated by the cast; 1080 px at density 2.75 gives
        // 392 dp.
        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
        ViewGroup adContainer = findViewById(R.id.mainBannerView);
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onDestroy() {
        // Playback stops before the activity's own teardown runs.
        this.videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        this.videoView.suspend();
        super.onPause();
        // apply() saves asynchronously. onResume always runs before onPause in the lifecycle, so
        // the value written is the one read there, unless something assigned the field in between.
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit();
        editor.putString("selectedLanguageKey", this.selectedLanguage);
        editor.apply();
    }

    @Override
    public final void onRestart() {
        this.videoView.start();
        super.onRestart();
    }

    @Override
    public final void onResume() {
        this.videoView.resume();
        super.onResume();
        // Read on every resume so the drawer title shows the current saved value, such as
        // Language: English when nothing has been saved.
        this.selectedLanguage = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("selectedLanguageKey", "English");
        this.navigationView.getMenu().findItem(R.id.languageItem).setTitle("Language: " + this.selectedLanguage);
    }
}
