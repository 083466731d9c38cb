/*
 * Exercises the login screen under Robolectric against the server that QuizServerTest starts. A
 * right password saves the returned user id under pref_user_id and moves to home. A wrong password
 * shows an error dialog and gives the button back. With no network, the screen offers a retry that
 * checks again. logIn and assertLoggedIn are static so that RegisterActivityTest can log in the
 * account it has just created.
 */
package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.EditText;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.app.ui.views.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends QuizServerTest {
    /**
     * Fills both fields and clicks without waiting, so the caller chooses what to await.
     */
    static void logIn(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edit_text_username)).setText(user);
        ((EditText) login.findViewById(R.id.edit_text_password)).setText(password);
        login.findViewById(R.id.button_login).performClick();
    }

    /**
     * Waits for the started intent, then checks four things: it goes to home, login finishes, the
     * welcome toast was shown, and the id was saved.
     */
    static void assertLoggedIn(LoginActivity login, String userId) throws Exception {
        Intent next = awaitStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(string(R.string.text_welcome), ShadowToast.getTextOfLatestToast());
        // A null default makes a missing preference fail the comparison instead of matching an
        // empty id.
        assertEquals(userId, PreferenceManager.getDefaultSharedPreferences(login).getString(string(R.string.pref_user_id), null));
    }

    @Test
    public void rightPasswordSavesTheUserAndGoesHome() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "ana", "segredo");
        // The button is disabled at once, before the server has answered.
        assertFalse(login.findViewById(R.id.button_login).isEnabled());
        assertLoggedIn(login, "u1");
    }

    @Test
    public void wrongPasswordShowsAMessageAndEnablesTheButton() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        logIn(login, "ana", "errada");
        awaitDialog(R.string.error_login);
        Button button = login.findViewById(R.id.button_login);
        assertTrue(button.isEnabled());
        // After a failure, the button must show its normal login text again, not only be enabled.
        assertEquals(string(R.string.text_login), button.getText().toString());
        assertFalse(login.isFinishing());
    }

    @Test
    public void offlineOffersRetryWhichChecksAgain() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ConnectivityManager connectivity = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network info is kept so it can be restored. Setting it to null makes the
        // device look offline before the click.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        logIn(login, "ana", "segredo");
        awaitDialog(R.string.text_offline_2);
        assertTrue(login.findViewById(R.id.button_login).isEnabled());

        // The network is restored before OK is clicked, so the retry finds a connection and the
        // login goes through to home.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        clickDialogOk();
        assertLoggedIn(login, "u1");
    }
}
