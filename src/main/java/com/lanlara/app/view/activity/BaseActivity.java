/*
 * Implements the progress, dialog, toast, title and keyboard callbacks on the activity itself, so
 * any subclass passed as a BaseViewModel.DataListener serves these calls; getActivity returns the
 * activity for calls that need one. Each activity creates one progress dialog lazily and reuses it
 * across show and hide calls.
 */
package com.lanlara.app.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.BaseViewModel;

/**
 * Base of the app's activities: the DataListener methods that an activity does not inherit.
 */
public class BaseActivity extends AppCompatActivity implements BaseViewModel.DataListener {

    /**
     * Null until the first showProgress; later calls reuse the same dialog.
     */
    private ProgressDialog progressDialog;

    @Override public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            // Back and outside taps cannot dismiss it; only hideProgress does.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override public void hideProgress() {
        // Calling hideProgress before any showProgress does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null negativeBtn gives a dialog with only the positive button. alertDialogHandler is
     * called on each click, so it must not be null.
     */
    @Override public void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
            String negativeBtn, final AlertDialogHandler alertDialogHandler) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(positiveBtn, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        alertDialogHandler.onPositiveButtonClicked();
                    }
                });
        if (negativeBtn != null) {
            builder.setNegativeButton(negativeBtn, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    alertDialogHandler.onNegativeButtonClicked();
                }
            });
        }
        builder.show();
    }

    @Override public FragmentActivity getActivity() {
        return this;
    }

    /**
     * Takes a String to match the listener and passes it on to Activity.setTitle(CharSequence).
     */
    @Override public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override public void hideKeyBoard() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
