/*
 * Holds one row of the verse list and opens ReciteActivity for the tapped row, passing the row's
 * position as an extra.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.vishnusahasranamam.R;
import com.bradenia.vishnusahasranamam.ReciteActivity;

public final class SongItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView titleView;
    public final SongListAdapter adapter;

    public SongItemHolder(SongListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.song_title);
        // Registers this holder on the whole row view, so a tap anywhere in the row reaches
        // onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final Context context = adapter.activity;
        // adapter.activity is a public field that may never have been set; a null context skips
        // the launch.
        if (context != null) {
            Intent intent = new Intent(context, ReciteActivity.class);
            // Sends -1 under "message-key" when the holder is not attached; otherwise its
            // position in the list.
            intent.putExtra("message-key", getAbsoluteAdapterPosition());
            context.startActivity(intent);
        }
    }
}
