/*
 * Background task that turns the given coordinates into one address line over HTTP and passes it
 * to an AddressCallback on the main thread. fetchAddress runs on the worker thread, and
 * deliverAddress runs from onPostExecute.
 */
package com.tortevio.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.os.AsyncTask;

import com.tortevio.config.AppConfig;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressLookupTask extends AsyncTask<Void,Void,String> {
    private OkHttpClient okHttpClient;
    private double latitude,longitude;
    private AddressCallback callback;
    public AddressLookupTask(double lat, double lng, AddressCallback callback){
        latitude=lat;
        this.longitude=lng;
        this.callback=callback;
        okHttpClient= new OkHttpClient();
    }
    protected String fetchAddress(Void... params){
        // %s on a double uses Double.toString, so 21.5 and 105.8 give address=21.5,105.8 whatever
        // the device locale.
        String url=String.format(AppConfig.GEOCODER_URL + "geocode/json?address=%1$s,%2$s",latitude,longitude);
        Request request = new Request.Builder().url(url).build();
        try {
            String json=okHttpClient.newCall(request).execute().body().string();
            try {
                // Takes formatted_address from the first result. An empty results array makes
                // getJSONObject(0) throw JSONException, which falls through to return null, as an
                // IOException also does.
                return new JSONObject(json)
                       .getJSONArray("results").getJSONObject(0)
                       .getString("formatted_address");
            }catch (JSONException e){
                e.printStackTrace();
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return null;
    }
    protected void deliverAddress(String result){
        super.onPostExecute(result);
        callback.onAddressResult(result);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        return fetchAddress(params);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverAddress(result);
    }
}
