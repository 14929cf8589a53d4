// Stand-in for Google Play services com.google.android.gms.auth.api.signin.GoogleSignInAccount (not
// served).
package com.google.android.gms.auth.api.signin;

/**
 * The Google account the user signed in with.
 */
public final class GoogleSignInAccount {

    private final String email;
    private final String givenName;
    private final String familyName;

    GoogleSignInAccount(String email, String givenName, String familyName) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }
}
