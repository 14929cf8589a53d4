/*
 * Toast and keyboard calls use the attached context or activity. Progress, dialogs and finish go
 * through host(), which casts the activity to BaseViewModel.DataListener. All of these calls need
 * the fragment to be attached.
 */
package com.lanlara.app.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.viewmodel.BaseViewModel;

/**
 * Base of the app's fragments: keeps the context from onAttach and offers the DataListener
 * methods that a support Fragment lacks, handing progress, dialogs and finish to the host activity.
 */
public class BaseFragment extends Fragment {

    /**
     * Null until onAttach; it keeps the last attached context afterwards, since nothing clears it.
     */
    protected Context context;

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void setTitle(String title) {
        // getActivity is null before attach and after detach, so these calls are only valid while
        // the fragment is attached.
        getActivity().setTitle(title);
    }

    public void setResult(int resultCode) {
        getActivity().setResult(resultCode);
    }

    public void hideKeyBoard() {
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showProgress() {
        host().showProgress();
    }

    public void hideProgress() {
        host().hideProgress();
    }

    public void showAlertDialog(String title, String msg, boolean cancelable, String positiveBtn,
            String negativeBtn, AlertDialogHandler alertDialogHandler) {
        host().showAlertDialog(title, msg, cancelable, positiveBtn, negativeBtn, alertDialogHandler);
    }

    public void finish() {
        host().finish();
    }

    /**
     * The host activity must implement BaseViewModel.DataListener, as BaseActivity does; otherwise
     * the cast throws ClassCastException.
     */
    private BaseViewModel.DataListener host() {
        return (BaseViewModel.DataListener) getActivity();
    }
}
