// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics SDK, not served): a kit that does
// nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * The crash reporting kit; here it reports nothing.
 */
public class Crashlytics extends Kit {
}
