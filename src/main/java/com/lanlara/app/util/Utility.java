package com.lanlara.app.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.util.Constants.WifiSecurity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Static helpers: session header, current Wi-Fi, scan-result security, distance and e-mail check.
 */
public class Utility {

    private static final Pattern EMAIL_PATTERN =
            Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Headers for calls that need a signed-in user: "sessionToken" with the session user's token,
     * or no header at all when there is no user or token.
     */
    public static Map<String, String> addSessionTokenToHeader() {
        // A new map on each call, so a caller may add its own headers to it.
        Map<String, String> headers = new HashMap<String, String>();
        UserData userData = SessionData.getInstance().getUserData();
        if (userData != null && userData.getSessionToken() != null) {
            headers.put("sessionToken", userData.getSessionToken());
        }
        return headers;
    }

    /**
     * SSID of the connected Wi-Fi without the quotes Android puts around it, so it compares with
     * ScanResult.SSID and Hotspot.getSsid(); "" when not connected.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // "<unknown ssid>" is what WifiInfo reports when no network is connected or its name
        // cannot be read.
        if (info == null || info.getSSID() == null || "<unknown ssid>".equals(info.getSSID())) {
            return "";
        }
        String ssid = info.getSSID();
        // The length check stops a lone quote from counting as both the opening and the closing
        // quote, where substring(1, 0) would throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Reads the capabilities string, e.g. "[WPA2-PSK-CCMP][ESS]": WPA2 or RSN (which also covers
     * WPA3 and enterprise networks) gives SECURITY_WPA2, other WPA gives SECURITY_WPA, WEP gives
     * SECURITY_WEP and anything else SECURITY_NONE.
     */
    public static WifiSecurity getSecurity(ScanResult scanResult) {
        // Missing capabilities count as an open network.
        String capabilities = scanResult.capabilities == null ? "" : scanResult.capabilities;
        // Order matters: "WPA2" contains "WPA", so this test has to come first.
        // "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" gives SECURITY_WPA2.
        if (capabilities.contains("WPA2") || capabilities.contains("RSN")) {
            return WifiSecurity.SECURITY_WPA2;
        } else if (capabilities.contains("WPA")) {
            return WifiSecurity.SECURITY_WPA;
        } else if (capabilities.contains("WEP")) {
            return WifiSecurity.SECURITY_WEP;
        }
        return WifiSecurity.SECURITY_NONE;
    }

    /**
     * Distance in metres between two points (haversine on a 6371 km sphere), combined with the
     * height difference el1 - el2 in metres.
     */
    public static double distance(double lat1, double lat2, double lon1, double lon2, double el1, double el2) {
        // In kilometres. The * 1000 below turns the result into metres.
        final int earthRadius = 6371;
        // The parameters run lat1, lat2, lon1, lon2, not one latitude and longitude pair per
        // point.
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // c is the central angle in radians. One degree of latitude gives c ≈ 0.01745, so about
        // 111,195 m.
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double distance = earthRadius * c * 1000;
        double height = el1 - el2;
        // The height is the other leg of a right triangle, and its sign drops out when squared.
        // 300 m across and 400 m up give 500 m.
        return Math.sqrt(Math.pow(distance, 2) + Math.pow(height, 2));
    }

    /**
     * True for a plain address like name@example.com; null or empty gives false.
     */
    public static boolean validate(String email) {
        return email != null && EMAIL_PATTERN.matcher(email).matches();
    }

}
