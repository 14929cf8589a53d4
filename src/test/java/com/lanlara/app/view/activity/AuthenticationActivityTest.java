/*
 * Drives AuthenticationActivity through Robolectric on top of ServerTest's helpers. Each test
 * opens the sign-up or log-in form by fragment class name, fills the visible text fields in screen
 * order, taps views by their text or description, and then waits for the answer: an alert dialog,
 * a toast or a started activity. All helpers read Robolectric's shared shadow state, so a check
 * sees the latest dialog or pops the next recorded start. The main looper is idled after each
 * input so that bindings and callbacks run before anything is asserted. Google sign-in is played
 * by taking the recorded sign-in start and feeding a result back.
 */
package com.lanlara.app.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.lanlara.app.R;
import com.lanlara.app.ServerTest;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.fragment.LoginFragment;
import com.lanlara.app.view.fragment.SignUpFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up, log in, forgot password, Google and Facebook, terms and privacy. */
public class AuthenticationActivityTest extends ServerTest {

    /**
     * Sign up stays disabled until all three fields are filled and both passwords match. A second
     * sign-up with the same email gets as far as a reply, and that reply is the refusal message.
     */
    @Test public void signUpNeedsMatchingPasswordsAndIsRefusedForATakenEmail() throws Exception {
        Activity auth = open(SignUpFragment.class);
        View signUp = find(auth.getWindow().getDecorView(), "Sign up");
        assertFalse(signUp.isEnabled());
        // The fields are email, password and confirmation in screen order; here the confirmation
        // differs by one character.
        type(auth, "ann@example.com", "secret12", "secret13");
        assertFalse(signUp.isEnabled());
        type(auth, "ann@example.com", "secret12", "secret12");
        assertTrue(signUp.isEnabled());
        click(auth, "Sign up");
        dialogSaying(context.getString(R.string.sign_up_success_msg));
        pressOk();
        // Dismissing the success dialog switches the activity to the log-in form.
        assertTrue(shown(auth) instanceof LoginFragment);

        // This link on the log-in form returns to sign-up, whose fresh fields the next type call
        // fills.
        click(auth, "No account yet? Sign up");
        type(auth, "ann@example.com", "other123", "other123");
        click(auth, "Sign up");
        dialogSaying("An account with this user name already exists.");
    }

    /** A form whose view model is taken off its binding stays a plain, disabled form. */
    @Test public void theFormsBindWithoutAViewModel() throws Exception {
        // For each form, unbind takes the view model off the root view's binding, so the typed
        // text reaches no model and the form's own button must stay disabled. The label checked is
        // chosen per form.
        for (Class<?> screen : Arrays.asList(SignUpFragment.class, LoginFragment.class)) {
            Activity auth = open(screen);
            unbind(((Fragment) shown(auth)).getView());
            type(auth, "ann@example.com", "secret12");
            String button = screen == LoginFragment.class ? "Log in" : "Sign up";
            assertFalse(find(auth.getWindow().getDecorView(), button).isEnabled());
        }
    }

    @Test public void logInShowsRefusalsAndRoutesByAgeVerification() throws Exception {
        // signUp creates the account before any screen opens. An account made this way is routed
        // to UpdateActivity after a correct log-in, while the one from signedIn with true goes to
        // MainActivity.
        signUp(context, "bob@example.com", "secret12");
        Activity auth = open(LoginFragment.class);
        type(auth, "bob@example.com", "wrong");
        click(auth, "Log in");
        dialogSaying("The password is not correct.");
        pressOk();
        type(auth, "bob@example.com", "secret12");
        click(auth, "Log in");
        // startedScreen reads the application's queue and polls, because the start comes after the
        // server's reply. The log-in screen finishes itself once it has routed.
        assertEquals(UpdateActivity.class.getName(), startedScreen());
        assertTrue(auth.isFinishing());

        signedIn("cat@example.com", true);
        Activity again = open(LoginFragment.class);
        type(again, "cat@example.com", "secret12");
        click(again, "Log in");
        assertEquals(MainActivity.class.getName(), startedScreen());
    }

    @Test public void forgotPasswordSendsTheResetForAValidEmailOnly() throws Exception {
        signUp(context, "dan@example.com", "secret12");
        Activity auth = open(LoginFragment.class);
        // A string with no top-level domain fails the email check, so confirming the reset only
        // shows a toast.
        type(auth, "dan@example");
        click(auth, "Forgot password?");
        Dialog confirm = dialogSaying(context.getString(R.string.reset_pass_message));
        pressOk();
        assertEquals("Enter Valid Email", ShadowToast.getTextOfLatestToast());
        // The confirmation is still the latest dialog, which shows that no progress dialog opened
        // and so no request went out.
        assertSame("no progress, so no request", confirm, ShadowDialog.getLatestDialog());

        // With a well-formed, registered email, the same confirmation sends the request, and the
        // reply is a success dialog.
        type(auth, "dan@example.com");
        click(auth, "Forgot password?");
        dialogSaying(context.getString(R.string.reset_pass_message));
        pressOk();
        dialogSaying("Please check your email to reset password");
    }

