package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradenia.vishnusahasranamam.ListActivity;
import com.bradenia.vishnusahasranamam.R;

import java.util.ArrayList;

import l0.W_2;
import l0.z_2;

/**
 * items, inflater and activity are set from outside and must be non-null before the list binds.
 */
public final class SongListAdapter extends z_2 {
    public ArrayList items;
    public LayoutInflater inflater;
    public ListActivity activity;

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(W_2 holder, int position) {
        SongItemHolder songItemHolder = (SongItemHolder) holder;
        // position must be within items, and every element must be a String.
        String item = (String) items.get(position);
        songItemHolder.titleView.setText(item);
    }

    @Override
    public W_2 e(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.verse_list_item, parent, false);
        return new SongItemHolder(this, view);
    }
}
