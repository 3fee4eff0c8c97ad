/*
 * Value object for one shared wifi, with name, ssid, password, address, date, coordinates and
 * signal, that can travel inside an Intent as a Parcelable.
 */
package com.tortevio.item;

import android.os.Parcel;
import android.os.Parcelable;

public class ObjectWifi implements Parcelable {
    private String name, ssid, password, address, date;
    private double latitude, longitude;
    private int signal;

    public ObjectWifi(String name, String ssid, String password, String address, String date,
                      double latitude, double longitude, int signal) {
        this.name = name;
        this.ssid = ssid;
        this.password = password;
        this.address = address;
        this.date = date;
        this.latitude = latitude;
        this.longitude = longitude;
        this.signal = signal;
    }

    protected ObjectWifi(Parcel in) {
        // Java evaluates arguments left to right, so these reads follow writeToParcel's order:
        // five strings, two doubles, one int; changing either side alone shifts every later field.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readDouble(), in.readDouble(), in.readInt());
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild instances, which
     * MainScreenTest's item_wifi extra depends on.
     */
    public static final Creator<ObjectWifi> CREATOR = new Creator<ObjectWifi>() {
        @Override
        public ObjectWifi createFromParcel(Parcel in) {
            return new ObjectWifi(in);
        }

        @Override
        public ObjectWifi[] newArray(int size) {
            return new ObjectWifi[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSignal() {
        return signal;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read at the same place in the Parcel constructor.
        dest.writeString(name);
        dest.writeString(ssid);
        dest.writeString(password);
        dest.writeString(address);
        dest.writeString(date);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(signal);
    }
}
