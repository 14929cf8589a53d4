/*
 * Tests the profile form in two hosts: the My Profile page opened from MainActivity's drawer, and
 * UpdateActivity for a user whose age is not verified. Fields are found by the hint of their
 * TextInputLayout. Typing idles the main looper so the form's listeners run before the Update
 * button is read. Server answers are awaited through a showing AlertDialog, and the @Before step
 * sets a UK SIM, which the first test sees as the +44 prefilled in the phone field.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.activity.MainActivity;
import com.lanlara.app.view.activity.UpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile screen, from the drawer and as the update asked after log-in. */
public class MyProfileFragmentTest extends ServerTest {

    @Before public void simInTheUk() {
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("gb");
    }

    /** The edit field under the given hint (TextInputLayout takes the hint from its field). */
    private static EditText field(View root, String hint) {
        // Depth-first search: a matching TextInputLayout returns its own EditText without looking
        // further, and the first match in child order wins.
        if (root instanceof TextInputLayout && hint.contentEquals(((TextInputLayout) root).getHint())) {
            return ((TextInputLayout) root).getEditText();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = field(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no layout under root has this hint, and a caller that goes on to setText then
        // throws.
        return null;
    }

    private static void type(Activity activity, String hint, String text) {
        field(activity.getWindow().getDecorView(), hint).setText(text);
        // Idling lets listeners that react to the text run before the caller checks the button.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean updateEnabled(Activity activity) {
        // Looks the button up by its label, so a changed label breaks every check that uses this.
        return find(activity.getWindow().getDecorView(), "Update").isEnabled();
    }

    private Activity profileInMain() throws Exception {
        Activity main = launch(MainActivity.getStartIntent(context));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.my_profile, 0);
        // performIdentifierAction fires the drawer's my_profile item as a tap would, and idling
        // lets the fragment change complete.
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /** Waits for the answer's dialog (after the progress one) and returns its message. */
    private static String awaitAlert() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The message is read from the dialog's android.R.id.message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                .getText().toString();
    }

    @Test public void aVerifiedUserUpdatesTheProfileFromTheDrawerAndGoesHome() throws Exception {
        signedIn("ann@example.com", true);
        Activity main = profileInMain();
        View screen = main.getWindow().getDecorView();
        assertEquals("ann@example.com", field(screen, "E-mail").getText().toString());
        // +44 comes from the gb SIM country set in @Before.
        assertEquals("+44", field(screen, "Phone number").getText().toString());
        // Nothing has changed yet, so Update starts disabled.
        assertFalse(updateEnabled(main));

        type(main, "First name", "Ann");
        type(main, "Phone number", "+44 20 7946 0000");
        assertTrue(updateEnabled(main));
        click(main, "Update");
        assertEquals(context.getString(R.string.update_success_msg), awaitAlert());
        pressOk();

        // After OK the container shows HomeFragment again with the app name as title, and the
        // session holds the new values.
        Object shown = ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof HomeFragment);
        assertEquals(context.getString(R.string.app_name), main.getTitle().toString());
        assertEquals("Ann", SessionData.getInstance().getUserData().getFirstName());
        assertEquals("+44 20 7946 0000", SessionData.getInstance().getUserData().getContactNumber());
    }

    @Test public void anUnverifiedUserConfirmsTheAgeAndMainIsRestarted() throws Exception {
        signedIn("bob@example.com", false);
        Activity update = launch(UpdateActivity.getStartIntent(context));
        type(update, "First name", "Bob");
        // An unverified user must tick the age box before Update is enabled, even after a valid
        // change.
        assertFalse("the age is not confirmed yet", updateEnabled(update));
        click(update, "I confirm that I am 18 years of age or older");
        assertTrue(updateEnabled(update));

        click(update, "Update");
        awaitAlert();
        pressOk();
        // OK starts MainActivity afresh and finishes UpdateActivity, and the session then records
        // the age as verified.
        assertTrue(next() instanceof MainActivity);
        assertTrue(update.isFinishing());
        assertTrue(SessionData.getInstance().getUserData().getAgeVerified());
    }

    @Test public void theButtonIsEnabledOnlyByAValidChange() throws Exception {
        // Editing the returned UserData before the profile opens sets the values the form starts
        // with, so the form starts unchanged.
        UserData user = signedIn("cat@example.com", true);
        user.setFirstName("Cat");
        user.setLastName("Lee");
        user.setAddress("1 High St");
        user.setContactNumber("+44 1");
        Activity main = profileInMain();
        assertFalse("unchanged", updateEnabled(main));

        type(main, "Address", "2 High St");
        assertTrue(updateEnabled(main));
        // "1 HIGH ST" differs from the saved "1 High St" only in case, and the button goes off, so
        // the comparison with the saved value ignores case.
        type(main, "Address", "1 HIGH ST");
        assertFalse("changed back", updateEnabled(main));
        type(main, "Address", "2 High St");
        // A single space counts as no first name, so input that is only blank is refused.
        type(main, "First name", " ");
        assertFalse("no first name", updateEnabled(main));
        type(main, "First name", "Cat");
        type(main, "Phone number", "");
        assertFalse("no phone", updateEnabled(main));

        // With the binding's view model removed, a change must leave the button off rather than
        // crash.
        unbind(((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container).getView());
        type(main, "Phone number", "+44 2");
        assertFalse("no view model", updateEnabled(main));
    }

    @Test public void aRefusedUpdateShowsTheServersMessage() throws Exception {
        // The user is set straight into SessionData instead of through signedIn, and the server's
        // refusal text must appear in the alert unchanged.
        SessionData.getInstance().setUserData(storeUser("dan@example.com", true, true));
        Activity main = profileInMain();
        type(main, "First name", "Dan");
        click(main, "Update");
        assertEquals("Session token missing, please log in.", awaitAlert());
    }
}
