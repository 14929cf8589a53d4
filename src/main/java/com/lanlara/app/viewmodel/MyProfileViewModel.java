/*
 * Backs a profile edit screen by loading the signed-in user from SessionData into observable
 * fields. A missing phone number is filled with the SIM's dialling prefix, and a missing address
 * is filled by reverse geocoding the session location. Each text watcher and the checkbox listener
 * stores its value and then calls validateFields, which enables the update button only when the
 * required values are present and differ from the stored profile. The update click sends a
 * UserData built from the trimmed fields through UserServiceImpl. On success it either restarts
 * MainActivity or shows home, depending on whether the user was age-verified when the screen
 * opened. The constructor reads the session at once, so SessionData must already hold user data.
 */
package com.lanlara.app.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlara.app.R;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.impl.UserServiceImpl;
import com.lanlara.app.util.SessionData;
import com.lanlara.app.util.SimpleTextWatcher;
import com.lanlara.app.util.handler.AlertDialogHandler;
import com.lanlara.app.view.activity.MainActivity;

import java.io.IOException;
import java.util.List;

public class MyProfileViewModel extends BaseViewModel {

    private ObservableField<String> firstNameObservable = new ObservableField<>("");
    private ObservableField<String> lastNameObservable = new ObservableField<>("");
    private ObservableField<String> emailObservable = new ObservableField<>("");
    private ObservableField<String> addressObservable = new ObservableField<>("");
    private ObservableField<String> phoneObservable = new ObservableField<>("");

    /**
     * Mirrors the age checkbox; it starts from the stored age-verified flag and is sent as the new
     * flag on update.
     */
    private ObservableField<Boolean> isChecked = new ObservableField<>(false);
    /**
     * VISIBLE shows the age-verification control only to users not yet verified.
     */
    private ObservableField<Integer> ageVerificationVisibility = new ObservableField<>(View.GONE);
    /**
     * Bound to the update button; it starts false and only validateFields changes it, so a freshly
     * opened screen has nothing to submit.
     */
    private ObservableField<Boolean> isBtnEnabled = new ObservableField<>(false);
    /**
     * Snapshot of the session user taken at construction; validateFields compares the inputs
     * against it and getUserData copies its user name and id.
     */
    private UserData userData;

    private MyProfileDataListener dataListener;
    /**
     * The age-verified flag as it was when the screen opened, kept so the success handler still
     * knows it after the checkbox has changed.
     */
    private boolean wasAgeVerified;

    public interface MyProfileDataListener extends BaseViewModel.DataListener {
        void showHome();
    }

    public MyProfileViewModel(Context context, MyProfileDataListener dataListener) {
        super(context);
        this.dataListener = dataListener;
        setValues();
    }

    private void setValues() {
        userData = SessionData.getInstance().getUserData();
        wasAgeVerified = userData.getAgeVerified();
        // A null first name becomes "" because validateFields and getUserData call trim on it; the
        // last name is checked for null where it is read.
        firstNameObservable.set(userData.getFirstName() == null ? "" : userData.getFirstName());
        lastNameObservable.set(userData.getLastName());
        emailObservable.set(userData.getUserName());
        getUserAddress();
        // With no stored number the field starts with the SIM's dialling prefix, such as "+44", so
        // the user only types the rest.
        phoneObservable.set(userData.getContactNumber() == null ? getCountryCode() : userData.getContactNumber());
        isChecked.set(userData.getAgeVerified());
        if (userData.getAgeVerified())
            ageVerificationVisibility.set(View.GONE);
        else {
            ageVerificationVisibility.set(View.VISIBLE);
        }
    }

