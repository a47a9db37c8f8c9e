/*
 * Gives the other tests a shared fixture and a row reader, and checks that updateData rewrites
 * every row with the given id while deleteData removes one row by s_no and reports how many it
 * removed.
 */
package com.example.geophinex_v5;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

    /** Stores rows 1 and 2, and as many more as given ids. */
    static DataBaseHelper store(String... ids) {
        DataBaseHelper db = new DataBaseHelper(RuntimeEnvironment.getApplication());
        db.insertData("A1", "t1", "1", "2", "3", "Ann", "Oslo", "n1");
        db.insertData("B2", "t2", "4", "5", "6", "Bob", "Pune", "n2");
        for (String id : ids)
            db.insertData(id, "t3", "7", "8", "9", "Cy", "Rome", "n3");
        return db;
    }

    /** Columns id through notes of the row with that s_no, space-separated. */
    static String row(DataBaseHelper db, String s_no) {
        Cursor res = db.getData(s_no);
        // Expects the s_no to exist, reading the first matching row.
        res.moveToFirst();
        StringBuilder row = new StringBuilder(res.getString(1));
        for (int i = 2; i <= 8; i++)
            row.append(' ').append(res.getString(i));
        res.close();
        return row.toString();
    }

    @Test
    public void updateRewritesEveryRowSharingTheIdAndNoOther() {
        DataBaseHelper db = store("A1");
        // Rows 1 and 3 both have id A1, so both change; row 2, id B2, stays as stored.
        db.updateData("A1", "t9", "0", "0", "0", "Dan", "Lima", "n9");
        assertEquals("A1 t9 0 0 0 Dan Lima n9", row(db, "1"));
        assertEquals("B2 t2 4 5 6 Bob Pune n2", row(db, "2"));
        assertEquals("A1 t9 0 0 0 Dan Lima n9", row(db, "3"));
    }

    @Test
    public void deleteRemovesByS_noOnce() {
        DataBaseHelper db = store();
        assertEquals(1, (int) db.deleteData("1"));
        // A second delete of s_no 1 finds no row and returns 0 rather than failing.
        assertEquals(0, (int) db.deleteData("1"));
        assertEquals(0, db.getData("1").getCount());
        assertEquals("B2 t2 4 5 6 Bob Pune n2", row(db, "2"));
    }
}
