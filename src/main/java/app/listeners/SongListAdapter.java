/*
 * Feeds a list of verse titles to a RecyclerView, with one SongItemHolder per row showing the
 * string at that position.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.vishnusahasranamam.ListActivity;
import com.bradenia.vishnusahasranamam.R;

import java.util.ArrayList;

public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items, inflater and activity are public and must be set before the RecyclerView first asks
     * for rows; a null items list throws in getItemCount.
     */
    public ArrayList<String> items;
    public LayoutInflater inflater;
    public ListActivity activity;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongItemHolder songItemHolder = (SongItemHolder) holder;
        // position must be within items.
        String item = items.get(position);
        songItemHolder.titleView.setText(item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // only for its layout params.
        View view = inflater.inflate(R.layout.verse_list_item, parent, false);
        return new SongItemHolder(this, view);
    }
}
