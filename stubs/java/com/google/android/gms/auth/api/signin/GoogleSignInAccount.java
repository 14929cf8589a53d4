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
    private final String displayName;

    GoogleSignInAccount(String email, String givenName, String familyName, String displayName) {
        this.email = email;
        this.givenName = givenName;
        this.familyName = familyName;
        this.displayName = displayName;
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

    public String getDisplayName() {
        return displayName;
    }
}
