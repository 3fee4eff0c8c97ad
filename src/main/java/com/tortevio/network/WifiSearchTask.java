/*
 * Background task that queries the wifi search endpoint around the position saved in AppPrefs,
 * stores every usable entry in the local database and returns them to a WifiListCallback.
 * onPreExecute shows the optional progress view, doInBackground builds the signed query and parses
 * the JSON array, and onPostExecute hides the progress view before calling the callback on the
 * main thread. The callback always gets a non-null list, which may be empty or partial.
 */
package com.tortevio.network;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.tortevio.config.ApiParams;
import com.tortevio.customview.ProgressLoading;
import com.tortevio.database.WifiDatabase;
import com.tortevio.freeinternet.R;
import com.tortevio.item.ObjectWifi;
import com.tortevio.util.AppPrefs;
import com.tortevio.util.JsonFetcher;
import com.tortevio.util.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiSearchTask extends AsyncTask<Void, Void, ArrayList<ObjectWifi>> {
    private ProgressLoading progressView;
    private Context context;
    private String url;
    private WifiDatabase wifiStore;
    private WifiListCallback callback;

    public WifiSearchTask(Context context, String url, ProgressLoading progressView, WifiListCallback callback) {
        this.context = context;
        this.url = url;
        this.progressView = progressView;
        this.callback = callback;
        // Opens its own WifiDatabase on the passed context; the context is also used on the worker
        // thread for preferences and resources.
        wifiStore = new WifiDatabase(this.context);
    }

    protected ArrayList<ObjectWifi> searchWifi(Void... params) {
        ArrayList<ObjectWifi> wifis = new ArrayList<>();
        double lat = AppPrefs.getLatitude(context);
        double lng = AppPrefs.getLongitude(context);
        // The token is an HMAC-SHA256 of the formatted coordinates, keyed by the key_location
        // string resource; the lat and lng sent below are the same values that were formatted
        // here.
        String token = MiscUtils.hmacSha256(MiscUtils.formatLatLng(lat, lng), context.getString(R.string.key_location));
        List<NameValuePair> parameters = new ArrayList<>();
        parameters.add(new BasicNameValuePair(ApiParams.PARAM_LAT, "" + lat));
        parameters.add(new BasicNameValuePair(ApiParams.PARAM_LNG, "" + lng));
        parameters.add(new BasicNameValuePair(ApiParams.PARAM_TOKEN, token));
        String queryString = URLEncodedUtils.format(parameters, "utf-8");
        // The encoded pairs are appended with no separator, so url must already end with one such
        // as ?.
        String jsonUrl = url + queryString;
        try {
            JSONArray jsonArray = JsonFetcher.getJsonArray(jsonUrl);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject wifiJson = jsonArray.getJSONObject(i);
                String name = wifiJson.getString(ApiParams.KEY_NAME);
                String ssid = wifiJson.getString(ApiParams.KEY_SSID);
                String encodedPassword = wifiJson.getString(ApiParams.KEY_PASSWORD);
                String password = MiscUtils.decodeRotated(encodedPassword);
                // Entries whose password decodes to null are skipped completely: they are neither
                // stored nor returned.
                if (password != null) {
                    String address = wifiJson.getString(ApiParams.KEY_ADDRESS);
                    // rand is 0, 1 or 2 and is passed into ObjectWifi unchanged.
                    int rand = new Random().nextInt(3);
                    String date = MiscUtils.getRandomDate();
                    // coordinates are stored as [longitude, latitude]
                    double latitude = wifiJson.getJSONObject(ApiParams.KEY_LOC).getJSONArray(ApiParams.KEY_COORDINATES).getDouble(1);
                    double longitude = wifiJson.getJSONObject(ApiParams.KEY_LOC).getJSONArray(ApiParams.KEY_COORDINATES).getDouble(0);
                    ObjectWifi wifi = new ObjectWifi(name, ssid, password, address, date, latitude, longitude, rand);
                    // Each kept entry is written to the database before it is listed, and these
                    // rows feed the offline path in MainScreen.
                    wifiStore.addWifi(wifi);
                    wifis.add(wifi);
                }
            }

        } catch (JSONException e) {
            // A bad element stops the loop, and the entries parsed before it are kept and already
            // stored. Example: if the second of three elements lacks the address key, only the
            // first is returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return wifis;
    }

    protected void deliverResults(ArrayList<ObjectWifi> result) {
        // progressView may be null, so both showing and hiding it are guarded.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        callback.onWifiListLoaded(result);
    }

    @Override
    protected void onPreExecute() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected ArrayList<ObjectWifi> doInBackground(Void... params) {
        return searchWifi(params);
    }

    @Override
    protected void onPostExecute(ArrayList<ObjectWifi> wifis) {
        deliverResults(wifis);
    }
}
