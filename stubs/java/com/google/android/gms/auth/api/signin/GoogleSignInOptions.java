// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignInOptions (not
// served).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Api;

/**
 * What a Google sign-in asks for.
 */
public final class GoogleSignInOptions implements Api.ApiOptions.HasOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        /**
         * Ignored here; the real builder adds the e-mail to what sign-in asks for.
         */
        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
