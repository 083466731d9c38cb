/*
 * Tests the question screen under Robolectric on q1, which is opened from home's first row before
 * each test. answer picks an alternative by its shown text, because the buttons may be shuffled.
 * It then confirms and clicks OK on the confirmation, leaving the server's reply for the test to
 * await. Cases cover a right answer, two wrong tries, no choice, no server, the mapping of
 * shuffled buttons, and cancel, back and see-more.
 */
package com.veldeno.desafioenade.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.app.ui.views.question.QuestionActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Answers q1, "Quanto é 7 x 8?", whose right alternative is "56" (index 1). */
public class QuestionActivityTest extends QuizServerTest {
    private static final int[] BUTTONS = {R.id.questionanswer_questiontext1, R.id.questionanswer_questiontext2,
            R.id.questionanswer_questiontext3, R.id.questionanswer_questiontext4, R.id.questionanswer_questiontext5};
    /**
     * The alternatives in their original order, so indexOf gives the index that
     * getRadioButtonIndex must return. For example, "58" maps to 2.
     */
    private static final List<String> ALTERNATIVES = Arrays.asList("54", "56", "58", "64", "48");
    private QuestionActivity question;

    @Before
    public void openQuestion() throws Exception {
        HomeActivity home = openHome().get();
        row(home, 0).findViewById(R.id.questionskipsendanswer_answer).performClick();
        question = Robolectric.buildActivity(QuestionActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Chooses the alternative and confirms; gives the confirmation's message. */
    private String answer(String alternative) {
        for (int id : BUTTONS) {
            RadioButton button = question.findViewById(id);
            // Matching on text, not on position, finds the right button after a shuffle. A text
            // that no button shows, as in the nothing-chosen test, clicks none.
            if (button.getText().toString().equals(alternative)) button.performClick();
        }
        question.findViewById(R.id.layout_confirm_answer).performClick();
        // The message is read before OK dismisses the confirmation dialog.
        String message = dialogMessage();
        clickDialogOk();
        return message;
    }

    private void assertWentHome() {
        assertEquals(HomeActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
        assertTrue(question.isFinishing());
    }

    @Test
    public void rightAnswerShowsTheRightAnswerDialogAndGoesHome() throws Exception {
        answer("56");
        awaitDialog(R.string.text_right_answer);
        clickDialogOk();
        assertWentHome();
    }

    @Test
    public void firstWrongTryKeepsTheScreenForTheSecond() throws Exception {
        // The first try's confirmation text differs from the second's, so the two assertions also
        // tell the tries apart.
        assertEquals(string(R.string.text_confirm_answer_2), answer("54"));
        awaitDialog(R.string.text_wrong_answer);
        clickDialogOk();
        assertFalse(question.isFinishing());
        // After the first wrong answer, no activity has started, so the screen is still waiting
        // for the second try.
        assertNull(shadowOf(question).getNextStartedActivity());

        assertEquals(string(R.string.text_confirm_answer_2_f), answer("58"));
        awaitDialog(R.string.text_wrong_answer);
        clickDialogOk();
        assertWentHome();
    }

    @Test
    public void nothingChosenShowsTheNoticeAndSendsNothing() throws Exception {
        // With the server stopped, any request that went out would end in the service error
        // dialog.
        server.stop();
        answer("none of them");
        awaitDialog(R.string.text_chooseanswer);
        // After a pause and an idle looper, the choose-answer notice must still be the latest
        // dialog, which shows that nothing was sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(string(R.string.text_chooseanswer), dialogMessage());
    }

    @Test
    public void noServerShowsServiceDidntRespondAndStays() throws Exception {
        server.stop();
        answer("56");
        awaitDialog(R.string.error_service_didnt_respond);
        clickDialogOk();
        assertFalse(question.isFinishing());
    }

    /**
     * Each new screen may order the buttons differently. Up to ten screens are built until one
     * differs from the original order. On every screen, getRadioButtonIndex must map each button
     * back to its text's original index; for example, a first button showing "64" must give 3.
     */
    @Test
    public void shuffledButtonsMapBackToTheOriginalIndex() {
        boolean shuffled = false;
        for (int tries = 0; tries < 10 && !shuffled; tries++) {
            QuestionActivity screen = Robolectric.buildActivity(QuestionActivity.class, question.getIntent()).setup().get();
            for (int i = 0; i < BUTTONS.length; i++) {
                int original = ALTERNATIVES.indexOf(((RadioButton) screen.findViewById(BUTTONS[i])).getText().toString());
                assertEquals(original, screen.getRadioButtonIndex(BUTTONS[i]));
                shuffled |= original != i;
            }
        }
        assertTrue(shuffled);
    }

    @Test
    public void cancelAndBackGoHomeAndSeeMoreTogglesTheText() {
        TextView text = question.findViewById(R.id.questionheader_textquestion);
        TextView seeMore = question.findViewById(R.id.button_see_more);
        seeMore.performClick();
        // See more raises the line limit to 999 and changes the label. A second click sets the
        // limit back to 6.
        assertEquals(999, text.getMaxLines());
        assertEquals(string(R.string.text_see_less), seeMore.getText().toString());
        seeMore.performClick();
        assertEquals(6, text.getMaxLines());

        question.findViewById(R.id.layout_cancel).performClick();
        assertWentHome();
        // Cancel finished the screen, so a new one is built from the same intent to test back.
        question = Robolectric.buildActivity(QuestionActivity.class, question.getIntent()).setup().get();
        question.onBackPressed();
        assertWentHome();
    }
}
