/*
 * Plays the full recitation: a looping background video from R.raw.video, a separate MediaPlayer
 * for the R.raw.sdkabh audio, a seek bar with time labels, text-size and speed controls, and
 * banner plus interstitial ads. onCreate builds the views and passes the activity itself to
 * listener and runnable classes, which work through its public fields such as mediaPlayer,
 * resumePosition, playing, isPaused, textSize and playbackSpeed. The lifecycle methods keep that
 * shared state consistent. onPause stores the audio position, onResume and onRestart reset the
 * pause icon and bring the video back, and onDestroy stops the video and releases the player
 * through releasePlayer.
 */
package com.bradenia.vishnusahasranamam;

import runnables.LoadRunnable;

import progress.ProgressTickRunnable;

import background.BackgroundTask;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.listeners.AdLoadCallback;
import app.listeners.AudioFocusListener;
import app.listeners.PlaybackClickListener;
import app.listeners.PlaybackCompletionListener;
import app.listeners.SeekBarListener;
import app.listeners.SpeedToggleListener;

/**
 * Timed-text events from a MediaPlayer arrive through onTimedText and are passed on to the main
 * handler.
 */
public class PlayFullSongActivity extends AppCompatActivity implements MediaPlayer.OnTimedTextListener {

    public AudioManager audioManager;
    public String language = "";
    public boolean isCompleted = false;
    /**
     * Audio position in milliseconds, written by onPause; 0 means playback starts from the
     * beginning.
     */
    public int resumePosition = 0;
    public ImageButton playPauseButton, decreaseTextButton, increaseTextButton, replayButton;
    public ImageView textSizeLabel, speedLabel, controlsLabel;

    public MediaPlayer mediaPlayer;
    public Handler progressHandler;
    public ProgressTickRunnable progressTick;
    public SeekBar seekBar;
    public TextView currentTimeText, totalTimeText, lyricsText;

    public VideoView videoView;
    public float playbackSpeed = 1.0f;

    public SwitchCompat speedSwitch;
    public Float textSize = 30.0f;


    public boolean isPaused = false;
    public boolean playing = false;
    public InterstitialAd interstitialAd;

    /**
     * Final and built at construction, so the same listener exists before onCreate and stays for
     * the activity's whole lifetime.
     */
    public final AudioFocusListener audioFocusListener = new AudioFocusListener(this, 0);

