/*
 * Opens backupViewReport on a chosen s_no over the two stored rows and checks what it shows, the
 * error dialog for an s_no with no row, the maps intent from the location view, that AddData
 * stores the shown values as a new row, and where each menu item leads. Two tests also check that
 * the screen closed the cursor it read.
 */
package com.example.geophinex_v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BackupViewReportTest {
    /**
     * JUnit builds a new instance for each test, so this initializer stores rows 1 (Ann) and 2
     * (Bob) before every test.
     */
    DataBaseHelper db = DataBaseHelperTest.store();

    /**
     * Drives the screen through setup with the s_no extra in its intent, as backup does on a tap.
     */
    backupViewReport open(String s_no) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), backupViewReport.class).putExtra("s_no", s_no);
        return Robolectric.buildActivity(backupViewReport.class, intent).setup().get();
    }

    /**
     * Joins the eight shown values in column order, id through notes, with single spaces, so the
     * result compares directly with DataBaseHelperTest.row.
     */
    static String shown(backupViewReport screen) {
        TextView[] views = {screen.id, screen.time_stamp, screen.min, screen.max, screen.tbhd, screen.client_name,
                screen.location, screen.notes};
        StringBuilder shown = new StringBuilder();
        for (TextView view : views)
            shown.append(view.getText()).append(' ');
        return shown.toString().trim();
    }

    /** Whether a cursor is still open, by its close guard. */
    static boolean cursorLeftOpen() {
        // Robolectric's close guard records objects that were not closed; an error mentioning
        // Cursor means a read left one open.
        return ShadowCloseGuard.getErrors().toString().contains("Cursor");
    }

    @Test
    public void showsEachValueOfTheChosenRow() {
        assertEquals("B2 t2 4 5 6 Bob Pune n2", shown(open("2")));
        assertFalse(cursorLeftOpen());
    }

    @Test
    public void unknownS_noShowsNothingFound() {
        // No row has s_no 9, since only 1 and 2 are stored.
        open("9");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Error", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Nothing found", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(cursorLeftOpen());
    }

    @Test
    public void locationClickOpensItInMaps() {
        backupViewReport screen = open("2");
        screen.location.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://www.google.com/maps/search/?api=1&query=Pune", started.getDataString());
    }

    @Test
    public void addDataStoresTheShownValuesAsANewRow() {
        backupViewReport screen = open("2");
        screen.client_name.setText("Eve");
        screen.AddData();
        // Two rows were stored, so the added row gets s_no 3; it carries the edited name, and row
        // 2 still holds Bob.
        assertEquals("B2 t2 4 5 6 Eve Pune n2", DataBaseHelperTest.row(db, "3"));
        assertEquals("B2 t2 4 5 6 Bob Pune n2", DataBaseHelperTest.row(db, "2"));
    }

    @Test
    public void menuStartsTheOtherScreens() {
        ShadowActivity screen = shadowOf(open("2"));
        screen.clickMenuItem(R.id.backup);
        assertEquals(backup.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.report);
        assertEquals(report.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        screen.clickMenuItem(R.id.control);
        assertEquals(MainActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // The location item starts no activity, so no intent is queued.
        screen.clickMenuItem(R.id.location);
        assertNull(screen.getNextStartedActivity());
    }
}
