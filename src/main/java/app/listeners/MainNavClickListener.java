/*
 * Handles clicks on the main screen's navigation controls, using one listener instance per
 * control, with kind choosing the action.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.bradenia.vishnusahasranamam.FullLyricsActivity;
import com.bradenia.vishnusahasranamam.ListActivity;
import com.bradenia.vishnusahasranamam.MainActivity;
import com.bradenia.vishnusahasranamam.PlayFullSongActivity;

public final class MainNavClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 0 opens the drawer from the start edge (the left in left-to-right layouts); 1 opens
        // PlayFullSongActivity, 2 ListActivity, and any other value FullLyricsActivity, each on
        // top of MainActivity.
        switch (kind) {
            case 0:
                activity.drawerLayout.openDrawer(GravityCompat.START);
                break;
            case 1:
                activity.startActivity(new Intent(activity, PlayFullSongActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, ListActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, FullLyricsActivity.class));
                break;
        }
    }
}
