// Stand-in for Fabric's io.fabric.sdk.android.Fabric (Fabric SDK, not served): the kits it is given
// do nothing; nothing is reported anywhere.
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts the kits the application gives it.
 */
public class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
