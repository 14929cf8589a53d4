/*
 * Backs the sign-up screen through data binding. Three text watchers copy the email, password and
 * confirmation into observable fields and re-run validation, and validation sets whether the
 * sign-up button is enabled. A sign-up click builds a request from the current fields and passes
 * it to the login service singleton. googleLogin sends a request built from a LoginModel through
 * the same signUp path. Progress, alerts, navigation, activity launches and the Google and
 * Facebook flows all go through the SignUpDataListener given to the constructor.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.SignupRequest;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.service.impl.LoginServiceImpl;
import com.lanlara.app.util.SimpleTextWatcher;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.fragment.LoginFragment;

public class SignUpViewModel extends BaseViewModel {

    /**
     * Set once in the constructor and not changed afterwards; the layout binds it as the terms
     * text.
     */
    private ObservableField<SpannableString> termsAndPrivacyObservable = new ObservableField<>();
    /**
     * The three text fields start as "" rather than null, so validateCredentials can call trim,
     * isEmpty and equals before anything is typed.
     */
    private ObservableField<String> emailObservable = new ObservableField<>("");
    private ObservableField<String> passwordObservable = new ObservableField<>("");
    private ObservableField<String> cnfPasswordObservable = new ObservableField<>("");
    /**
     * Starts false, so the button stays disabled until an edit passes validation.
     */
    private ObservableField<Boolean> isBtnEnabled = new ObservableField<>(false);
    /**
     * Without a LinkMovementMethod on the TextView, the ClickableSpans are drawn but ignore taps;
     * the setMovementMethod adapter below applies it.
     */
    private ObservableField<MovementMethod> linkMovementMethod = new ObservableField<>(LinkMovementMethod.getInstance());
    /**
     * Every click and network callback uses this without a null check, so the constructor's
     * argument must be non-null.
     */
    private SignUpDataListener dataListener;

    /**
     * Adds three navigation hooks to the base listener. Progress, alert dialog, startActivity and
     * finish calls made on dataListener come from DataListener itself.
     */
    public interface SignUpDataListener extends DataListener
    {
        void googleSignIn();

        void replaceFragment(Fragment fragment);

        void fbSignIn();
    }

    public SignUpViewModel(Context context, SignUpDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        // The message is formatted with the two link names inserted, so getTermsPrivacySpannable
        // can find each one by indexOf.
        termsAndPrivacyObservable.set(getTermsPrivacySpannable(context.getString(
                R.string.terms_privacy_msg, context.getString(R.string.terms_of_service),
                context.getString(R.string.privacy_policy))));
    }

    public ObservableField<MovementMethod> getLinkMovementMethod() {
        return linkMovementMethod;
    }

    /**
     * Data binding calls this static adapter for a TextView attribute android:movement_method,
     * passing the bound value, such as the field from getLinkMovementMethod.
     */
    @BindingAdapter("android:movement_method")
    public static void setMovementMethod(TextView view, MovementMethod movementMethod) {

        view.setMovementMethod(movementMethod);
    }

    /**
     * Places one ClickableSpan over each link name in the text. Both spans draw blue without
     * underline, and each opens its page through showWebPage.
     */
    private SpannableString getTermsPrivacySpannable(String text) {

        SpannableString spannableString = new SpannableString(text);

        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showWebPage("https://www.hotspot-app.example/terms-of-use/");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The base call applies the default link style first; the next two lines then
                // replace its underline and colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.BLUE);
            }
        };
        // The links cover the two names where the formatted terms_privacy_msg put them, in any
        // wording or translation.
        String terms = context.getString(R.string.terms_of_service);
        int termsStart = text.indexOf(terms);
        // The span covers start up to start + length, end exclusive; e.g. a 16-character name
        // found at index 10 covers indices 10 to 25.
        spannableString.setSpan(termsClickableSpan, termsStart, termsStart + terms.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showWebPage("https://www.hotspot-app.example/privacy-policy/");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.BLUE);
            }
        };
        String privacy = context.getString(R.string.privacy_policy);
        // indexOf returns the first occurrence, so only the first copy of the name becomes a link.
        int privacyStart = text.indexOf(privacy);
        spannableString.setSpan(privacyClickableSpan, privacyStart, privacyStart + privacy.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * An ACTION_VIEW intent with a web URI lets the system choose an app to show it. It is started
     * through the listener, because the view model holds only a Context.
     */
    private void showWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        dataListener.startActivity(intent);
    }

    /**
     * Returns a new listener on each call. The Google flow itself is left to the listener.
     */
    public View.OnClickListener onGoogleClick()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleSignIn();
            }
        };
    }
    public View.OnClickListener onFbClick()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dataListener.fbSignIn();

            }
        };
    }
    private void googleSignIn() {
        dataListener.googleSignIn();
    }

    public ObservableField<SpannableString> getTermsAndPrivacyObservable() {
        return termsAndPrivacyObservable;
    }

    /**
     * The button is enabled only when the email, trimmed as it is sent, and the password are
     * non-empty and the confirmation matches exactly.
     */
    private void validateCredentials() {
        if (!emailObservable.get().trim().isEmpty() && !passwordObservable.get().isEmpty() &&
                passwordObservable.get().equals(cnfPasswordObservable.get())) {
            isBtnEnabled.set(true);
        } else {
            isBtnEnabled.set(false);
        }
    }

    public TextWatcher onEmailChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String newValue) {
                // The field is updated before validating, so validateCredentials sees the new
                // value rather than the previous one.
                emailObservable.set(newValue);
                validateCredentials();
            }
        };
    }

    public TextWatcher onPasswordChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String newValue) {
                passwordObservable.set(newValue);
                validateCredentials();
            }
        };
    }

    public TextWatcher onCnfPasswordChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String newValue) {
                cnfPasswordObservable.set(newValue);
                validateCredentials();
            }
        };
    }

    public View.OnClickListener onLoginClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps this screen for a new LoginFragment through the listener.
                dataListener.replaceFragment(LoginFragment.newInstance());
            }
        };
    }

    public View.OnClickListener onSignUpClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is built at click time, so it carries the field values as they are
                // at that moment.
                signUp(getSignUpRequest());
            }
        };
    }

    private void signUp(SignupRequest signupRequest) {
        // Progress is shown before the asynchronous call and hidden again in both the success and
        // error callbacks.
        dataListener.showProgress();
        LoginServiceImpl.getInstance().executeSignupRequest(context,signupRequest, new Response.Listener<SignupResponse>() {
            @Override
            public void onResponse(SignupResponse signupResponse) {
                dataListener.hideProgress();
                // Only a status code equal to "0", compared ignoring case, shows the success
                // dialog. For any other code, progress is hidden and nothing else is shown.
                if(signupResponse.getStatusCode().equalsIgnoreCase("0"))
                {
                    dataListener.showAlertDialog(context.getString(R.string.success_txt), context.getString(R.string.sign_up_success_msg),
                            false, context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    // Confirming the success dialog moves to the login screen.
                                    dataListener.replaceFragment(LoginFragment.newInstance());
                                }

                            });
                }



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataListener.hideProgress();
                // The dialog body is the VolleyError message. Its positive handler below does
                // nothing.
                dataListener.showAlertDialog(context.getString(R.string.error),error.getMessage(),
                        false, context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                            @Override
                            public void onPositiveButtonClicked() {

                            }

                        });
            }
        });
    }

    /**
     * The user name is the trimmed email. The confirmation is only used for validation and is not
     * sent.
     */
    private SignupRequest getSignUpRequest() {
        SignupRequest signupRequest = new SignupRequest();
        signupRequest.setUserName(emailObservable.get().trim());
        signupRequest.setPassword(passwordObservable.get());
        return signupRequest;
    }

    public ObservableField<String> getEmailObservable() {
        return emailObservable;
    }

    public ObservableField<String> getPasswordObservable() {
        return passwordObservable;
    }

    public ObservableField<String> getCnfPasswordObservable() {
        return cnfPasswordObservable;
    }

    public ObservableField<Boolean> getIsBtnEnabled() {
        return isBtnEnabled;
    }

    /**
     * Uses the account user name as both user name and email, adds first and last names and sets
     * no password. Going through signUp means the same progress, dialogs and navigation apply.
     */
    public void googleLogin(LoginModel loginModel) {

        SignupRequest signupRequest = new SignupRequest();
        signupRequest.setUserName(loginModel.getUserName());
        signupRequest.setEmail(loginModel.getUserName());
        signupRequest.setFirstName(loginModel.getFirstName());
        signupRequest.setLastName(loginModel.getLastName());
        signUp(signupRequest);
    }
}
