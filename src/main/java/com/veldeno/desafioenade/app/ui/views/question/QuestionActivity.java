/*
 * Shows one quiz question passed as JSON in the launching intent, lets the user pick one of five
 * shuffled alternatives, and hands the choice to the presenter. All setup happens in onCreate: it
 * decodes the question, fills the header, inflates the answer buttons into the included layout,
 * and wires the see-more, cancel and confirm controls. On confirm, the checked button's id goes
 * through getRadioButtonIndex and getUnscrambledIndex to recover the alternative's position in the
 * question's original list. The presenter calls back through the contract methods goBackToHome and
 * setHasMoreTry, and back, up and cancel all return home.
 */
package com.veldeno.desafioenade.app.ui.views.question;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.home.HomeActivity;
import com.veldeno.desafioenade.app.utils.CategoryImageHelper;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.contracts.QuestionActivityContract;
import com.veldeno.desafioenade.logic.presenters.QuestionActivityPresenter;

import java.util.ArrayList;

import quabeza.base.enums.OnSwitchAction;
import quabeza.base.ui.views.base.BaseActivity;

public class QuestionActivity extends BaseActivity implements QuestionActivityContract.View {

    /**
     * Ids of the five answer buttons in layout order. They are filled in onCreate and searched by
     * getRadioButtonIndex.
     */
    @IdRes
    private int[] _radioButtonIds;

    private Context _context;
    private QuizQuestion _question;
    private QuestionActivityContract.Presenter _presenter;

    /**
     * The alternatives in the question's own order. getUnscrambledIndex compares button text
     * against this list.
     */
    private ArrayList<String> alternatives;
    /**
     * Replaced in onCreate by the presenter's shuffled list, whose first five entries label the
     * buttons in order.
     */
    private ArrayList<String> scrambledAlternatives = new ArrayList<>();
    /**
     * Read from the "SendedByBuddy" intent extra and false when that extra is absent. It picks the
     * confirmation message and is exposed to the presenter through isBuddyAnswer.
     */
    private boolean isBuddyAnswer;

    @Override
    public boolean isBuddyAnswer() {
        return isBuddyAnswer;
    }

    /**
     * Looked up inside the included layout; its checked id is -1 while no button is chosen.
     */
    RadioGroup radio_group_alternatives;

    @Override
    public void onBackPressed() {
        goBackToHome();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionhandler);
        ButterKnife.bind(this);

        isBuddyAnswer = getIntent().getBooleanExtra("SendedByBuddy", false);

