/*
 * Backs the try-again screen. Its click listener starts the splash activity again, which repeats
 * the location-settings check, without finishing this screen.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.view.View;

import com.lanlara.app.view.activity.SplashActivity;

public class TryAgainViewModel extends BaseViewModel {

    public interface TryAgainDataListener extends DataListener{

    }

    private TryAgainDataListener dataListener;

    public TryAgainViewModel(Context context, TryAgainDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
    }

    public View.OnClickListener tryAgain() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataListener.startActivity(SplashActivity.getStartIntent(context));
            }
        };
    }
}