    /**
     * Static and created when the class initializes, so every instance posts to one handler; the
     * no-argument Handler constructor binds it to the looper of the thread that loads the class.
     */
    public static final Handler mainHandler = new Handler();
    public static final String adUnitId = "ca-app-pub-0000000000000000/0000000001";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_PlayfullSong);
        setContentView(R.layout.activity_play_full_song);

        currentTimeText = findViewById(R.id.textCT);
        totalTimeText = findViewById(R.id.textT);

        lyricsText = findViewById(R.id.titleTv);

        // The unit is scaled pixels, so the 30 sp default also follows the user's font scale
        // setting.
        lyricsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        speedSwitch = findViewById(R.id.speedSwitch);

        decreaseTextButton = findViewById(R.id.prevButton);
        increaseTextButton = findViewById(R.id.nextButton);
        replayButton = findViewById(R.id.exitButton);
        // The replay button starts hidden and disabled; nothing in this method shows it again.
        replayButton.setEnabled(false);
        replayButton.setVisibility(View.GONE);


        seekBar = findViewById(R.id.seekBar);
        // Seeking stays off here; no step in onCreate enables the seek bar.
        seekBar.setEnabled(false);

        videoView = findViewById(R.id.videoView);

        playPauseButton = findViewById(R.id.playButton);
        // The pause icon is shown from the start, the same icon that onResume and onRestart set
        // again later.
        playPauseButton.setImageResource(R.drawable.vpause);

        textSizeLabel = findViewById(R.id.imageView);
        speedLabel = findViewById(R.id.imageView2);
        controlsLabel = findViewById(R.id.backImage);


        // Retrieve the selected language
        SharedPreferences settings = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // The language comes from the same preferences file and key that ReciteActivity reads, and
        // defaults to English when nothing was saved.
        language = settings.getString("selectedLanguageKey", "English");
        String msg = "Vishnu Sahasranamam in "+language;
        lyricsText.setText(msg);

        // Set the video resource
        Uri videoUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video);
        videoView.setVideoURI(videoUri);

        // Start the VideoView
        videoView.start();

        // Set an OnPreparedListener to handle any setup before playback starts
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));

        // The audio runs in its own player, apart from the video; onPause, releasePlayer and the
        // listeners all act on this one instance.
        mediaPlayer = MediaPlayer.create(PlayFullSongActivity.this, R.raw.sdkabh);

        progressHandler = new Handler();
        // releasePlayer removes this runnable from progressHandler, so no ticks stay queued once
        // the player is gone.
        progressTick = new ProgressTickRunnable(this, 23);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // The background task receives the activity, so it shares the public fields above with the
        // UI thread.
        new Thread(new BackgroundTask(this, 16)).start();

        AdView adView = new AdView(this);

        adView.setAdUnitId(adUnitId);

        // Determine the screen width (to request the best ad size).
        AdSize adSize = getAdSize();

        adView.setAdSize(adSize);

        // Put the banner into its container.
        AdView adContainerView = findViewById(R.id.adView);
        // Clearing the container first leaves exactly one banner in it, even if views were already
        // there.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        // Load the advertisement with an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial reuses the banner's request; the load result goes to AdLoadCallback,
        // which is given this activity and its interstitialAd field.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002", adRequest, new AdLoadCallback(this, 1));

        // One PlaybackClickListener class serves four buttons, and the second argument picks the
        // behaviour for each one.
        increaseTextButton.setOnClickListener(new PlaybackClickListener(this, 1));

        decreaseTextButton.setOnClickListener(new PlaybackClickListener(this, 2));

        speedSwitch.setOnCheckedChangeListener(new SpeedToggleListener(this));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        playPauseButton.setOnClickListener(new PlaybackClickListener(this, 3));

        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

        replayButton.setOnClickListener(new PlaybackClickListener(this, 0));
    }



    /**
     * Returns an anchored adaptive banner size for the current orientation, with the width in
     * density-independent pixels. On API 30 (R) and above the current window bounds replace the
     * display width, so a window narrower than the screen, as in split-screen, gets a narrower ad.
     * Example: 1080 px at density 2.75 gives (int) 392.7 = 392 dp.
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

    /**
     * Closes each stream in order and skips nulls, so callers can pass streams that were never
     * opened. An IOException from one stream is printed and the loop moves on, so every remaining
     * stream is still closed.
     */
    public static void closeAll(Closeable... streams) {
        for (Closeable stream : streams) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The video is stopped before the audio player is released; releasePlayer also cancels the
        // progress ticks.
        videoView.stopPlayback();
        releasePlayer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // suspend frees the video's playback resources, and onResume calls resume to bring them
        // back.
        videoView.suspend();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
            // The position is saved even when playback was already paused, and the next play
            // press starts from it.
            resumePosition = mediaPlayer.getCurrentPosition();
            playing = false;
        }
    }

    /**
     * Turns milliseconds into m:ss, drops any remainder below one second and never rolls minutes
     * over into hours. Example: 125400 ms gives 125 s, which is 2 minutes and 5 seconds, printed
     * as 2:05; 3725000 ms gives 62:05.
     */
    public static String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int minutes = seconds / 60;
        seconds %= 60;
        String formattedTime = minutes + ":";
        // Pads seconds below ten with a zero, so 5 becomes 05.
        if (seconds < 10) {
            formattedTime += "0";
        }
        formattedTime += seconds;
        return formattedTime;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Coming back from a stop clears the paused flag and restarts the video, which onPause had
        // suspended.
        isPaused = false;
        playPauseButton.setImageResource(R.drawable.vpause);

        // Start the VideoView
        videoView.start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        isPaused = false;
        playPauseButton.setImageResource(R.drawable.vpause);
        videoView.resume();
    }

    @Override
    public final void onTimedText(MediaPlayer mp, TimedText text) {
        // A null text is ignored. Otherwise the player and the text go to a LoadRunnable posted on
        // mainHandler instead of being handled inline.
        if (text != null) {
            mainHandler.post(
                    new LoadRunnable(this, mp, text, 14, false));
        }
    }

    /**
     * Copies a raw resource into the app's private files directory under the resource's entry
     * name, overwriting any earlier copy, and returns the absolute path. Each read fills a
     * 1024-byte buffer and only the count it returned is written, so a short final chunk is copied
     * exactly. Any exception is printed and an empty string is returned in place of a path. The
     * finally block closes both streams through closeAll whether or not the copy succeeded.
     */
    public final String copyRawToFile(int id) {
        File file = getFileStreamPath(getResources().getResourceEntryName(id));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getResources().openRawResource(id);
            out = new FileOutputStream(file, false);

            byte[] buff = new byte[1024];
            int read;
            while ((read = in.read(buff)) != -1) {
                out.write(buff, 0, read);
            }
            return file.getAbsolutePath();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            closeAll(in, out);
        }
    }

    /**
     * Stops the player if it is playing, then releases it and sets the field to null, so a repeat
     * call does nothing and onPause's null check skips it. Progress callbacks are removed only
     * inside this branch, that is, only when a player existed.
     */
    public final void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // Release resources associated with the media player
            mediaPlayer.release();
            mediaPlayer = null;
            // Remove seekbar updates
            progressHandler.removeCallbacks(progressTick);
        }
    }
}
