/*
 * Maps the user record by its JSON keys. Every field is a nullable object, so a key missing from
 * the JSON leaves that field null rather than giving it a default. All fields but sessionToken
 * have a getter and setter.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it, also stored as JSON in the preferences. The Boolean
 * getters return null when the server omitted the key.
 */
public class UserData {

    /**
     * A string, so an id sent as a number must still come back through Gson as text.
     */
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    /**
     * Boxed Boolean so an absent key stays distinct from false.
     */
    @SerializedName("ageVerified")
    @Expose
    private Boolean ageVerified;
    @SerializedName("accountStatus")
    @Expose
    private Boolean accountStatus;
    @SerializedName("sharingStatus")
    @Expose
    private Boolean sharingStatus;
    /**
     * No setter: only Gson can fill it, from the reply or from stored JSON.
     */
    @SerializedName("sessionToken")
    @Expose
    private String sessionToken;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    /**
     * Unboxing the result into a boolean throws NullPointerException when the key was missing.
     */
    public Boolean getAgeVerified() {
        return ageVerified;
    }

    public void setAgeVerified(Boolean ageVerified) {
        this.ageVerified = ageVerified;
    }

    public Boolean getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(Boolean accountStatus) {
        this.accountStatus = accountStatus;
    }

    /**
     * Same null case as getAgeVerified: check for null before unboxing.
     */
    public Boolean getSharingStatus() {
        return sharingStatus;
    }

    public void setSharingStatus(Boolean sharingStatus) {
        this.sharingStatus = sharingStatus;
    }

    public String getSessionToken() {
        return sessionToken;
    }

}
