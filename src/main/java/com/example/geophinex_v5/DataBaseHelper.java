/*
 * Stores survey records in a local SQLite database named GP_DB and offers insert, read, update and
 * delete helpers over one table. Each row gets an auto-incremented s_no key next to eight text
 * columns that mirror the COL_ constants. Reads and deletes address a row by s_no, but updates
 * match on the id text. Every method opens the writable database through the helper, so the table
 * is created on first access, and any returned cursor must be closed by the caller.
 */
package com.example.geophinex_v5;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "GP_DB";
    public static final String TABLE_NAME = "survays";
    public static final String COL_1 = "id";
    public static final String COL_2 = "timestamp";
    public static final String COL_3 = "min_depth";
    public static final String COL_4 = "max_depth";
    public static final String COL_5 = "tbhd";
    public static final String COL_6 = "client_name";
    public static final String COL_7 = "location";
    public static final String COL_8 = "notes";

    public DataBaseHelper(Context context) {
        // Schema version 1; raising this number makes existing installs run onUpgrade.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // s_no is declared only here, not among the COL_ constants; it is column index 0, so id
        // through notes sit at indexes 1 to 8 in select * results.
        db.execSQL("create table " + TABLE_NAME + " (s_no INTEGER PRIMARY KEY AUTOINCREMENT,id TEXT,timestamp TEXT," +
                "min_depth TEXT,max_depth TEXT,tbhd TEXT,client_name TEXT,location TEXT,notes TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every stored survey and rebuilds an empty table, so any version bump loses
        // existing data.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }
    public boolean insertData(String id, String time_stamp, String min_depth, String max_depth, String tbhd, String client_name, String location, String notes) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1,id);
        contentValues.put(COL_2,time_stamp);
        contentValues.put(COL_3,min_depth);
        contentValues.put(COL_4,max_depth);
        contentValues.put(COL_5,tbhd);
        contentValues.put(COL_6,client_name);
        contentValues.put(COL_7,location);
        contentValues.put(COL_8,notes);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; SQLite
        // assigns s_no itself.
        long result = db.insert(TABLE_NAME,null ,contentValues);
        if(result == -1)
            return false;
        else
            return true;
    }

    public Cursor getAllData() {

        SQLiteDatabase db = this.getWritableDatabase();
        // No ORDER BY is given, so rows come back in whatever order SQLite yields.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME,null);
        return res;
    }
    public Cursor getData(String item) {

        SQLiteDatabase db = this.getWritableDatabase();
        // s_no is the primary key, so this yields at most one row; an unknown value gives an empty
        // cursor.
        Cursor res = db.rawQuery("select * from " + TABLE_NAME + " WHERE s_no=?", new String[] { String.valueOf(item) });
        return res;
    }

    public boolean updateData(String id, String time_stamp, String min_depth, String max_depth, String tbhd, String client_name,
                              String location, String notes) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COL_1,id);
        contentValues.put(COL_2,time_stamp);
        contentValues.put(COL_3,min_depth);
        contentValues.put(COL_4,max_depth);
        contentValues.put(COL_5,tbhd);
        contentValues.put(COL_6,client_name);
        contentValues.put(COL_7,location);
        contentValues.put(COL_8,notes);
        // Matches on the id text column (SQLite column names ignore case, so ID is id), so every
        // row sharing that id is overwritten, id included; true is returned whatever number of
        // rows changed.
        db.update(TABLE_NAME,contentValues, "ID = ?",new String[] { id });
        return true;
    }

    public Integer deleteData (String s_no) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the count of deleted rows: 1 for an existing s_no, 0 otherwise.
        return db.delete(TABLE_NAME, "s_no = ?",new String[] {s_no});
    }
}
