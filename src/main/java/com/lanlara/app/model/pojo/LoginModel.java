/*
 * Carries the login request that Gson turns into JSON. It can hold a user name, password and
 * optional first and last names, and it is filled through setters.
 */
package com.lanlara.app.model.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the login request; the names are filled only for social sign-ins.
 */
public class LoginModel {

    /**
     * Gson writes this field under the key "userName", whatever the Java name is.
     */
    @SerializedName("userName")
    @Expose
    private String userName;
    /**
     * The password has a setter but no getter; Gson reads the field itself when it serializes, so
     * the password is still sent.
     */
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Left null unless set, and Gson by default leaves out null fields when it writes JSON.
     */
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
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

}
