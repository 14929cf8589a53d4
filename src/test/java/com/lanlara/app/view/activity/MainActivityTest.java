/*
 * Tests the signed-in main screen. Each test puts a user in the session with signedIn or storeUser
 * before launching MainActivity. It then chooses drawer entries through the NavigationView menu
 * and checks the fragment in the container, the title, the WebView's last URL or the recorded
 * chooser intent. Before each test, Branch is reset by clearing two of its static fields and given
 * a BranchServer as its remote interface, so share links come from that object. The wifi prompt
 * and logout tests check their effects in WifiManager, SessionData and the default shared
 * preferences.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.fragment.MyProfileFragment;
import com.lanlara.app.view.fragment.WebViewFragment;
import com.lanlara.stub.BranchServer;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import io.branch.referral.Branch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's drawer, the home tabs and logout. */
public class MainActivityTest extends ServerTest {
    /**
     * Branch keeps its instance, and its activity callbacks on the first test's application, in
     * statics; a fresh one for this test's application, as a new process has, lets its session start.
     */
    @Before public void freshBranch() throws Exception {
        // Reflection sets the static instance to null and the callback flag to false. The names
        // must match Branch's private fields, or getDeclaredField throws.
        for (String name : new String[]{"branchReferral_", "isActivityLifeCycleCallbackRegistered_"}) {
            Field field = Branch.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, field.getType() == boolean.class ? (Object) false : null);
        }
        // getAutoInstance then builds a new instance for this test's context, and replacing its
        // remote interface sends its link requests to BranchServer.
        Branch.getAutoInstance(context).setBranchRemoteInterface(new BranchServer());
    }

    /** Chooses a drawer entry as a person would, through the drawer's menu. */
    private static void choose(Activity main, int id) {
        NavigationView navView = (NavigationView) main.findViewById(R.id.nav_view);
        // performIdentifierAction goes through the same selection path as tapping the item, and
        // idling the looper lets the fragment transaction finish.
        navView.getMenu().performIdentifierAction(id, 0);
        shadowOf(getMainLooper()).idle();
    }

    private static Object shownFragment(Activity main) {
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String shownPage(Activity main) {
        // Reads, through the Robolectric shadow, the URL most recently loaded into web_view.
        return shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test public void theDrawerShowsTheUserAndOpensItsPages() throws Exception {
        // signedIn returns the session user, and the first name is set on it before launch so that
        // the drawer header shows it.
        signedIn("ann@example.com", true).setFirstName("Ann");
        Activity main = launch(MainActivity.getStartIntent(context));
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertNotNull(find(header, "Ann"));
        assertNotNull(find(header, "ann@example.com"));
        assertNotNull(find(header, "Verified"));

        choose(main, R.id.my_profile);
        assertTrue(shownFragment(main) instanceof MyProfileFragment);
        assertEquals("My Profile", main.getTitle().toString());
        choose(main, R.id.terms_of_service);
        assertTrue(shownFragment(main) instanceof WebViewFragment);
        assertEquals(context.getString(R.string.terms_of_service), main.getTitle().toString());
        assertTrue(shownPage(main).contains("terms-of-use"));
        choose(main, R.id.privacy_policy);
        assertEquals(context.getString(R.string.privacy_policy), main.getTitle().toString());
        assertTrue(shownPage(main).contains("privacy-policy"));

        Intent[] chooser = new Intent[1];
        // The entry is chosen again on every poll until some start is recorded, and the first
        // recorded intent is kept.
        await(() -> {
            choose(main, R.id.tell_a_friend);
            return (chooser[0] = shadowOf(main).getNextStartedActivity()) != null;
        });
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must hold a
        // link from BranchServer.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(BranchServer.LINK_BASE));
    }

    @Test public void wifiOffIsTurnedOnWhenThePromptIsAccepted() throws Exception {
        signedIn("bob@example.com", true);
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Wifi is off before launch, so the screen raises its prompt, and pressOk accepts it.
        wifiManager.setWifiEnabled(false);
        launch(MainActivity.getStartIntent(context));

        pressOk();
        assertTrue(wifiManager.isWifiEnabled());
    }

    @Test public void logoutClearsTheSessionAndLeadsToTheTutorial() throws Exception {
        signedIn("cat@example.com", true);
        Activity main = launch(MainActivity.getStartIntent(context));
        choose(main, R.id.logout);

        assertTrue(main.isFinishing());
        assertTrue(next() instanceof TutorialActivity);
        // Logout must clear both the in-memory user and the stored USER_DATA entry, so a new
        // splash launch also goes to the tutorial.
        assertNull(SessionData.getInstance().getUserData());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("USER_DATA"));
        launch(SplashActivity.getStartIntent(context));
        assertTrue(next() instanceof TutorialActivity);
    }

    @Test public void homeHasThreeTabsAndStartsOnShareForAUserWhoDoesNotShare() throws Exception {
        signedIn("dan@example.com", true);
        Activity main = launch(MainActivity.getStartIntent(context));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Find WiFi", tabs.getTabAt(0).getText().toString());
        assertEquals("Share WiFi", tabs.getTabAt(1).getText().toString());
        assertEquals("My WiFi", tabs.getTabAt(2).getText().toString());
        // Index 1 is the Share WiFi tab, the one chosen for a user who does not share.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test public void aSharingVerifiedUserStartsOnFindWifi() throws Exception {
        // The user returned by storeUser is also placed in the session, and for this user the
        // pager starts at index 0, Find WiFi.
        SessionData.getInstance().setUserData(storeUser("eve@example.com", true, true));
        Activity main = launch(MainActivity.getStartIntent(context));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
