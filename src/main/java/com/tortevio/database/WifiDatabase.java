/*
 * Keeps found wifis in a local SQLite table so they can be listed near a location without the
 * network. addWifi writes one row per wifi, and getNearbyWifis reads every row back and keeps
 * those within a radius by straight-line distance.
 */
package com.tortevio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.tortevio.item.ObjectWifi;

import java.util.ArrayList;

public class WifiDatabase extends SQLiteOpenHelper {
    private static final String TABLE_WIFI = "wifi";

    public WifiDatabase(Context context) {
        super(context, "wifi_chua.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is bssid with both coordinates, so the same ssid stored again at the same point
        // replaces the older row instead of adding one.
        db.execSQL("CREATE TABLE " + TABLE_WIFI + " (name TEXT, bssid TEXT, capabilities TEXT, password TEXT,"
                + " date TEXT, latitude REAL, longitude REAL, signal INTEGER,"
                + " PRIMARY KEY (bssid, latitude, longitude))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored wifi before the table is created again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WIFI);
        onCreate(db);
    }

    // a wifi found again replaces its row; the columns keep the names that stored tables have
    public void addWifi(ObjectWifi wifi) {
        ContentValues values = new ContentValues();
        values.put("name", wifi.getName());
        // Column bssid holds the ssid, capabilities the password and password the address;
        // getNearbyWifis reads columns 0 to 7 in this same order into the constructor, so each
        // value returns to the field it came from.
        values.put("bssid", wifi.getSsid());
        values.put("capabilities", wifi.getPassword());
        values.put("password", wifi.getAddress());
        values.put("date", wifi.getDate());
        values.put("latitude", wifi.getLatitude());
        values.put("longitude", wifi.getLongitude());
        values.put("signal", wifi.getSignal());
        getWritableDatabase().insertWithOnConflict(TABLE_WIFI, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public ArrayList<ObjectWifi> getNearbyWifis(double latitude, double longitude, double km) {
        ArrayList<ObjectWifi> wifis = new ArrayList<>();
        // The whole table is read and filtered in Java, so the cost grows with every stored row.
        Cursor cursor = getReadableDatabase().query(TABLE_WIFI, null, null, null, null, null, null);
        float[] distance = new float[1];
        while (cursor.moveToNext()) {
            ObjectWifi wifi = new ObjectWifi(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getDouble(5), cursor.getDouble(6), cursor.getInt(7));
            Location.distanceBetween(latitude, longitude, wifi.getLatitude(), wifi.getLongitude(), distance);
            // distanceBetween gives metres, so km is scaled: with km 5, a row at 21.0300, 105.8500
            // seen from 21.0285, 105.8542 is about 470 m away and kept, while one at 21.2000 is
            // about 19 km away and dropped.
            if (distance[0] <= km * 1000) {
                wifis.add(wifi);
            }
        }
        cursor.close();
        return wifis;
    }
}
