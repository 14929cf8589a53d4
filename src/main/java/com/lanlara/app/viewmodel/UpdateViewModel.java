/*
 * Adds nothing to the base view model beyond a constructor that passes on the context.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;

public class UpdateViewModel extends BaseViewModel {
    public UpdateViewModel(Context context) {
        super(context);
    }
}
