// Stand-in for Google Play services com.google.android.gms.common.api.PendingResult (not served):
// a result already known when made, handed to its callback later on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * A result delivered asynchronously.
 */
public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
