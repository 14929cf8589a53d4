/*
 * Keeps the context and a data listener and nothing else; it sends no requests and exposes no
 * bound state.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;

public class ShareGuestNetworkViewModel extends BaseViewModel {

    private ShareGuestNetworkDataListener dataListener;

    public interface ShareGuestNetworkDataListener extends BaseViewModel.DataListener {

    }

    public ShareGuestNetworkViewModel(Context context, ShareGuestNetworkDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }
}