    /**
     * A stored address takes priority; otherwise, if the session has a location, the address is
     * looked up in the background; with neither, the field keeps its current value.
     */
    private void getUserAddress() {
        final SessionData sessionData = SessionData.getInstance();
        if (sessionData.getUserData().getAddress() != null)
            addressObservable.set(sessionData.getUserData().getAddress());
        else if (sessionData.getLocation() != null) {
            final Geocoder geocoder = new Geocoder(context);
            // Reverse geocoding blocks, so it runs off the main thread
            new Thread(new Runnable() {
                public void run() {
                    try {
                        String addressStr = "";
                        // Asks for at most one result for the session coordinates.
                        final List<Address> addressList = geocoder.getFromLocation(
                                sessionData.getLocation().getLatitude(), sessionData.getLocation().getLongitude(), 1);
                        if (addressList != null && !addressList.isEmpty()) {
                            Address address = addressList.get(0);
                            // Joins every line of the first match with ", ", so the lines "1 Main
                            // St" and "Springfield" give "1 Main St, Springfield".
                            int maxLineIndex = address.getMaxAddressLineIndex();
                            for (int i = 0; i <= maxLineIndex; i++) {
                                addressStr += address.getAddressLine(i);
                                if (i < maxLineIndex)
                                    addressStr += ", ";
                            }
                        }
                        // Copied into a final local so the posted Runnable can capture it; an
                        // empty result still sets the field to "".
                        final String finalAddressStr = addressStr;
                        // The observable is set on the main looper because it drives bound views.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                addressObservable.set(finalAddressStr);
                            }
                        });
                    } catch (IOException e) {
                        // A failed lookup leaves the address field unchanged.
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }


    /**
     * Each watcher returned here and below stores the new text before revalidating, so
     * validateFields always reads the current input.
     */
    public TextWatcher onFirstNameChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String sequence) {
                firstNameObservable.set(sequence);
                validateFields();
            }
        };
    }

    public TextWatcher onLastNameChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String sequence) {
                lastNameObservable.set(sequence);
                validateFields();
            }
        };
    }

    public TextWatcher onAddressChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String sequence) {
                addressObservable.set(sequence);
                validateFields();
            }
        };
    }

    public TextWatcher onPhoneChanged() {
        return new SimpleTextWatcher() {
            @Override
            protected void onValueChanged(String sequence) {
                phoneObservable.set(sequence);
                validateFields();
            }
        };
    }

    public CompoundButton.OnCheckedChangeListener onCheckChanged() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Qualified with the outer class because the parameter shadows the field of the
                // same name.
                MyProfileViewModel.this.isChecked.set(isChecked);
                validateFields();
            }
        };
    }

    public View.OnClickListener onUpdateClick() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateProfile();
            }
        };
    }

    private void updateProfile() {
        // Progress is shown before the request, and both callbacks hide it.
        dataListener.showProgress();
        UserServiceImpl.getInstance().executeUpdateUserRequest(context, getUserData(),
                new Response.Listener<SignupResponse>() {
                    @Override
                    public void onResponse(SignupResponse response) {
                        dataListener.hideProgress();
                        // Only status "0" counts as success and shows the confirmation dialog.
                        if (response.getStatusCode().equalsIgnoreCase("0")) {
                            dataListener.showAlertDialog(context.getString(R.string.success_txt),
                                    context.getString(R.string.update_success_msg),
                                    false, context.getString(R.string.ok_txt), null,
                                    new AlertDialogHandler() {
                                        @Override
                                        public void onPositiveButtonClicked() {
                                            // A user who was not verified on entry gets a fresh
                                            // MainActivity and this screen closes; an already
                                            // verified user is just sent home.
                                            if(!wasAgeVerified) {
                                                dataListener.startActivity(MainActivity.getStartIntent(context));
                                                dataListener.finish();
                                            }
                                            else
                                                dataListener.showHome();
                                        }
                                    });
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dataListener.hideProgress();
                        // The Volley error message is shown as is under a fixed "Error" title, and
                        // the dialog's OK does nothing further.
                        dataListener.showAlertDialog("Error", error.getMessage(),
                                false, context.getString(R.string.ok_txt), null, new AlertDialogHandler() {
                                    @Override
                                    public void onPositiveButtonClicked() {

                                    }
                                });
                    }
                });

    }

    /**
     * Builds a new object rather than editing the session one, so the snapshot keeps the old
     * values for later comparisons.
     */
    private UserData getUserData() {
        UserData userData = new UserData();
        userData.setFirstName(firstNameObservable.get().trim());
        // The last name can be null from the stored profile, so it falls back to "".
        userData.setLastName((lastNameObservable.get() != null) ? lastNameObservable.get().trim() : "");
        userData.setEmail(emailObservable.get().trim());
        userData.setAddress(addressObservable.get().trim());
        userData.setContactNumber(phoneObservable.get().trim());
        // User name and id come from the snapshot, not from editable fields.
        userData.setUserName(this.userData.getUserName());
        userData.setAgeVerified(isChecked.get());
        userData.setUserId(this.userData.getUserId());
        return userData;
    }

    protected void validateFields() {
        String firstName = firstNameObservable.get().trim();
        String phone = phoneObservable.get().trim();
        boolean ageVerified = isChecked.get();
        // An already verified user counts as verified even with the box cleared, since the
        // checkbox is hidden for them.
        if (this.userData.getAgeVerified())
            ageVerified = true;
        // An empty first name or phone, or an unchecked box for an unverified user, disables the
        // button. Otherwise the comparison below ignores case, so editing only "ann" to "Ann"
        // keeps it off, while a null last name or address counts as a change.
        if(firstName.isEmpty() || phone.isEmpty() || !ageVerified)
            isBtnEnabled.set(false);
        else {
            // Only enable the button when something differs from the stored profile
            if(firstName.equalsIgnoreCase(this.userData.getFirstName()) &&
                    lastNameObservable.get() != null && lastNameObservable.get().trim().equalsIgnoreCase(this.userData.getLastName()) &&
                    phone.equalsIgnoreCase(this.userData.getContactNumber()) &&
                    addressObservable.get() != null && addressObservable.get().trim().equalsIgnoreCase(this.userData.getAddress()) &&
                    ageVerified == this.userData.getAgeVerified())
                isBtnEnabled.set(false);
            else
                isBtnEnabled.set(true);
        }
    }

    public ObservableField<String> getFirstNameObservable() {
        return firstNameObservable;
    }

    public ObservableField<String> getLastNameObservable() {
        return lastNameObservable;
    }

    public ObservableField<String> getEmailObservable() {
        return emailObservable;
    }

    public ObservableField<String> getAddressObservable() {
        return addressObservable;
    }

    public ObservableField<String> getPhoneObservable() {
        return phoneObservable;
    }

    public ObservableField<Boolean> getIsChecked() {
        return isChecked;
    }

    public ObservableField<Integer> getAgeVerificationVisibility() {
        return ageVerificationVisibility;
    }

    public ObservableField<Boolean> getIsBtnEnabled() {
        return isBtnEnabled;
    }


    /**
     * Reruns the address lookup, for example after the session location becomes available; a
     * stored address still wins.
     */
    public void setAddress() {
        getUserAddress();
    }

    // Looks up the dialling prefix for the SIM's country in the "code,ISO" entries of R.array.CountryCodes
    public String getCountryCode() {
        String dialingCode = "";
        TelephonyManager manager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM ISO code is upper-cased to match the entries; a SIM ISO "gb" matches an entry
        // "44,GB" and yields "+44".
        String countryIso = manager.getSimCountryIso().toUpperCase();
        String[] countryCodes = context.getResources().getStringArray(R.array.CountryCodes);
        for(int i=0;i<countryCodes.length;i++){
            String[] codeAndIso = countryCodes[i].split(",");
            // Each entry is split on the comma, with index 0 the code and index 1 the ISO; the
            // first match ends the search.
            if(codeAndIso[1].trim().equals(countryIso.trim())){
                dialingCode = codeAndIso[0];
                break;
            }
        }
        // With no matching entry the result is just "+".
        return "+" + dialingCode;
    }
}
