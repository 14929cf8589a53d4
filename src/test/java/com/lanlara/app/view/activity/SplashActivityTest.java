/*
 * Tests where SplashActivity sends the user. A fresh start goes to TutorialActivity and stores a
 * location, a stored user goes to MainActivity, and location providers that are missing or refused
 * lead to TryAgainActivity. Each test launches the splash and reads the next activity. In the
 * refusal case, the test answers with RESULT_CANCELED the request that the splash starts for a
 * result.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.lanlara.app.ServerTest;
import com.lanlara.app.util.SessionData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start routes by the stored user and the location settings. */
public class SplashActivityTest extends ServerTest {

    @Test public void aNewUserIsRoutedToTheTutorial() throws Exception {
        Activity splash = launch(SplashActivity.getStartIntent(context));
        assertTrue(next() instanceof TutorialActivity);
        assertTrue(splash.isFinishing());
        // Before routing, the splash puts a location in the session whose latitude must be 51.50
        // within 0.001.
        assertEquals(51.50, SessionData.getInstance().getLocation().getLatitude(), 0.001);
    }

    @Test public void aStoredUserIsRoutedToMain() throws Exception {
        // storeUser writes the user where the splash reads it, and the splash loads that user into
        // SessionData.
        storeUser("ann@example.com", true, true);
        launch(SplashActivity.getStartIntent(context));
        assertTrue(next() instanceof MainActivity);
        assertEquals("ann@example.com", SessionData.getInstance().getUserData().getUserName());
    }

    /** Settings that cannot be changed, on a device with no location provider, lead to Try again. */
    @Test public void aDeviceWithoutLocationProvidersIsLedToTryAgain() throws Exception {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are removed, not disabled, so no settings change could enable them.
        shadowOf(locationManager).removeProvider(LocationManager.GPS_PROVIDER);
        shadowOf(locationManager).removeProvider(LocationManager.NETWORK_PROVIDER);
        Activity splash = launch(SplashActivity.getStartIntent(context));
        assertTrue(next() instanceof TryAgainActivity);
        assertTrue(splash.isFinishing());
    }

    @Test public void refusedLocationSettingsLeadToTryAgainWhichRestartsSplash() throws Exception {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        Activity splash = launch(SplashActivity.getStartIntent(context));
        // The test waits until the splash has recorded its start-for-result, then answers that
        // same intent with RESULT_CANCELED, as a refusal.
        await(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);

        Activity tryAgain = next();
        assertTrue(tryAgain instanceof TryAgainActivity);
        click(tryAgain, "Try again");
        // Try again starts a new splash rather than returning to the finished one.
        assertTrue(next() instanceof SplashActivity);
    }
}
