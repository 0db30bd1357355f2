/*
 * Handles picks in MainActivity's drawer menu. A language pick stores the menu item, then shows a
 * dialog listing activity.languages, with this same object as the row listener. onClick then
 * writes the chosen entry into activity.selectedLanguage, retitles the stored item and closes the
 * drawer. Every other id starts an activity and closes the drawer straight away. onClick reads
 * languageItem, so it depends on onNavigationItemSelected having run for the language item first.
 */
package navigation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.bradenia.vishnusahasranamam.AboutAppActivity;
import com.bradenia.vishnusahasranamam.BenefitsActivity;
import com.bradenia.vishnusahasranamam.CreditsActivity;
import com.bradenia.vishnusahasranamam.HelpActivity;
import com.bradenia.vishnusahasranamam.MainActivity;
import com.bradenia.vishnusahasranamam.PrivacyPolicyActivity;
import com.bradenia.vishnusahasranamam.R;
import com.google.android.material.navigation.NavigationView;

/**
 * The drawer menu: the language item asks for one of MainActivity.languages, every other item
 * starts its screen. The drawer closes after each pick.
 */
public final class NavigationItemHandler implements NavigationView.OnNavigationItemSelectedListener, DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public MenuItem languageItem;

    public NavigationItemHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This returns without closing the drawer, so the drawer stays behind the dialog until
        // onClick closes it after a row is tapped.
        if (id == R.id.languageItem) {
            languageItem = item;
            new AlertDialog.Builder(activity).setTitle(R.string.language).setItems(activity.languages, this).show();
            return true;
        }
        // Any id not matched here falls through to PrivacyPolicyActivity, so an unknown item opens
        // the privacy policy screen.
        Class<?> screen = id == R.id.benefitsItem ? BenefitsActivity.class
                : id == R.id.creditsItem ? CreditsActivity.class
                : id == R.id.aboutAppItem ? AboutAppActivity.class
                : id == R.id.helpItem ? HelpActivity.class
                : PrivacyPolicyActivity.class;
        activity.startActivity(new Intent(activity, screen));
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /** The picked language, stored by MainActivity.onPause for the screens that read it. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped row in the same languages array that the dialog was
        // built from, so it always lies inside that array.
        activity.selectedLanguage = activity.languages[which];
        languageItem.setTitle("Language: " + activity.selectedLanguage);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
