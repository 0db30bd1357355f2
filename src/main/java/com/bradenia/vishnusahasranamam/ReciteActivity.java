/*
 * Shows one verse, picked by an index from the launching intent, out of a text asset chosen by the
 * saved language, and wires up buttons for recitation, verse navigation and text size, plus banner
 * and interstitial ads. Each asset line has fixed-width columns; onCreate slices them into the
 * name, transliteration, number and meaning views and parses two numbers into startPosition and
 * clipDuration. Listener classes receive the activity and, for navigation, the whole list of
 * lines, and they work through its public fields. The audio comes from the same raw resource as
 * the full-song screen.
 */
package com.bradenia.vishnusahasranamam;

import progress.ProgressTickRunnable;

import background.BackgroundTask;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.AdLoadCallback;
import app.listeners.AudioFocusListener;
import app.listeners.ReciteSpeedClickListener;
import app.listeners.VerseNavClickListener;

public class ReciteActivity extends AppCompatActivity {


    public Button reciteButton, previousButton, nextButton;
    public ImageButton increaseTextButton, decreaseTextButton;


    public int loopCount = 0;

    public boolean isPaused = false;

    public MediaPlayer mediaPlayer;

    /**
     * Declared final, so it must be assigned in the constructor, before onCreate runs; the
     * runnable is given this activity.
     */
    public final ProgressTickRunnable closeTask;
    public TextView meaningText, nameText, transliterationText, verseNumberText;
    public Float textSize = 30.0f;

    public String verseLine = "";
    public String name = "";
    public String transliteration = "";
    public String numberValue = "";
    public String language = "";
    /**
     * These two values come from the first two fixed-width columns of the current verse line.
     */
    public int startPosition;
    public int clipDuration;

    public int savedPosition = 0;
    public boolean reciteStarted = false;
    public int nextClickCount = 0;
    public int previousClickCount = 0;
    /**
     * Index used when the launching intent carries no message-key extra.
     */
    public static final int defaultPosition = 0;
    public int currentIndex;

    public InterstitialAd interstitialAd;

    public ReciteActivity() {
        new AudioFocusListener(this, 1);
        closeTask = new ProgressTickRunnable(this, 24);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.Theme_NavigateVerse);

        setContentView(R.layout.activity_navigate_verse);

        meaningText = findViewById(R.id.meaningTextView);
        nameText = findViewById(R.id.nameTextView);

        transliterationText = findViewById(R.id.transliterationTextView);
        verseNumberText = findViewById(R.id.verseNumberTv);

        reciteButton = findViewById(R.id.replayButton);
        previousButton = findViewById(R.id.previousVerseButton);
        nextButton = findViewById(R.id.nextVerseButton);

        decreaseTextButton = findViewById(R.id.speedUpButton);
        increaseTextButton = findViewById(R.id.speedDownButton);

        Intent i = getIntent();
        // Index into the asset's lines; it is 0 when the extra is absent.
        currentIndex = i.getIntExtra("message-key", defaultPosition);
        // At index 0 there is no previous verse, so the button is disabled and dimmed to half
        // opacity.
        if (currentIndex == 0) {
            previousButton.setAlpha(0.5f);
            previousButton.setEnabled(false);
        }
        // At index 390 the next button is disabled and dimmed in the same way.
        if(currentIndex == 390){
            nextButton.setAlpha(0.5f);
            nextButton.setEnabled(false);
        }

        // Retrieve the selected language
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The language is read from the same preferences file and key as in the full-song screen,
        // with English as the default.
        language = settings.getString("selectedLanguageKey", "English");

        // The background task receives the activity and shares its public fields with the UI
        // thread.
        new Thread(new BackgroundTask(this, 17)).start();

        AdView adView = new AdView(this);

        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000003");

        // Determine the screen width (to request the best ad size).
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Put the banner into its container.
        AdView adContainerView = findViewById(R.id.reciteAdView);
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // Load the advertisement with an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The interstitial is requested apart from the banner; loadAd builds its own request.
        loadAd();


        ArrayList<String> lines = new ArrayList<>();

