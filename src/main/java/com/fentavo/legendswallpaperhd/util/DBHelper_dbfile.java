/*
 * Opens the app's wallpapers.db at schema version 1 through SQLiteOpenHelper; onCreate and
 * onUpgrade do nothing, so no tables are created here.
 */
package com.fentavo.legendswallpaperhd.util;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper_dbfile extends SQLiteOpenHelper {

    public DBHelper_dbfile(Context context) {
        super(context, "wallpapers.db", null, 1);
    }

    public SQLiteDatabase openDatabase() throws SQLException {
        // The first call creates or opens the file, and later calls return the helper's cached
        // connection until it is closed.
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
