package com.bradenia.vishnusahasranamam;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
    public String selectedLanguage = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(2131886393);
        setContentView(2131427362);
        new Thread(new BackgroundTask(this, 15)).start();
        getSharedPreferences("MyPrefs", 0).getString("selectedLanguageKey", "English");
        this.videoView = (VideoView) findViewById(2131231346);
        // The video is a raw resource addressed by a URI built from this package name.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131755014");
        this.videoView.setVideoURI(uri);
        this.videoView.start();
        this.videoView.setOnPreparedListener(new LoopingPreparedListener(0));
        this.drawerLayout = (DrawerLayout) findViewById(2131231036);
        ((ImageButton) findViewById(2131231000)).setOnClickListener(new MainNavClickListener(this, 0));
        this.navigationView = (NavigationView) findViewById(2131231107);
        this.navigationView.setNavigationItemSelectedListener(new NavigationItemHandler(this, 24));
        ((ImageButton) findViewById(2131230832)).setOnClickListener(new MainNavClickListener(this, 1));
        ((ImageButton) findViewById(2131230834)).setOnClickListener(new MainNavClickListener(this, 2));
        ((ImageButton) findViewById(2131230833)).setOnClickListener(new MainNavClickListener(this, 3));
        BaseAdView bannerView = new AdView(this);
        bannerView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/MAIN_BANNER");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Width in dp as in the other banner screens: window bounds on API 30 and later, display
        // width before that.
        int width = Build.VERSION.SDK_INT >= 30 ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        bannerView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (width / density)));
        ViewGroup adContainer = (AdView) findViewById(2131230792);
        adContainer.removeAllViews();
        adContainer.addView(bannerView);
        bannerView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public final void onDestroy() {
        this.videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // The video is suspended and the language saved on every pause. onResume always runs
        // before onPause, so selectedLanguage holds the stored value here rather than the initial
        // "".
        this.videoView.suspend();
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences("MyPrefs", 0).edit();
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
        // The language is reread on each resume so a change made elsewhere shows in the menu
        // title, for example "Language: Tamil".
        this.selectedLanguage = getSharedPreferences("MyPrefs", 0).getString("selectedLanguageKey", "English");
        this.navigationView.getMenu().findItem(2131231103).setTitle("Language: " + this.selectedLanguage);
    }
}
