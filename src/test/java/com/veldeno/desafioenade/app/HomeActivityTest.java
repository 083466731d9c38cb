/*
 * Checks home's question list under Robolectric against what openHome loads: seven rows, where row
 * n has status n. Each row's flag, points and answer panel follow from its status. The tests also
 * cover the skip confirmation, opening a question, and the error dialog when no server answers.
 * Rows come straight from the list adapter, so each call to row gives a freshly built view that
 * reflects the current data.
 */
package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.app.ui.views.question.QuestionActivity;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeActivityTest extends QuizServerTest {
    @Test
    public void listShowsEachStatusWithItsFlagAndPoints() throws Exception {
        HomeActivity home = openHome().get();
        // Indexed by status. Slot 0 is never read, because the loop starts at 1 and status 0 has
        // no flag. Statuses 3 and 4 both read as missed, and 5 and 6 both read as correct.
        int[] flags = {0, R.string.text_flag_challenge, R.string.text_flag_skip, R.string.text_flag_missed,
                R.string.text_flag_missed, R.string.text_flag_correct, R.string.text_flag_correct};
        assertEquals(flags.length, questionList(home).getAdapter().getCount());
        assertEquals("Matemática", text(row(home, 0), R.id.questionheader_themetext));
        assertEquals("Quanto é 7 x 8?", text(row(home, 0), R.id.questionheader_textquestion));
        // Status 0 keeps its flag view invisible rather than showing an empty text.
        assertEquals(View.INVISIBLE, row(home, 0).findViewById(R.id.questionheader_flagtext).getVisibility());
        for (int status = 1; status < flags.length; status++) {
            assertEquals(string(flags[status]), text(row(home, status), R.id.questionheader_flagtext));
            assertEquals("20 PONTOS", text(row(home, status), R.id.questionheader_points));
        }
        // Row 1 (status 1) shows the waiting text as the first child of its answer panel.
        assertEquals(string(R.string.text_wait_answer), ((android.widget.TextView) ((ViewGroup) row(home, 1)
                .findViewById(R.id.questionanswer_changelayout)).getChildAt(0)).getText().toString());
    }

    @Test
    public void noServerShowsAMessage() throws Exception {
        // The server stops before the screen loads, so the list request can't be answered. A user
        // id is still saved so the screen gets as far as asking.
        server.stop();
        logInAs("u1");
        Robolectric.setupActivity(HomeActivity.class);
        awaitDialog(R.string.error_service_didnt_respond);
    }

    @Test
    public void skipTurnsTheRowSkipped() throws Exception {
        HomeActivity home = openHome().get();
        row(home, 0).findViewById(R.id.questionskipsendanswer_skip).performClick();
        // Skip first asks for confirmation. The request follows only the OK click, and the success
        // toast is awaited before the row is rebuilt and read.
        assertEquals(string(R.string.text_popupjump_content), dialogMessage());
        clickDialogOk();
        await(() -> string(R.string.text_skip_successful).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(string(R.string.text_flag_skip), text(row(home, 0), R.id.questionheader_flagtext));
    }

    @Test
    public void sendOpensTheQuestion() throws Exception {
        HomeActivity home = openHome().get();
        row(home, 0).findViewById(R.id.questionskipsendanswer_answer).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // The question travels as Gson JSON under the Question extra and is parsed back to check
        // its key.
        assertEquals("q1", new Gson().fromJson(next.getStringExtra("Question"), QuizQuestion.class).getKey());
        // The default of true makes the assertion fail if the SendedByBuddy extra is missing.
        assertFalse(next.getBooleanExtra("SendedByBuddy", true));
    }

    @Test
    public void seeAnswerShowsThePanelOfTheStatus() throws Exception {
        HomeActivity home = openHome().get();
        // panels[status - 2] is the text expected for statuses 2 to 6. For example, status 4 gives
        // index 2, which is the challenge-wrong text.
        int[] panels = {R.string.text_answer_right, R.string.text_answer_wrong, R.string.text_challenge_answer_wrong,
                R.string.text_answer_right, R.string.text_challenge_answer_right};
        for (int status = 2; status <= 6; status++) {
            View row = row(home, status);
            row.findViewById(R.id.seeanswer_textseeanswer).performClick();
            ViewGroup panel = row.findViewById(R.id.questionanswer_changelayout);
            // After the click, the panel holds exactly one view, and its text is compared.
            assertEquals(1, panel.getChildCount());
            assertEquals(string(panels[status - 2]), ((android.widget.TextView) panel.getChildAt(0)).getText().toString());
        }
    }
}
