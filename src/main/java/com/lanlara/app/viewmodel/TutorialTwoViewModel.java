/*
 * Adds nothing to the base view model beyond passing on the context.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;

public class TutorialTwoViewModel extends BaseViewModel {
    public TutorialTwoViewModel(Context context) {
        super(context);
    }
}
