/*
 * View model with no state or behaviour beyond BaseViewModel.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;

public class HotspotListViewmodel extends BaseViewModel {

    public HotspotListViewmodel(Context context) {
        super(context);
    }
}
