/*
 * Backs the login screen through data binding: observable fields hold the email, password, button
 * state and a terms-and-privacy message whose two names are clickable links, and the returned
 * listeners and text watchers are bound to the layout. Typing updates the fields and re-evaluates
 * whether the login button is enabled. Clicks either go to LoginServiceImpl (login or password
 * reset) or are forwarded to the LoginDataListener, which owns progress display, dialogs,
 * navigation and third-party sign-in. Network callbacks always hide the progress indicator before
 * showing a dialog or moving to another screen.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.BaseResponse;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.ResetPasswordRequest;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.service.impl.LoginServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.SimpleTextWatcher;
import com.lanlara.app.util.Utility;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.activity.MainActivity;
import com.lanlara.app.view.activity.UpdateActivity;
import com.lanlara.app.view.fragment.SignUpFragment;

/**
 * A {@link BaseViewModel} Class responsible for Login handling and validation
 */
public class LoginViewModel extends BaseViewModel {
    private static final String TAG = LoginViewModel.class.getSimpleName();
    /**
     * Built once in the constructor from already-formatted text, so it does not change if the
     * locale changes while this view model lives.
     */
    private ObservableField<SpannableString> termsAndPrivacyObservable = new ObservableField<>();
    private ObservableField<String> emailObservable = new ObservableField<>("");
    private ObservableField<String> passwordObservable = new ObservableField<>("");
    /**
     * Starts false and is only recomputed by validateCredentials, so the login button stays
     * disabled until both fields have been typed into.
     */
    private ObservableField<Boolean> isBtnEnabled = new ObservableField<>(false);
    /**
     * Bound through setMovementMethod below; without LinkMovementMethod on the TextView the
     * ClickableSpans draw but never receive taps.
     */
    private ObservableField<MovementMethod> linkMovementMethod = new ObservableField<>(LinkMovementMethod.getInstance());
    private LoginDataListener dataListener;

    /**
     * The terms and privacy names are substituted into terms_privacy_msg here, and
     * getTermsPrivacySpannable later searches for those same two strings to place the links.
     */
    public LoginViewModel(Context context, LoginDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        termsAndPrivacyObservable.set(getTermsPrivacySpannable(context.getString(R.string.terms_privacy_msg, context.getString(R.string.terms_of_service)
                , context.getString(R.string.privacy_policy))));
    }


    public ObservableField<MovementMethod> getLinkMovementMethod() {
        return linkMovementMethod;
    }

    /**
     * Attaches one ClickableSpan to each of the two names, finding each by its first occurrence in
     * the formatted message. SPAN_EXCLUSIVE_EXCLUSIVE stops the link from growing over text
     * inserted at its edges.
     */
    private SpannableString getTermsPrivacySpannable(String string) {
        SpannableString ss = new SpannableString(string);
        ClickableSpan termsClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                showWebPage("https://www.hotspotapp.example/terms-of-use/");
            }

