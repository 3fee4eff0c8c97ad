/*
 * Fetches a url with a blocking OkHttp call and parses the body as a JSON array, so it must run
 * off the main thread; a body that is not an array throws JSONException.
 */
package com.tortevio.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonFetcher {
    public static JSONArray getJsonArray(String url) throws IOException, JSONException {
        Request request = new Request.Builder().url(url).build();
        String json = new OkHttpClient().newCall(request).execute().body().string();
        return new JSONArray(json);
    }
}
