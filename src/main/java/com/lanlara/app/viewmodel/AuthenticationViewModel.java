/*
 * Adds nothing to BaseViewModel; it only passes the context up.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;

public class AuthenticationViewModel extends BaseViewModel {
    public AuthenticationViewModel(Context context) {
        super(context);
    }
}
