// Stand-in for Google Play services com.google.android.gms.common.ConnectionResult (not served):
// why a GoogleApiClient could not connect. None is made here: the stand-in client always connects.
package com.google.android.gms.common;

/**
 * A failed connection's error code.
 */
public final class ConnectionResult {

    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private int errorCode;

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{statusCode=" + errorCode + "}";
    }
}
