/*
 * Drives the ask-for-help flow under Robolectric. On home's first row, the challenge button starts
 * the help screen with q1 as answerKey. A buddy id is then typed and sent, and both screens are
 * checked. A known buddy gives a toast and a finishing help screen, and once home resumes, the row
 * waits with the challenge flag. An unknown id gives an error dialog, and the screen stays open.
 */
package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.askforhelp.AskForHelpActivity;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Asks bruno (u2) for help with ana's q1, from its row at home. */
public class AskForHelpActivityTest extends QuizServerTest {
    /**
     * Returns right after the send click without waiting, so each test awaits its own outcome. The
     * intent is checked to carry q1 before it is used to build the help screen.
     */
    private static AskForHelpActivity askForHelp(ActivityController<HomeActivity> home, String buddyKey) {
        row(home.get(), 0).findViewById(R.id.questionskipsendanswer_challenge).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals("q1", next.getStringExtra("answerKey"));
        // Home is paused while the help screen runs, so the later resume() goes through a real
        // pause/resume cycle. The row's new status is awaited only after that resume.
        home.pause();
        AskForHelpActivity help = Robolectric.buildActivity(AskForHelpActivity.class, next).setup().get();
        ((EditText) help.findViewById(R.id.edit_text_buddy)).setText(buddyKey);
        help.findViewById(R.id.button_ask_for_help).performClick();
        return help;
    }

    @Test
    public void knownBuddyGetsTheQuestionAndTheRowWaits() throws Exception {
        final ActivityController<HomeActivity> home = openHome();
        AskForHelpActivity help = askForHelp(home, "u2");
        await(help::isFinishing);
        assertEquals(string(R.string.text_help_sent), ShadowToast.getTextOfLatestToast());

        home.resume();
        // Status 1 is the state the flag assertion below expects to show as a challenge.
        await(() -> ((QuizQuestion) questionList(home.get()).getAdapter().getItem(0)).getStatus() == 1);
        assertEquals(string(R.string.text_flag_challenge), text(row(home.get(), 0), R.id.questionheader_flagtext));
    }

    @Test
    public void unknownBuddyShowsAMessageAndStays() throws Exception {
        AskForHelpActivity help = askForHelp(openHome(), "u9");
        awaitDialog(R.string.error_buddy_not_found);
        assertFalse(help.isFinishing());
    }
}