    @Test public void anUnknownEmailsResetAndACancelledGoogleSignInStayOnLogIn() throws Exception {
        Activity auth = open(LoginFragment.class);
        type(auth, "nobody@example.com");
        click(auth, "Forgot password?");
        dialogSaying(context.getString(R.string.reset_pass_message));
        pressOk();
        dialogSaying("No account exists with this user name.");
        pressOk();

        // An empty result intent carries no account, so the activity stays on the log-in form and
        // starts nothing.
        googleSignIn(auth, "Log in with Google", new Intent());
        assertTrue(shown(auth) instanceof LoginFragment);
        // Whatever dialog came last, whether the dismissed error or a progress dialog, none may be
        // left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(auth).getNextStartedActivity());
    }

    @Test public void googleSignsUpAndLogsInAndFacebookOpensItsLogIn() throws Exception {
        // The result carries the email and given-name keys defined by GoogleSignInApi. The same
        // account signs up first and then logs in.
        Intent account = new Intent().putExtra(GoogleSignInApi.EXTRA_EMAIL, "gus@example.com")
                .putExtra(GoogleSignInApi.EXTRA_GIVEN_NAME, "Gus");
        Activity auth = open(SignUpFragment.class);
        googleSignIn(auth, "Sign up with Google", account);
        dialogSaying(context.getString(R.string.sign_up_success_msg));
        pressOk();
        googleSignIn(auth, "Log in with Google", account);
        assertEquals(UpdateActivity.class.getName(), startedScreen());
        // The given name from the Google result becomes the session user's first name.
        assertEquals("Gus", SessionData.getInstance().getUserData().getFirstName());

        Activity again = open(LoginFragment.class);
        // For Facebook, the test only checks that FacebookActivity is started; no result is fed
        // back.
        described(again.getWindow().getDecorView(), "Log in with Facebook").performClick();
        assertEquals("com.facebook.FacebookActivity",
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void termsAndPrivacyLinksOpenTheirPagesInABrowser() throws Exception {
        // The line is built from the same format string and link texts that the screen uses, so
        // find can match its full text.
        String line = context.getString(R.string.terms_privacy_msg,
                context.getString(R.string.terms_of_service), context.getString(R.string.privacy_policy));
        List<String> opened = new ArrayList<>();
        for (Class<?> screen : Arrays.asList(LoginFragment.class, SignUpFragment.class)) {
            Activity auth = open(screen);
            TextView terms = (TextView) find(auth.getWindow().getDecorView(), line);
            Spanned text = (Spanned) terms.getText();
            // Each clickable span is fired directly, and the URL of the ACTION_VIEW intent it
            // starts is recorded next to the span's own text.
            for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
                link.onClick(terms);
                Intent browser = shadowOf(auth).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, browser.getAction());
                opened.add(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link))
                        + " " + browser.getDataString());
            }
        }
        // The log-in form's links come first and the sign-up form's second. The two forms point at
        // different hosts, so both the order and the hosts are checked.
        assertEquals(Arrays.asList(
                "Terms of Service https://www.hotspotapp.example/terms-of-use/",
                "Privacy Policy https://www.hotspotapp.example/privacy-policy/",
                "Terms of Service https://www.hotspot-app.example/terms-of-use/",
                "Privacy Policy https://www.hotspot-app.example/privacy-policy/"), opened);
    }

    private Activity open(Class<?> screen) throws Exception {
        // The fragment class name in the intent decides which form the activity shows.
        return launch(AuthenticationActivity.getStartIntent(context, screen.getName()));
    }

    /** Types the texts into the shown fields, in their order on the screen. */
    private static void type(Activity activity, String... texts) {
        // Fields are collected depth-first. Passing more texts than there are shown fields throws
        // IndexOutOfBoundsException, and passing fewer leaves the remaining fields untouched.
        List<EditText> fields = new ArrayList<>();
        fields(activity.getWindow().getDecorView(), fields);
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
        // Idling the main looper lets text watchers and binding updates run before the caller
        // checks a button.
        shadowOf(getMainLooper()).idle();
    }

    private static void fields(View view, List<EditText> found) {
        // Only shown EditTexts count, so fields of a hidden form are skipped. An EditText is never
        // searched for children.
        if (view instanceof EditText && view.isShown()) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Taps the Google image and answers the sign-in screen with the account. */
    private static void googleSignIn(Activity auth, String image, Intent account) {
        described(auth.getWindow().getDecorView(), image).performClick();
        // The click starts sign-in for a result. Robolectric lists that start in both the
        // for-result queue and the plain queue, so both are popped to keep later
        // getNextStartedActivity calls from seeing it.
        Intent signIn = shadowOf(auth).getNextStartedActivityForResult().intent;
        shadowOf(auth).getNextStartedActivity(); // the same start, listed among the started ones too
        // The code is always RESULT_OK; whether sign-in goes on depends only on the extras in the
        // account intent.
        shadowOf(auth).receiveResult(signIn, Activity.RESULT_OK, account);
        shadowOf(getMainLooper()).idle();
    }

    /** Waits for a shown alert dialog whose message holds the text. */
    private static AlertDialog dialogSaying(String text) throws Exception {
        // The check is repeated until the latest dialog is a showing AlertDialog whose message
        // contains the text. A contains match allows a server message to hold extra words.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                        .getText().toString().contains(text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String startedScreen() throws Exception {
        // A one-element array lets the lambda keep the intent it popped. Each poll removes one
        // intent from the application's queue, so the first non-null one is the result.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }
}
