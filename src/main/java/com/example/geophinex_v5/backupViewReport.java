/*
 * Shows one stored survey read back through DataBaseHelper, chosen by the s_no string passed in
 * the launching Intent. onCreate binds the views first and only then calls viewData, which needs
 * those fields to fill them from the matching row. Tapping the location text opens a map search
 * for it, and the options menu routes to the backup, report and main screens. AddData can write
 * the values currently on screen back as a new row.
 */
package com.example.geophinex_v5;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class backupViewReport extends AppCompatActivity {
    /**
     * Created in onCreate and shared by viewData and AddData.
     */
    DataBaseHelper mydb;
    TextView id;
    TextView time_stamp;
    TextView min;
    TextView max;
    TextView tbhd;
    EditText client_name;
    TextView location;
    EditText notes;
    ProgressBar progress;
    String URL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_view_report);

        mydb = new DataBaseHelper(this);

        progress = findViewById(R.id.progressBar2);
        // Hidden as soon as the layout is loaded.
        progress.setVisibility(View.GONE);

        id = findViewById(R.id.id1);
        time_stamp = findViewById(R.id.timeStamp1);
        min  = findViewById(R.id.min_depth1);
        max = findViewById(R.id.max_depth1);
        tbhd = findViewById(R.id.tbhd1);
        location = findViewById(R.id.geolocation1);
        client_name = findViewById(R.id.name1);
        notes = findViewById(R.id.notes1);

        // The s_no extra is echoed in a toast, then used as the key for the database lookup.
        Toast.makeText(this,getIntent().getStringExtra("s_no").toString(),Toast.LENGTH_SHORT).show();
        viewData(getIntent().getStringExtra("s_no").toString());

        // Opens the stored location in Google Maps
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw location text becomes the query parameter, e.g. a stored "12.97,77.59"
                // gives a search URL ending in query=12.97,77.59.
                String url = "https://www.google.com/maps/search/?api=1&query=" + location.getText().toString();
                // ACTION_VIEW lets the system pick a maps app or browser to handle the URL.
                Intent myWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(myWebLink);
            }
        });
    }


    public void viewData(String item) {
        Cursor res = mydb.getData(item);
        // An s_no with no matching row gives an empty cursor; a dialog reports it and the cursor
        // is closed before returning.
        if(res.getCount() == 0) {
            showMessage("Error","Nothing found");
            res.close();
            return;
        }
        // Only the first row is read; s_no is unique, so there is at most one.
        res.moveToPosition(0);
        // Indexes follow the table's column order: 0 is s_no (skipped), 1 id, 2 timestamp, 3
        // min_depth, 4 max_depth, 5 tbhd, 6 client_name, 7 location, 8 notes, so location is read
        // from 7 and client name from 6.
        id.setText(res.getString(1).toString());
        time_stamp.setText(res.getString(2).toString());
        min.setText(res.getString(3).toString());
        max.setText(res.getString(4).toString());
        tbhd.setText(res.getString(5).toString());
        location.setText(res.getString(7).toString());
        client_name.setText(res.getString(6).toString());
        notes.setText(res.getString(8).toString());
        // Shows the client name as a toast once all fields are filled.
        Toast.makeText(this,res.getString(6).toString(),Toast.LENGTH_SHORT).show();
        res.close();
    }
    public void AddData() {
        // Inserts the on-screen values as a new row with a fresh s_no; the row that was loaded
        // stays as it was.
        boolean isInserted = mydb.insertData(id.getText().toString(),
                time_stamp.getText().toString(), min.getText().toString(),
                max.getText().toString(), tbhd.getText().toString(), client_name.getText().toString(),
                location.getText().toString(), notes.getText().toString());
        if (isInserted)
            Toast.makeText(backupViewReport.this, "Data Inserted", Toast.LENGTH_LONG).show();
        else
            Toast.makeText(backupViewReport.this, "Data not Inserted", Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case opens another activity or shows a toast; the location case only shows a toast.
        switch (item.getItemId()) {
            case R.id.backup:
                Intent intent = new Intent(backupViewReport.this, backup.class);
                startActivity(intent);
                break;
            case R.id.location:
                Toast.makeText(this, "Location Activity", Toast.LENGTH_SHORT).show();
                break;
            case R.id.report:
                Intent intent2 = new Intent(backupViewReport.this, report.class);
                startActivity(intent2);
                break;
            case R.id.control:
                Toast.makeText(this, "Control Activity", Toast.LENGTH_SHORT).show();
                Intent intent3 = new Intent(backupViewReport.this, MainActivity.class);
                startActivity(intent3);
                break;
        }
        // Every case breaks instead of returning true, so the superclass handler still runs after
        // each selection.
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String title,String Message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so the back key or a tap outside dismisses it; the dialog has no buttons.
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(Message);
        builder.show();
    }
}