        _context = this;
        _presenter = new QuestionActivityPresenter(this);
        SetTitleAndToolbar("Responder pergunta");
        EnableUpNavigation(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToHome();
            }
        });

        MarkForDisposal(_context);

        final View includedView = findViewById(R.id.layout_include);

        _radioButtonIds = new int[] {
            R.id.questionanswer_questiontext1,
            R.id.questionanswer_questiontext2,
            R.id.questionanswer_questiontext3,
            R.id.questionanswer_questiontext4,
            R.id.questionanswer_questiontext5
        };

        final TextView themeText = includedView.findViewById(R.id.questionheader_themetext);
        final TextView pointsText = includedView.findViewById(R.id.questionheader_points);
        final TextView questionText = includedView.findViewById(R.id.questionheader_textquestion);
        final LinearLayout layout = includedView.findViewById(R.id.questionanswer_changelayout);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so it takes no layout params from the container until addView
        // attaches it. The five answer buttons are then looked up from this view.
        View inflatedLayout = layoutInflater.inflate(R.layout.adapter_questionanswers, null, false);
        layout.addView(inflatedLayout);
        // The content view serves as the transition scene root, so the max-lines change on the
        // question text animates.
        final ViewGroup root = findViewById(android.R.id.content);
        final Button button_see_more = includedView.findViewById(R.id.button_see_more);
        button_see_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches between collapsed (6 lines) and expanded (999 lines, in effect no
                // limit). mSeeMore starts false, so the first tap expands.
                final boolean seeMore = !mSeeMore;
                beginDelayedTransition(root);
                questionText.setMaxLines(seeMore ? 999 : 6);
                button_see_more.setText(seeMore ? R.string.text_see_less : R.string.text_see_more);
                mSeeMore = seeMore;
            }
        });

        radio_group_alternatives = includedView.findViewById(R.id.radio_group_alternatives);
        final RadioButton question1 = inflatedLayout.findViewById(R.id.questionanswer_questiontext1);
        final RadioButton question2 = inflatedLayout.findViewById(R.id.questionanswer_questiontext2);
        final RadioButton question3 = inflatedLayout.findViewById(R.id.questionanswer_questiontext3);
        final RadioButton question4 = inflatedLayout.findViewById(R.id.questionanswer_questiontext4);
        final RadioButton question5 = inflatedLayout.findViewById(R.id.questionanswer_questiontext5);

        // Reads the same extra as isBuddyAnswer into a final local, because the confirm listener
        // captures it; it also doubles the shown points.
        final Boolean isBuddyQuestion = getIntent().getBooleanExtra("SendedByBuddy", false);

        // A plain new Gson() ignores @Expose, so every QuizQuestion field with a matching key is
        // filled. A missing "Question" extra makes fromJson return null, and the next line then
        // throws.
        _question = new Gson().fromJson(getIntent().getStringExtra("Question"), QuizQuestion.class);

        themeText.setText(_question.getCategory());
        Integer points;
        // getPontosQuestao returns 20, so a buddy question shows "40 PONTOS" and any other shows
        // "20 PONTOS".
        if (isBuddyQuestion) points = _question.getPontosQuestao() * 2;
        else points = _question.getPontosQuestao();
        pointsText.setText(Integer.toString(points) + " PONTOS");
        questionText.setText(_question.getQuestion());
        alternatives = _question.getAlternatives();

        // The buttons show the alternatives shuffled; getUnscrambledIndex maps a button back to
        // the index of its alternative in the question's own order.
        scrambledAlternatives = _presenter.scramble(alternatives);

        // Requires at least five scrambled alternatives; fewer would throw
        // IndexOutOfBoundsException here.
        question1.setText(scrambledAlternatives.get(0));
        question2.setText(scrambledAlternatives.get(1));
        question3.setText(scrambledAlternatives.get(2));
        question4.setText(scrambledAlternatives.get(3));
        question5.setText(scrambledAlternatives.get(4));

        ImageView questionHeaderImg = includedView.findViewById(R.id.questionheader_img);
        questionHeaderImg.setImageResource(new CategoryImageHelper().getDrawableFromName(_question.getCategory()));

        includedView.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackToHome();
            }
        });

        includedView.findViewById(R.id.layout_confirm_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-buddy question with trys of 0 or less uses text_confirm_answer_2. A buddy
                // question, or one whose trys was raised (for example to 1 by setHasMoreTry), uses
                // text_confirm_answer_2_f.
                int stringId = ((!isBuddyAnswer && _question.getTrys() <= 0) ? R.string.text_confirm_answer_2 : R.string.text_confirm_answer_2_f);
                ShowConfirmationDialog(R.string.text_confirm_answer, stringId, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The selection is checked only after the user accepts the confirmation.
                        // An empty choice shows a notice whose button does nothing, and no answer
                        // is sent.
                        if (radio_group_alternatives.getCheckedRadioButtonId() == -1) {
                            ShowMessageDialog(R.string.text_attention, R.string.text_chooseanswer, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        } else {
                            // Sends the alternative's index in the question's original order, not
                            // the button's position. The default preferences and the pref_user_id
                            // key string are passed along unchanged.
                            _presenter.answerQuestion(PreferenceManager.getDefaultSharedPreferences(_context), getString(R.string.pref_user_id), _question.getKey(), getRadioButtonIndex(radio_group_alternatives.getCheckedRadioButtonId()), isBuddyQuestion);
                        }

                    }
                }, R.string.text_confirm_answer_3);
            }
        });
    }

    /**
     * Maps a checked button id to an alternative index, returning -1 for an id not among the five.
     * Example: if the third button shows the text at alternatives index 0, its id yields 0.
     */
    public int getRadioButtonIndex(@IdRes int radioButton) {
        for (int index = 0; index < 5; index++) {
            if (_radioButtonIds[index] == radioButton) {
                return getUnscrambledIndex(_radioButtonIds[index]);
            }
        }
        return -1;
    }

    /**
     * Compares the button's text with each of the first five original alternatives and returns the
     * first equal one. Duplicate texts therefore resolve to the lower index, and text not found
     * gives -1.
     */
    private int getUnscrambledIndex(@IdRes int radioButton) {
        RadioButton selectedButton = findViewById(radioButton);
        String answerText = (String) selectedButton.getText();

        for (int index = 0; index < 5; index++) {
            if (answerText.equals(alternatives.get(index))) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public void goBackToHome() {
        // Also finishes this activity, so pressing back from home does not return to the question.
        SwitchActivity(HomeActivity.class, OnSwitchAction.FINISH_CURRENT);
    }

    private boolean hasMoreTry = true;
    @Override
    public void setHasMoreTry(boolean hasMore) {
        _question.setTrys(1);
        hasMoreTry = hasMore;
    }

    /**
     * Package-visible flag holding whether the question text is expanded; only the see-more
     * listener writes it.
     */
    boolean mSeeMore;
}
