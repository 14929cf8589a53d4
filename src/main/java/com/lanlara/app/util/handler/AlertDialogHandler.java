package com.lanlara.app.util.handler;

/**
 * Callbacks for the buttons of an alert dialog; the negative button does nothing unless
 * overridden.
 */
public abstract class AlertDialogHandler {

    /**
     * Every dialog has a positive button, so every handler must implement this.
     */
    public abstract void onPositiveButtonClicked();

    public void onNegativeButtonClicked() {
    }

}
