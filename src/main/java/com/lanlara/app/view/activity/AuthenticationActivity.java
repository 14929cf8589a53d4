/*
 * Builds the Google and Facebook sign-in clients in onCreate, then shows the screen named by the
 * start intent. Google results come back through onActivityResult under RC_GOOGLE_SIGN_IN. Every
 * other result goes to Facebook's CallbackManager, whose success callback asks the Graph API for
 * the profile. Both paths end in signIn, which packs the e-mail and names into a LoginModel and
 * passes it to whichever fragment the container holds at that moment.
 */
package com.lanlara.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lanlara.app.R;
import com.lanlara.app.databinding.ActivityAuthenticationBinding;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.view.fragment.LoginFragment;
import com.lanlara.app.view.fragment.SignUpFragment;
import com.lanlara.app.viewmodel.AuthenticationViewModel;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Hosts the log-in and sign-up screens and runs Google and Facebook sign-in for them: the account
 * found is handed to the shown screen, which logs in (LoginFragment) or signs up (SignUpFragment).
 */
public class AuthenticationActivity extends BaseActivity
        implements LoginFragment.OnFragmentInteractionListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Intent extra key that carries the first screen's class name; only onCreate reads it.
     */
    private static final String FRAGMENT = "FRAGMENT";
    /**
     * Request code that marks a Google sign-in result in onActivityResult; any other code is
     * treated as Facebook's.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    private ActivityAuthenticationBinding binding;
    /**
     * The activity manages this client through enableAutoManage, so it connects and disconnects
     * with the activity's lifecycle and needs no explicit connect call.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Receives the activity results of a Facebook log-in; it must be the one registered with
     * LoginManager for onSuccess to fire.
     */
    private CallbackManager callbackManager;

    /**
     * @param fragmentClassName class name of the first screen, LoginFragment or SignUpFragment
     */
    public static Intent getStartIntent(Context context, String fragmentClassName) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.putExtra(FRAGMENT, fragmentClassName);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        binding.setViewModel(new AuthenticationViewModel(this));

        // requestEmail is what makes account.getEmail() return an address, which signIn uses as
        // the user name.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        callbackManager = CallbackManager.Factory.create();
        // Registered once per activity instance; a cancelled log-in is ignored, and an error only
        // shows its message.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override public void onSuccess(LoginResult loginResult) {
                fetchFacebookProfile(loginResult);
            }

            @Override public void onCancel() {
            }

            @Override public void onError(FacebookException error) {
                showToast(error.getMessage());
            }
        });

        // The intent must carry a fragment class name, as getStartIntent puts it;
        // Fragment.instantiate builds the fragment through its no-argument constructor.
        replaceFragment(Fragment.instantiate(this, getIntent().getStringExtra(FRAGMENT)));
    }

    /**
     * No back stack entry is added, so Back leaves the activity instead of returning to the
     * previous screen.
     */
    @Override public void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(binding.container.getId(), fragment)
                .commit();
    }

    @Override public void googleSignIn() {
        startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(googleApiClient), RC_GOOGLE_SIGN_IN);
    }

    @Override public void fbLogin() {
        // The email permission lets the Graph request in fetchFacebookProfile read the address.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // A failed or cancelled sign-in has isSuccess false, and nothing further happens.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                // Only the Google path sets this flag; the Facebook path reaches signIn without
                // it.
                SessionData.getInstance().setGoogleLogin(true);
                signIn(account.getEmail(), account.getGivenName(), account.getFamilyName());
            }
        } else {
            // Forwarding here is what triggers the FacebookCallback registered in onCreate.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the e-mail and names of the Facebook account that just logged in.
     */
    private void fetchFacebookProfile(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            // optString gives "" for a field the response lacks, for example an
                            // account without an e-mail, so signIn receives empty strings rather
                            // than null.
                            signIn(object.optString("email"), object.optString("first_name"),
                                    object.optString("last_name"));
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only these three fields are requested, and they are exactly the ones the callback reads.
        parameters.putString("fields", "email,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Hands the account to the shown screen: the log-in screen logs in with it, the sign-up screen
     * signs up with it.
     */
    private void signIn(String email, String firstName, String lastName) {
        LoginModel loginModel = new LoginModel();
        loginModel.setUserName(email);
        loginModel.setFirstName(firstName);
        loginModel.setLastName(lastName);
        // The target is chosen at call time. If the user switched screens while the request ran,
        // the account goes to the screen shown now; if neither screen is shown, it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(binding.container.getId());
        if (fragment instanceof LoginFragment) {
            ((LoginFragment) fragment).googleLogin(loginModel);
        } else if (fragment instanceof SignUpFragment) {
            ((SignUpFragment) fragment).googleLogin(loginModel);
        }
    }

    /**
     * The auto-managed client calls this when it cannot connect; nothing is done with the result.
     */
    @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }
}
