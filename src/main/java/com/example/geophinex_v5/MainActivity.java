package com.example.geophinex_v5;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The control screen, started from the menu's Control.
 */
public class MainActivity extends AppCompatActivity {
}
