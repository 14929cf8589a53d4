/*
 * Subclasses take the context in their constructor and reach their host through a DataListener
 * sub-interface covering progress, dialogs, toasts, activity launches, title, result and keyboard.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.lanlara.app.util.handler.AlertDialogHandler;

/**
 * Base of the view models: holds the context and declares what every host screen offers.
 */
public class BaseViewModel {

    /**
     * Protected so subclasses read it directly; it is whatever the constructor received.
     */
    protected Context context;

    public BaseViewModel(Context context) {
        this.context = context;
    }

    /**
     * startActivity, both startActivityForResult overloads and getActivity match methods the
     * support Fragment already has, so a Fragment host gets them without writing them.
     */
    public interface DataListener {
        void showProgress();

        void hideProgress();

        void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
                String negativeBtn, AlertDialogHandler alertDialogHandler);

        void finish();

        void startActivity(Intent intent);

        void startActivityForResult(Intent intent, int requestCode);

        /**
         * options may be null, as the annotation allows.
         */
        void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options);

        FragmentActivity getActivity();

        void showToast(String message);

        void setTitle(String title);

        void setResult(int resultCode);

        void hideKeyBoard();
    }
}
