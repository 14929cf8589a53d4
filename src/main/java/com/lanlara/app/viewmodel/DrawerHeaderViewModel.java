package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;

import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.util.SessionData;

/**
 * Drawer header: name, e-mail and account status of the session user, the status in green when
 * the account is verified and in red otherwise.
 */
public class DrawerHeaderViewModel extends BaseViewModel {

    /**
     * Opaque ARGB values for the status background.
     */
    private static final int COLOR_VERIFIED = 0xFF388E3C;
    private static final int COLOR_NOT_VERIFIED = 0xFFD32F2F;

    private ObservableField<String> fullName = new ObservableField<>("");
    private ObservableField<String> email = new ObservableField<>("");
    private ObservableField<String> status = new ObservableField<>("");
    /**
     * Starts as not verified; only the verified branch below changes it.
     */
    private ObservableField<Integer> statusBackground = new ObservableField<>(COLOR_NOT_VERIFIED);

    public DrawerHeaderViewModel(Context context) {
        super(context);
        // A session user must be set before this is built; its fields are read directly.
        UserData userData = SessionData.getInstance().getUserData();
        String firstName = userData.getFirstName() != null ? userData.getFirstName() : "";
        String lastName = userData.getLastName() != null ? userData.getLastName() : "";
        // trim drops the joining space when a part is missing: first "Test" and last null give
        // "Test".
        fullName.set((firstName + " " + lastName).trim());
        // Users who signed up with an e-mail only have it as their user name.
        email.set(userData.getEmail() != null ? userData.getEmail() : userData.getUserName());
        if (userData.getAccountStatus()) {
            status.set("Verified");
            statusBackground.set(COLOR_VERIFIED);
        } else {
            status.set("Not verified");
        }
    }

    public ObservableField<String> getFullName() {
        return fullName;
    }

    public ObservableField<String> getEmail() {
        return email;
    }

    public ObservableField<String> getStatus() {
        return status;
    }

    public ObservableField<Integer> getStatusBackground() {
        return statusBackground;
    }
}
