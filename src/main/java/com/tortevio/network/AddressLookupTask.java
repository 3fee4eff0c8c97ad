package com.tortevio.network;

import a.ak;
import a.aq;
import a.as;

import android.os.AsyncTask;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressLookupTask extends AsyncTask<Void,Void,String> {
    private ak okHttpClient;
    private double latitude,longitude;
    private AddressCallback callback;
    public AddressLookupTask(double lat, double ln, AddressCallback callback){
        latitude=lat;
        this.longitude=ln;
        this.callback=callback;
        okHttpClient= new ak();
    }
    protected String fetchAddress(Void... params){
        String url=String.format("https://maps.googleapis.com/maps/api/geocode/json?address=%1$s,%2$s",latitude,longitude);
        aq request = new as().a(url).a();
        try {
            String json=okHttpClient.a(request).a().e().e();
            try {
                String address = new JSONObject(json)
                       .getJSONArray("results").getJSONObject(0)
                       .getString("formatted_address");
                return address;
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
