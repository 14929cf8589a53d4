/*
 * Application subclass whose onCreate initializes, in this order, the Facebook SDK with the
 * application context, Crashlytics through Fabric, and the Branch auto instance.
 */
package com.lanlara.app.application;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;

import io.branch.referral.Branch;
import io.fabric.sdk.android.Fabric;

public class LanlaRaApp extends Application {

  @Override public void onCreate() {
    super.onCreate();
    initFacebook();
    Fabric.with(this, new Crashlytics());
    Branch.getAutoInstance(this);
  }

  private void initFacebook() {
    FacebookSdk.sdkInitialize(getApplicationContext());
  }
}
