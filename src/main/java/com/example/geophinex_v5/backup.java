/*
 * Reads every stored survey once, when the screen is created, and shows each as a line of its
 * s_no, id and client name. A parallel list of s_no values lets a tap on a line start
 * backupViewReport with that survey's s_no.
 */
package com.example.geophinex_v5;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The app's launcher: lists every stored survey, a line each with its s_no, id and client name.
 * A tap on a line opens that survey in backupViewReport.
 */
public class backup extends AppCompatActivity {
    DataBaseHelper mydb;
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);

        mydb = new DataBaseHelper(this);
        list = findViewById(R.id.list1);

        // Kept in the same order as lines, so one list position indexes both; final so the click
        // listener can read it.
        final ArrayList<String> s_no = new ArrayList<>();
        ArrayList<String> lines = new ArrayList<>();
        Cursor res = mydb.getAllData();
        while (res.moveToNext()) {
            s_no.add(res.getString(0));
            // Columns 0, 1 and 6 are s_no, id and client name, joined by two spaces: the row
            // stored as 1, A1, Ann shows as "1  A1  Ann".
            lines.add(res.getString(0) + "  " + res.getString(1) + "  " + res.getString(6));
        }
        res.close();
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                Intent intent = new Intent(backup.this, backupViewReport.class);
                intent.putExtra("s_no", s_no.get(position));
                startActivity(intent);
            }
        });
    }
}
