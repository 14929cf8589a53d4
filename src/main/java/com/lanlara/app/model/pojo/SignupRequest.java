/*
 * Builds the signup request through setters alone; with no getters, Gson reads the five private
 * fields directly when it serializes.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the signup request; fields never set are left out of the JSON.
 */
public class SignupRequest {

    /**
     * "userName" and "email" are separate keys, so a caller has to set each one even when they
     * hold the same value.
     */
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * Written as given; nothing here hashes or checks it.
     */
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
