package com.lanlara.app.util;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * Security of a Wi-Fi network as read from a scan result; WPA and WPA2 both connect with a
     * pre-shared key.
     */
    public enum WifiSecurity {
        /**
         * SECURITY_NONE is an open network, which needs no key.
         */
        SECURITY_NONE, SECURITY_WEP, SECURITY_WPA, SECURITY_WPA2
    }

}