            // Replaces the default link look: no underline, and plain blue instead of the theme's
            // link colour.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.BLUE);
            }
        };
        // The links cover the two names where the formatted terms_privacy_msg put them, in any
        // wording or translation.
        String terms = context.getString(R.string.terms_of_service);
        int termsStart = string.indexOf(terms);
        ss.setSpan(termsClickableSpan, termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same styling as the terms span, so both links look alike; only the opened page differs.
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showWebPage("https://www.hotspotapp.example/privacy-policy/");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.BLUE);
            }
        };
        String privacy = context.getString(R.string.privacy_policy);
        int privacyStart = string.indexOf(privacy);
        ss.setSpan(privacyClickableSpan, privacyStart, privacyStart + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    /**
     * Opens the page through the listener with a generic ACTION_VIEW intent, letting the system
     * choose which app shows it.
     */
    private void showWebPage(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        dataListener.startActivity(intent);
    }

    public ObservableField<SpannableString> getTermsAndPrivacyObservable() {
        return termsAndPrivacyObservable;
    }

    /**
     * Reads the email and password at click time, not when the listener is created, so the latest
     * typed values are sent.
     */
    public View.OnClickListener onLoginClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login(getLoginData());
            }
        };
    }

    public View.OnClickListener onFbButtonClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListener.fbLogin();
            }
        };
    }

    /**
     * The reset dialog asks for no address of its own; the positive button reuses whatever is
     * currently in the login email field.
     */
    public View.OnClickListener onForgotClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListener.showAlertDialog(context.getResources().getString(R.string.reset_password),
                        context.getResources().getString(R.string.reset_pass_message), true,
                        context.getResources().getString(R.string.ok_txt), context.getResources().getString(R.string.cancel),
                        new AlertDialogHandler() {
                            @Override
                            public void onPositiveButtonClicked() {
                                // The request is sent only when Utility.validate accepts the
                                // email; otherwise a short toast is shown and no progress
                                // indicator appears.
                                if (Utility.validate(emailObservable.get())){
                                    dataListener.showProgress();
                                    makeResetPasswordRequest(emailObservable.get());
                                }
                                else {
                                    Toast.makeText(context, "Enter Valid Email",Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
            }
        };
    }

    /**
     * Wraps the email as the user name of a ResetPasswordRequest. Status "0" leads to a
     * confirmation dialog, any other status shows the server's status message, and a network error
     * shows the error text.
     */
    private void makeResetPasswordRequest(String userName) {
        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest();
        resetPasswordRequest.setUserName(userName);
        LoginServiceImpl
                .getInstance()
                .executePasswordResetRequest(context,
                        resetPasswordRequest,
                        new Response.Listener<BaseResponse>() {
                            @Override
                            public void onResponse(BaseResponse response) {
                                // Hidden first on every path, matching the showProgress call made
                                // before this request was sent.
                                dataListener.hideProgress();
                                if (response.getStatusCode().equals("0"))
                                    dataListener.showAlertDialog("Reset Password",
                                            "Please check your email to reset password",true,
                                            "OK",null,new AlertDialogHandler() {
                                                @Override
                                                public void onPositiveButtonClicked() {

                                                }
                                            });
                                else
                                    dataListener.showAlertDialog(context.getString(R.string.error),
                                            response.getStatusMsg(),false,
                                            context.getString(R.string.ok_txt),null,new AlertDialogHandler() {
                                                @Override
                                                public void onPositiveButtonClicked() {

                                                }
                                            });
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dataListener.hideProgress();
                                dataListener.showAlertDialog(context.getString(R.string.error),
                                        error.getMessage(),false,
                                        context.getString(R.string.ok_txt),null,new AlertDialogHandler() {
                                            @Override
                                            public void onPositiveButtonClicked() {

                                            }
                                        });
                            }
                        });
    }

    /**
     * Shows progress, then sends the credentials. On an error callback the progress is hidden and
     * the error message is shown in a dialog.
     */
    public void login(LoginModel loginModel) {
        dataListener.showProgress();
        LoginServiceImpl.getInstance().executeLoginRequest(context, loginModel, new Response.Listener<SignupResponse>() {
            @Override
            public void onResponse(SignupResponse loginResponse) {
                dataListener.hideProgress();
                // Status is compared ignoring case, so "0" is the only success value and any other
                // code takes neither branch.
                if (loginResponse.getStatusCode().equalsIgnoreCase("0")) {
                    // Chooses the next screen from the session's user data: unverified age goes to
                    // UpdateActivity, verified goes straight to MainActivity.
                    if (!SessionData.getInstance().getUserData().getAgeVerified())
                        dataListener.startActivity(UpdateActivity.getStartIntent(context));
                    else {
                        dataListener.startActivity(MainActivity.getStartIntent(context));
                    }
                    // Called after the next activity is started, so the login screen is removed
                    // from the back stack once the user is in.
                    dataListener.finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataListener.hideProgress();
                dataListener.showAlertDialog(context.getString(R.string.error), error.getMessage()
                        , false, context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                            @Override
                            public void onPositiveButtonClicked() {

                            }
                        });
            }
        });
    }


    /**
     * Builds a new LoginModel on each call from the two observable fields, using the email as the
     * user name.
     */
    private LoginModel getLoginData() {
        LoginModel loginModel = new LoginModel();
        loginModel.setUserName(emailObservable.get());
        loginModel.setPassword(passwordObservable.get());
        return loginModel;
    }

    /**
     * Each change stores the new text and re-runs validateCredentials, so the button state follows
     * every keystroke.
     */
    public TextWatcher onEmailChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String newValue) {
                emailObservable.set(newValue);
                validateCredentials();
            }
        };
    }

    /**
     * Only checks that neither field is empty, with no format check. For example, email "a" with
     * password "" gives false, and email "a" with password "x" gives true.
     */
    private void validateCredentials() {
        if (!emailObservable.get().isEmpty() && !passwordObservable.get().isEmpty()) {
            isBtnEnabled.set(true);
        } else {
            isBtnEnabled.set(false);
        }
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


    public View.OnClickListener onGoogleClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleSignIn();
            }
        };
    }

    /**
     * Extends the shared listener with fragment access and the Facebook and Google sign-in entry
     * points, which run outside this view model.
     */
    public interface LoginDataListener extends DataListener {
        Fragment getFragment();

        void fbLogin();

        void googleSignIn();

        void replaceFragment(Fragment fragment);

        FragmentActivity getActivity();
    }


    /**
     * Lets a layout set "android:movement_method" on any TextView, for example with
     * getLinkMovementMethod, which plain data binding has no setter for.
     */
    @BindingAdapter("android:movement_method")
    public static void setMovementMethod(TextView view, MovementMethod method) {
        view.setMovementMethod(method);
    }

    private void googleSignIn() {
        dataListener.googleSignIn();
    }

    public ObservableField<String> getPasswordObservable() {
        return passwordObservable;
    }

    public ObservableField<String> getEmailObservable() {
        return emailObservable;
    }

    public ObservableField<Boolean> getIsBtnEnabled() {
        return isBtnEnabled;
    }

    /**
     * Swaps in a fresh sign-up fragment through the listener instead of starting a new activity.
     */
    public View.OnClickListener onSignUpClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListener.replaceFragment(SignUpFragment.newInstance());
            }
        };
    }
}