        try {
            InputStream inputStream = null;
            BufferedReader reader = null;

            // Each of the seven names matches exactly one test, so splitting the tests into
            // separate if-chains still opens a single asset. The saved language must be one of
            // these names for a stream to be opened.
            if (Objects.equals(language, "English"))
                inputStream = getAssets().open("vsenglish.txt");
            else if (Objects.equals(language, "Hindi"))
                inputStream = getAssets().open("vshindi.txt");

            // Check for Malayalam
            if (Objects.equals(language, "Malayalam"))
                inputStream = getAssets().open("vsmalayalam.txt");

            // Check for Gujarati
            else if (Objects.equals(language, "Gujarati"))
                inputStream = getAssets().open("vsgujarati.txt");

            // Check for Tamil
            else if (Objects.equals(language, "Tamil"))
                inputStream = getAssets().open("vstamil.txt");

            // Check for kannada
            if (Objects.equals(language, "Kannada"))
                inputStream = getAssets().open("vskannada.txt");

                // Check for Telugu
            else if (Objects.equals(language, "Telugu"))
                inputStream = getAssets().open("vstelugu.txt");

            reader = new BufferedReader(new InputStreamReader(inputStream));

            // Every line is read into memory in order, so index n refers to line n of the asset.
            String line = reader.readLine();
            while (line != null) {
                lines.add(line);
                line = reader.readLine();
            }
            reader.close();
            for (String element : lines){
                Log.i("Array is ", element);}
        } catch (IOException e) {
            e.printStackTrace();
        }



        // currentIndex must be below lines.size(); otherwise get throws an
        // IndexOutOfBoundsException, and this also happens when the asset could not be read.
        verseLine = lines.get(currentIndex);
        // Column layout: 0–6 and 8–14 are numbers, 22–61 is the name, 63–102 the transliteration,
        // 105–111 the verse number, and 114 to the end the meaning. A line must have at least 114
        // characters, or substring throws.
        meaningText.setText(verseLine.substring(114));
        String firstFormatted = verseLine.substring(0, 7);
        String secondFormatted = verseLine.substring(8, 15);
        name = verseLine.substring(22, 62);
        transliteration = verseLine.substring(63, 103);

        numberValue = verseLine.substring(105, 112);
        nameText.setText(name.trim());
        transliterationText.setText(transliteration.trim());
        verseNumberText.setText(numberValue.trim());


        // parseInt does not trim, so each numeric column must contain only digits with an optional
        // sign; for example "0012500" becomes 12500, and an embedded space throws
        // NumberFormatException.
        startPosition = Integer.parseInt(firstFormatted);
        clipDuration = Integer.parseInt(secondFormatted);

        // Each verse uses the same audio resource as the full song; the two parsed numbers are
        // kept in fields that the listeners can read.
        mediaPlayer = MediaPlayer.create(ReciteActivity.this, R.raw.sdkabh);

        // One ReciteSpeedClickListener class serves three buttons, and the second argument picks
        // the behaviour for each one.
        reciteButton.setOnClickListener(new ReciteSpeedClickListener(this, 0));

        // Both navigation listeners share the same list of lines, so they can show other verses
        // without reading the asset again.
        previousButton.setOnClickListener(new VerseNavClickListener(this, lines, 0));

        nextButton.setOnClickListener(new VerseNavClickListener(this, lines, 1));

        increaseTextButton.setOnClickListener(new ReciteSpeedClickListener(this, 1));

        decreaseTextButton.setOnClickListener(new ReciteSpeedClickListener(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Playback is paused whenever the screen leaves the foreground, provided a player
            // exists.
            mediaPlayer.pause();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * Builds a new request and loads an interstitial; the result goes to AdLoadCallback, which is
     * given this activity.
     */
    public final void loadAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000004", adRequest, new AdLoadCallback(this, 2));
    }

    /**
     * Uses the same computation as the full-song screen: the width in pixels (taken from the
     * window bounds on API 30 and above) divided by density gives the dp width for an anchored
     * adaptive banner. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            widthPixels = bounds.width();
        }
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
