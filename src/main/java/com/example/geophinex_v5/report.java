package com.example.geophinex_v5;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The report screen, started from the menu's Report.
 */
public class report extends AppCompatActivity {
}
