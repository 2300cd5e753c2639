/*
 * Keeps received notification entries, each a name and a link, in a local SQLite database with one
 * table, notifytable, whose id autoincrements. Each insert or read opens the database and closes
 * it afterward. clearNotification empties the table by dropping and recreating it with the same
 * schema that onCreate uses. getAllNotification returns every row, newest first.
 */
package com.selrolin.vpn_unblock_proxy.master_unblock_site.FireBase_Ads.FireBase_Notifications.dbpckg;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes onUpgrade run on existing installs.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "apps_notify";


    public DatabaseHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

       String CREATE_NOTIFICATION_TABLE_KEY = "CREATE TABLE notifytable(id INTEGER PRIMARY KEY AUTOINCREMENT," +
               "name TEXT,link TEXT)";
        db.execSQL(CREATE_NOTIFICATION_TABLE_KEY);


    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade from any older version discards all stored rows, and onCreate then rebuilds
        // the empty table.
        db.execSQL("DROP TABLE IF EXISTS notifytable");
        onCreate(db);
    }


    public long insertNotification(String name,String link) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("link", link);
        // insert returns the new row id, or -1 if the row could not be written.
        long id = db.insert("notifytable", null, values);
        db.close();

        return id;
    }
    public void clearNotification() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.execSQL("DROP TABLE IF EXISTS notifytable");
        // This schema must match the one in onCreate, so that getAllNotification still finds the
        // id, name and link columns.
        String CREATE_NOTIFICATION_TABLE_KEY = "CREATE TABLE notifytable(id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "name TEXT,link TEXT)";
        db.execSQL(CREATE_NOTIFICATION_TABLE_KEY);
    }
    public List<NotifyTable> getAllNotification() {
        List<NotifyTable> note = new ArrayList<>();
        // ORDER BY id DESC puts the latest insert first: after three inserts, the rows come back
        // with ids 3, 2, 1.
        String selectQuery = "SELECT  * FROM notifytable ORDER BY id DESC";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d( "history_database", "Text not found");
        // On an empty table moveToFirst returns false, so the loop is skipped and an empty list is
        // returned.
        if (c.moveToFirst()) {
            do {
                NotifyTable history = new NotifyTable();
                history.setId(c.getInt(c.getColumnIndex("id")));

                history.setName(c.getString(c.getColumnIndex("name")));
               history.setLink(c.getString(c.getColumnIndex("link")));

                note.add(history);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        return note;
    }
}
