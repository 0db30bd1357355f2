/*
 * Reads one static field from one of five activity classes, picked by the index given at
 * construction, and discards the value; the method returns nothing and keeps no state.
 */
package app.listeners;

import android.os.Handler;

import com.bradenia.vishnusahasranamam.BenefitsActivity;
import com.bradenia.vishnusahasranamam.FullLyricsActivity;
import com.bradenia.vishnusahasranamam.MainActivity;
import com.bradenia.vishnusahasranamam.PlayFullSongActivity;
import com.bradenia.vishnusahasranamam.ReciteActivity;

public final class ActivityConstantReader {
    /**
     * Selects the class: 0 BenefitsActivity, 1 FullLyricsActivity, 2 MainActivity, 3
     * PlayFullSongActivity; set once at construction and not changed afterwards.
     */
    public final int index;

    public ActivityConstantReader(int index) {
        this.index = index;
    }

    // Reads a static field of the chosen activity class.
    public void readStaticField() {
        switch (index) {
            case 0:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final int benefitsValue = BenefitsActivity.isVersionName;
                break;
            case 1:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final int lyricsValue = FullLyricsActivity.isVersionName;
                break;
            case 2:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final int mainValue = MainActivity.isVersionName;
                break;
            case 3:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final Handler mainHandler = PlayFullSongActivity.mainHandler;
                break;
            // Any other index, negative ones included, lands here and reads
            // ReciteActivity.defaultPosition.
            default:
                @SuppressWarnings({"unused", "UnusedAssignment"}) final int defaultPosition = ReciteActivity.defaultPosition;
                break;
        }
    }
}
