package com.lanlara.app.model.service;

import android.preference.PreferenceManager;

import com.lanlara.app.ServerTest;
import com.lanlara.app.model.pojo.BaseResponse;
import com.lanlara.app.model.pojo.LoginModel;
import com.lanlara.app.model.pojo.LogoutRequest;
import com.lanlara.app.model.pojo.ResetPasswordRequest;
import com.lanlara.app.model.pojo.SignupRequest;
import com.lanlara.app.model.pojo.SignupResponse;
import com.lanlara.app.model.pojo.UserData;
import com.lanlara.app.model.service.impl.LoginServiceImpl;
import com.lanlara.app.model.service.impl.UserServiceImpl;
import com.lanlara.app.util.SessionData;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Sign-up, log-in, password reset, profile update and logout through the app's services. */
public class AccountServiceTest extends ServerTest {

    public static Reply signUp(android.content.Context context, String user, String password)
            throws Exception {
        SignupRequest request = new SignupRequest();
        request.setUserName(user);
        request.setPassword(password);
        Reply reply = new Reply();
        LoginServiceImpl.getInstance().executeSignupRequest(context, request, reply, reply);
        return reply.await();
    }

    public static Reply logIn(android.content.Context context, String user, String password)
            throws Exception {
        LoginModel model = new LoginModel();
        model.setUserName(user);
        model.setPassword(password);
        Reply reply = new Reply();
        LoginServiceImpl.getInstance().executeLoginRequest(context, model, reply, reply);
        return reply.await();
    }

    @Test public void signUpCreatesTheAccountOnce() throws Exception {
        Reply first = signUp(context, "ann@example.com", "secret12");
        assertEquals("0", ((SignupResponse) first.response).getStatusCode());

        Reply again = signUp(context, "ann@example.com", "other123");
        assertNull(again.response);
        assertTrue(again.error.getMessage(), again.error.getMessage().toLowerCase().contains("exists"));
    }

    @Test public void logInSetsTheSessionUserAndRefusesAWrongPassword() throws Exception {
        signUp(context, "bob@example.com", "secret12");

        Reply wrong = logIn(context, "bob@example.com", "nope");
        assertNotNull(wrong.error);
        assertNull(SessionData.getInstance().getUserData().getSessionToken());

        Reply ok = logIn(context, "bob@example.com", "secret12");
        assertNotNull(ok.response);
        UserData user = SessionData.getInstance().getUserData();
        assertEquals("bob@example.com", user.getUserName());
        assertNotNull(user.getSessionToken());
        assertFalse(user.getAgeVerified());
    }

    @Test public void passwordResetAnswersForKnownUsersOnly() throws Exception {
        signUp(context, "cat@example.com", "secret12");
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setUserName("cat@example.com");
        Reply known = new Reply();
        LoginServiceImpl.getInstance().executePasswordResetRequest(context, request, known, known);
        assertEquals("0", ((BaseResponse) known.await().response).getStatusCode());

        request.setUserName("nobody@example.com");
        Reply unknown = new Reply();
        LoginServiceImpl.getInstance().executePasswordResetRequest(context, request, unknown, unknown);
        assertFalse("0".equals(((BaseResponse) unknown.await().response).getStatusCode()));
    }

    @Test public void updateUserStoresTheProfileInTheSession() throws Exception {
        signUp(context, "dan@example.com", "secret12");
        logIn(context, "dan@example.com", "secret12");
        UserData update = new UserData();
        update.setUserName("dan@example.com");
        update.setEmail("dan@example.com");
        update.setFirstName("Dan");
        update.setContactNumber("+44 1234");
        update.setAgeVerified(true);
        Reply reply = new Reply();
        UserServiceImpl.getInstance().executeUpdateUserRequest(context, update, reply, reply);
        assertNotNull(reply.await().response);

        UserData user = SessionData.getInstance().getUserData();
        assertEquals("Dan", user.getFirstName());
        assertTrue(user.getAgeVerified());
        assertNotNull("the session survives the update", user.getSessionToken());
    }

    @Test public void logoutClearsTheSessionAndPreferences() throws Exception {
        signUp(context, "eve@example.com", "secret12");
        logIn(context, "eve@example.com", "secret12");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("USER_DATA", "{}").commit();
        Reply reply = new Reply();
        LoginServiceImpl.getInstance().executeLogoutRequest(context, new LogoutRequest(), reply, reply);

        assertNotNull(reply.response);
        assertNull(SessionData.getInstance().getUserData());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("USER_DATA"));
    }
}
