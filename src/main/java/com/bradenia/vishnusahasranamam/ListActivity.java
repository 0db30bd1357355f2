/*
 * Lists the verses for the language stored in MyPrefs. It picks a per-language asset file, keeps
 * each line minus its first 114 characters, and logs the lines. The list then goes to a
 * SongListAdapter, shown in a vertical RecyclerView with divider lines.
 */
package com.bradenia.vishnusahasranamam;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Objects;

import app.listeners.SongListAdapter;

public class ListActivity extends AppCompatActivity {
    public String selectedLanguage = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTheme(R.style.Theme_List);
        setContentView(R.layout.activity_list);
        this.selectedLanguage = getSharedPreferences("MyPrefs", MODE_PRIVATE).getString("selectedLanguageKey", "English");
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            BufferedReader bufferedReader;
            // Three separate if chains map the language to its asset: English and Hindi first,
            // then Malayalam, Gujarati and Tamil, then Kannada and Telugu. A later chain replaces
            // the reader only when its own language matches, so for each of the seven names only
            // one branch opens a file.
            if (Objects.equals(this.selectedLanguage, "English")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vsenglish.txt")));
            } else if (Objects.equals(this.selectedLanguage, "Hindi")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vshindi.txt")));
            } else {
                bufferedReader = null;
            }
            if (Objects.equals(this.selectedLanguage, "Malayalam")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vsmalayalam.txt")));
            } else if (Objects.equals(this.selectedLanguage, "Gujarati")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vsgujarati.txt")));
            } else if (Objects.equals(this.selectedLanguage, "Tamil")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vstamil.txt")));
            }
            if (Objects.equals(this.selectedLanguage, "Kannada")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vskannada.txt")));
            } else if (Objects.equals(this.selectedLanguage, "Telugu")) {
                bufferedReader = new BufferedReader(new InputStreamReader(getAssets().open("vstelugu.txt")));
            }
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                // Drops the first 114 characters of each line; a 120-character line adds only its
                // last 6 characters.
                arrayList.add(line.substring(114));
            }
            bufferedReader.close();
            for (String line : arrayList) {
                Log.i("Array is ", line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = findViewById(R.id.verseRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // can skip relayout on them.
        recyclerView.setHasFixedSize(true);
        SongListAdapter songListAdapter = new SongListAdapter();
        // The adapter's inflater, items and activity fields are assigned directly, before it is
        // attached to the list.
        songListAdapter.inflater = LayoutInflater.from(this);
        songListAdapter.items = arrayList;
        songListAdapter.activity = this;
        recyclerView.setAdapter(songListAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }
}
