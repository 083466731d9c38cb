/*
 * Checks registration under Robolectric. A new name makes the register screen finish with a
 * success toast, and then the login screen that opened it logs the new account in and reaches
 * home. A name already in use shows an error dialog, and the screen stays open.
 */
package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.login.LoginActivity;
import com.veldeno.desafioenade.app.ui.views.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends QuizServerTest {
    private static void register(RegisterActivity register, String user, String password) {
        ((EditText) register.findViewById(R.id.edit_text_username)).setText(user);
        ((EditText) register.findViewById(R.id.edit_text_password)).setText(password);
        register.findViewById(R.id.button_register).performClick();
    }

    @Test
    public void newAccountGoesBackToLoginAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.layout_register).performClick();
        // The register screen is built from the intent that login's register link started, so it
        // opens as it would from login.
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        register(register, "carla", "abc123");
        await(register::isFinishing);
        assertEquals(string(R.string.text_register_successful), ShadowToast.getTextOfLatestToast());

        // The login screen is reused after registering. The server numbers a new user after the
        // existing ones, so with u1 and u2 present the new account is u3.
        LoginActivityTest.logIn(login, "carla", "abc123");
        LoginActivityTest.assertLoggedIn(login, "u3");
    }

    @Test
    public void takenNameShowsAMessageAndStays() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        // ana already exists in the loaded data, so the name is refused.
        register(register, "ana", "outra");
        awaitDialog(R.string.error_user_taken);
        assertFalse(register.isFinishing());
    }
}
