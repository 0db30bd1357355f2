package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenia.vishnusahasranamam.R;
import com.bradenia.vishnusahasranamam.ReciteActivity;

import l0.W_2;

public final class SongItemHolder extends W_2 implements View.OnClickListener {

    public final TextView titleView;
    public final SongListAdapter adapter;

    public SongItemHolder(SongListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.song_title);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the adapter has no activity.
        final Context context = adapter.activity;
        if (context != null) {
            final RecyclerView targetView = this.v;

            Intent intent = new Intent(context, ReciteActivity.class);
            // Sends -1 under "message-key" when targetView is null; otherwise the value targetView
            // reports for this holder.
            intent.putExtra("message-key", (targetView == null ? -1 : targetView.F(this)));
            context.startActivity(intent);
        }
    }
}
