/*
 * Background task that sends one wifi entry (address, device id, saved coordinates, SSID and
 * encoded password) to the server's add endpoint as a GET request. It passes the raw response body
 * to an UploadCallback on the main thread, or null if the request threw IOException.
 */
package com.tortevio.network;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.content.Context;
import android.os.AsyncTask;

import com.tortevio.config.AppConfig;
import com.tortevio.freeinternet.R;
import com.tortevio.util.AppPrefs;
import com.tortevio.util.MiscUtils;

import java.io.IOException;
import java.net.URLEncoder;

public class WifiUploadTask extends AsyncTask<Void,Void,String>{
    private OkHttpClient client;
    private Context context;
    private String password,address, ssid;
    private UploadCallback callback;

    public WifiUploadTask(Context context, String password, String address, String ssid, UploadCallback callback){
        this.context=context;
        this.password=password;
        this.address=address;
        this.ssid=ssid;
        this.callback=callback;
        client=new OkHttpClient();
    }
    protected String uploadWifi(Void... params){
        try {
            // The address, the SSID and the encodeRotated password are URL-encoded; the device id
            // and coordinates go in as they are.
            String parameterStr = String
                    .format("address=%1$s&userid=%2$s&lat=%3$s&lng=%4$s&ssid=%5$s&pass=%6$s",
                            URLEncoder.encode(address, "UTF-8"),
                            MiscUtils.getDeviceId(context),
                            AppPrefs.getLatitude(context),
                            AppPrefs.getLongitude(context),
                            URLEncoder.encode(ssid, "UTF-8"),
                            URLEncoder.encode(MiscUtils.encodeRotated(password), "UTF-8"));

            // The token signs this exact parameter string, so any change to its fields, their
            // order or their encoding changes the token; the token itself is appended after the
            // signed part.
            String token = MiscUtils.hmacSha256(parameterStr, context.getString(R.string.key_location));
            // The URL takes the form SERVER_URL + freeinternet/add? + parameters + &token=..., so
            // SERVER_URL has to end with a slash for the path to join correctly.
            String url = String.format("%1$s%2$s%3$s&token=%4$s",
                    AppConfig.SERVER_URL, "freeinternet/add?",
                    parameterStr, token);
            Request request= new Request.Builder().url(url).build();
            return client.newCall(request).execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    protected void deliverResult(String result){
        super.onPostExecute(result);
        callback.onUploadResult(result);

    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        return uploadWifi(params);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }
}
