// Stand-in for Google Play services com.google.android.gms.common.api.ResultCallback (not served).
package com.google.android.gms.common.api;

/**
 * Told the result of a PendingResult.
 */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
