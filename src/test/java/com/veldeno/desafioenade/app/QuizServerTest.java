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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /** Waits for a dialog whose title or message is the string of textId. */
    protected static void awaitDialog(final int textId) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && (text(android.support.v7.appcompat.R.id.alertTitle) + "\n" + dialogMessage()).contains(string(textId)));
    }

    protected static Intent awaitStarted(final Activity activity) throws Exception {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String dialogMessage() {
        return text(android.R.id.message);
    }

    private static String text(int id) {
        TextView view = ShadowDialog.getLatestDialog().findViewById(id);
        return view == null ? "" : view.getText().toString();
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
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(string(R.string.pref_user_id), userId).commit();
    }

    /** Opens home as ana (u1) once her questions have arrived: q1 to q7, with statuses 0 to 6. */
    protected static ActivityController<HomeActivity> openHome() throws Exception {
        logInAs("u1");
        final ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        await(() -> questionList(home.get()).getAdapter() != null);
        return home;
    }

    protected static ListView questionList(Activity home) {
        return home.findViewById(R.id.list_questions);
    }

    /** The row that the list's adapter makes for the question at position. */
    protected static View row(Activity home, int position) {
        ListView list = questionList(home);
        return list.getAdapter().getView(position, null, list);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
