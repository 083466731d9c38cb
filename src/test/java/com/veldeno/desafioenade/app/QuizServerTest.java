package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import quizserver.QuizServer;

/**
 * Runs each test against a fresh stand-in quiz server on this machine, which the app reaches
 * through the api.url property; a stand-in started by hand is used instead when api.url is given.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuizServerTest {
    private static final String GIVEN_URL = System.getProperty("api.url");
    protected QuizServer server;

    @Before
    public void startServer() throws Exception {
        server = new QuizServer(0, "stubs/quiz-data.json");
        System.setProperty("api.url", GIVEN_URL != null ? GIVEN_URL : server.url());
    }

    @After
    public void stopServer() {
        // ButterKnife re-enables clicks in a posted runnable; without this the next test's click is lost.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        if (GIVEN_URL == null) System.clearProperty("api.url");
    }

    /** Runs the main looper until the server's answer has been handled. */
    protected static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    protected static void awaitDialog(final int messageId) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && string(messageId).equals(dialogMessage()));
    }

    protected static Intent awaitStarted(final Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void clickDialogOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static void logInAs(String userId) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(string(com.veldeno.desafioenade.R.string.pref_user_id), userId).commit();
    }
}
