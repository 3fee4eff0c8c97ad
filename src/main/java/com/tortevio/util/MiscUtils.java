/*
 * Static helpers for random dates, lat/lng query text, device and Wi-Fi identifiers, Base64 and
 * HMAC-SHA256 encoding, and a rotated Base64 form. encodeRotated and decodeRotated undo each
 * other, and each is built on encodeBase64 or decodeBase64. hmacSha256 produces its text through
 * toHex.
 */
package com.tortevio.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class MiscUtils {
    /**
     * Returns a value from min to max inclusive. Because of the rounding, min and max each get
     * half the chance of an inner value, so randomInt(0, 2) yields 1 about half the time.
     */
    private static int randomInt(int min, int max) {
        return min + (int) Math.round(Math.random() * (max - min));
    }

    public static String getRandomDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        int randomMonth = randomInt(GregorianCalendar.JANUARY, GregorianCalendar.DECEMBER);
        // The calendar starts on day 1 so that getActualMaximum gives the chosen month's length,
        // for example 28 for February of the fixed year. The day is then drawn from 1 to that
        // length.
        GregorianCalendar calendar = new GregorianCalendar(2015, randomMonth, 1);
        calendar.set(2015, randomMonth, randomInt(1, calendar.getActualMaximum(GregorianCalendar.DATE)));
        return dateFormat.format(calendar.getTime());
    }

    public static String formatLatLng(double latitude, double longitude) {
        // %s prints each double with Double.toString, so 10.5 and 106.25 give lat=10.5&lng=106.25.
        return String.format("lat=%1$s&lng=%2$s", latitude, longitude);
    }

    public static String getDeviceId(Context context){
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // Needs the READ_PHONE_STATE permission, and may return null where no device ID is
        // available.
        return telephonyManager.getDeviceId();
    }

    public static String decodeBase64(String input) {
        byte[] data = Base64.decode(input, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return text;
    }

    public static String hmacSha256(String data, String key) {
        String hmac256 = "";
        try {
            // Both strings become bytes in the platform default charset. The result is 64
            // lowercase hex characters, or empty when one of the caught exceptions occurs.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), "hmacSHA256");
            Mac mac = Mac.getInstance(keySpec.getAlgorithm());
            mac.init(keySpec);

            byte[] rawHmac = mac.doFinal(data.getBytes());
            hmac256 = toHex(rawHmac);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return hmac256;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        Formatter formatter = new Formatter(sb);
        for (byte b : bytes) {
            // Formatter treats a negative byte as unsigned, so each byte gives exactly two
            // characters: {0x0a, -1} becomes 0aff.
            formatter.format("%02x", b);
        }
        formatter.close();
        return sb.toString();
    }

    public static String getWifiSsid(Context context) {
        String ssid = null;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                NetworkInfo.DetailedState detailedState = WifiInfo.getDetailedStateOf(connectionInfo.getSupplicantState());
                // Only a connected network, or one still obtaining an IP address, yields a name.
                // Wi-Fi off, no connection info or any other state leaves the result null.
                if (detailedState == NetworkInfo.DetailedState.CONNECTED || detailedState == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                    // strip the surrounding quotes, when the name has them
                    ssid = connectionInfo.getSSID();
                    if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                        ssid = ssid.substring(1, connectionInfo.getSSID().length() - 1);
                    }
                }
            }

        }
        return ssid;
    }

    public static String encodeBase64(String input) {
        try {
            byte[] data = input.getBytes("UTF-8");

            // Base64.DEFAULT ends the output with a newline, so abcdefgh encodes to YWJjZGVmZ2g=
            // followed by a newline.
            return Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            while (true) {
                e.printStackTrace();
            }
        }
    }

    // Moves the last five characters to the front, then decodes the Base64
    public static String decodeRotated(String input) {
        if (input == null || input.length() < 8) return null;

        // Example: YWJjZGVmZ2g= with its newline becomes GVmZ2g=, newline, YWJjZ after
        // encodeRotated. Moving YWJjZ back to the front restores it.
        return decodeBase64(input.substring(input.length() - 5, input.length()) + input.substring(0, input.length() - 5));
    }

    // Encodes to Base64, then moves the first five characters to the end
    public static String encodeRotated(String input) {
        // The length check applies to the plain input, so inputs under eight characters return
        // null before any encoding.
        if (input == null || input.length() < 8) return null;

        String encodeBase64 = encodeBase64(input);
        return encodeBase64.substring(5, encodeBase64.length()) + encodeBase64.substring(0, 5);
    }
}
