/*
 * Checks that the launcher shows the two stored rows in order, formatted as s_no, id and client
 * name, and that a tap hands the tapped row's s_no to backupViewReport.
 */
package com.example.geophinex_v5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Test
    public void launcherListsEveryRowAndATapOpensIt() throws Exception {
        DataBaseHelperTest.store();
        backup screen = (backup) Start.launch();
        assertEquals(2, screen.list.getCount());
        assertEquals("1  A1  Ann", screen.list.getItemAtPosition(0));
        assertEquals("2  B2  Bob", screen.list.getItemAtPosition(1));

        // Taps position 1, the second line; the started intent must carry s_no "2", so the
        // position maps to Bob's row.
        screen.list.performItemClick(null, 1, 1);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(backupViewReport.class.getName(), started.getComponent().getClassName());
        assertEquals("2", started.getStringExtra("s_no"));
    }
}
