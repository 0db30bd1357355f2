/*
 * Robolectric tests of the home screen and the screens it opens. They resolve the launcher
 * activity from the manifest and check its background video, buttons and drawer. They follow each
 * button and drawer item to the activity it starts, and open the drawer from the menu button. They
 * also carry a picked language through to the full lyrics screen, check the link text on the
 * credits and policy screens, and check the message shown for a language with no lyrics file.
 */
package com.bradenia.vishnusahasranamam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Starts the manifest's launcher activity, as the phone would, and says what it shows. */
    @Test
    public void launcherStartsTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first matching launcher entry is used. Its class is loaded by name, so the test
        // builds whatever activity the manifest names instead of assuming one.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // The cast fails with ClassCastException if the manifest's launcher is not MainActivity.
        MainActivity home = (MainActivity) Robolectric.buildActivity(type).setup().get();

        VideoView video = home.findViewById(R.id.backgroundVideoView);
        // The video must come from the raw resource, addressed by package name and numeric
        // resource id.
        assertEquals("android.resource://" + context.getPackageName() + "/" + R.raw.video, shadowOf(video).getVideoURIString());
        assertNotNull(home.findViewById(R.id.fullSongButton));
        assertNotNull(home.findViewById(R.id.verseListButton));
        assertNotNull(home.findViewById(R.id.fullLyricsButton));
        Menu menu = home.navigationView.getMenu();
        // No language has been picked yet in this test, so the item still shows English.
        assertEquals("Language: English", menu.findItem(R.id.languageItem).getTitle().toString());
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(i == 0 ? "" : ", ").append(menu.getItem(i).getTitle());
        }
        // Prints a one-line summary of the home screen to the test output; this line asserts
        // nothing.
        System.out.println("Home screen (" + type.getSimpleName() + "): looping video " + shadowOf(video).getVideoURIString()
                + ", buttons: full song, verse list, full lyrics, menu; drawer: " + items
                + "; banner views: " + ((android.view.ViewGroup) home.findViewById(R.id.mainBannerView)).getChildCount());
    }

    @Test
    public void buttonsAndDrawerItemsStartTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.fullSongButton, R.id.verseListButton, R.id.fullLyricsButton};
        Class<?>[] screens = {PlayFullSongActivity.class, ListActivity.class, FullLyricsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each click is followed at once by reading the next started intent, which takes it
            // off the queue, so each check sees only the screen started by that button.
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        int[] items = {R.id.benefitsItem, R.id.creditsItem, R.id.aboutAppItem, R.id.helpItem, R.id.privacyPolicyItem};
        Class<?>[] itemScreens = {BenefitsActivity.class, CreditsActivity.class, AboutAppActivity.class, HelpActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction goes through the menu's selection listener, as tapping the
            // item would, so each drawer item starts its screen just as the buttons do.
            home.navigationView.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(itemScreens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.menuButton).performClick();
        // The drawer opens with an animation. The looper is advanced one second and computeScroll
        // is called so the slide can finish before isDrawerOpen is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.drawerLayout.computeScroll();
        ShadowLooper.idleMainLooper();
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void pickedLanguageShowsInTheMenuAndInTheFullLyrics() {
        String[] picks = {"Tamil", "Hindi"};
        for (String language : picks) {
            // A fresh home screen is built for each language, so one pick cannot carry over into
            // the next.
            org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity home = controller.get();
            home.navigationView.getMenu().performIdentifierAction(R.id.languageItem, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // clickOnItem takes a row index, found here from the same languages array that the
            // dialog lists.
            shadowOf(dialog).clickOnItem(java.util.Arrays.asList(home.languages).indexOf(language));
            assertEquals("Language: " + language, home.navigationView.getMenu().findItem(R.id.languageItem).getTitle().toString());
            home.findViewById(R.id.fullLyricsButton).performClick();
            // The pause has to come before the lyrics screen is built; otherwise that screen would
            // not yet see the new choice.
            controller.pause().stop();
            FullLyricsActivity lyrics = Robolectric.buildActivity(FullLyricsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The lyrics text is expected to name the language, for example the words in Tamil.
            assertTrue(lyrics.lyricsView.getText().toString().contains("in " + language));
        }
    }

    @Test
    public void plainScreensShowTheirTextAndLinks() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(AboutAppActivity.class, HelpActivity.class, BenefitsActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // These three screens are only checked to start and to have a content view.
            assertNotNull(activity.findViewById(android.R.id.content));
        }
        CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
        int[] ids = {R.id.creditText1, R.id.creditText2, R.id.creditText15};
        for (int id : ids) {
            TextView credit = credits.findViewById(id);
            assertTrue(credit.getMovementMethod() instanceof LinkMovementMethod);
            // Each checked credit line holds exactly one URL span, and its LinkMovementMethod
            // makes that span respond to taps.
            assertEquals(1, ((Spanned) credit.getText()).getSpans(0, credit.length(), URLSpan.class).length);
        }
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TextView policy = privacy.findViewById(R.id.privacyPolicyTextView);
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void fullLyricsOfALanguageWithoutItsFileSaysSo() {
        // Writes the stored language directly, as MainActivity would. commit writes synchronously,
        // so the value is in place before the lyrics screen reads it while being set up.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", 0).edit().putString("selectedLanguageKey", "Sanskrit").commit();
        FullLyricsActivity lyrics = Robolectric.buildActivity(FullLyricsActivity.class).setup().get();
        assertEquals("Error reading file!", lyrics.lyricsView.getText().toString());
    }
}
