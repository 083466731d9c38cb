/*
 * Binds a list of quiz questions to list rows, inflating a fresh row on every getView call. Each
 * row has a header with category, points, question text, a status flag and a see-more toggle, plus
 * an action panel chosen from the question's integer status. Status 0 offers skip, help and send;
 * status 1 shows a waiting panel; any other status shows a see-answer text that swaps in a result
 * panel when tapped. A confirmed skip goes to the presenter, and finishSkip then sets the matching
 * question to status 2, refreshes the fragment's list and shows a toast. Each row's expanded or
 * collapsed state is kept in mSeeMoreValues, indexed by position.
 */
package com.veldeno.desafioenade.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.veldeno.desafioenade.R;
import com.veldeno.desafioenade.app.ui.views.askforhelp.AskForHelpActivity;
import com.veldeno.desafioenade.app.utils.CategoryImageHelper;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.contracts.DailyQuestionsFragmentContract;
import com.veldeno.desafioenade.logic.contracts.HomeContract;
import com.veldeno.desafioenade.logic.contracts.QuestionAnswerAdapterContract;
import com.veldeno.desafioenade.logic.presenters.QuestionActionAdapterPresenter;

import java.util.ArrayList;

import quabeza.base.enums.OnSwitchAction;

public class Adapter_questionaction extends BaseAdapter implements QuestionAnswerAdapterContract.View {
    // region fields
    private Context mContext;
    /**
     * Backing list, shared with the caller. finishSkip changes statuses in place, and each getView
     * reads them again from here.
     */
    private ArrayList<QuizQuestion> mList;
    /**
     * Host activity view, taken from the fragment in the constructor. It is used for dialogs,
     * toasts, transitions and screen changes.
     */
    private HomeContract.View _contractView;
    private DailyQuestionsFragmentContract.View _fragmentView;
    /**
     * Presenter built with this adapter as its view. It receives skip requests from the
     * confirmation dialog.
     */
    private QuestionAnswerAdapterContract.Presenter _presenter;
    /**
     * One expanded flag per row, indexed by position. Its size is fixed at construction from the
     * size of the list at that time.
     */
    private boolean[] mSeeMoreValues;
    // endregion

    // region constructor
    public Adapter_questionaction(final Context context, final ArrayList<QuizQuestion> questionList, DailyQuestionsFragmentContract.View view) {
        mContext = context;
        mList = questionList;
        // Every row starts collapsed: all flags are false.
        mSeeMoreValues = new boolean[questionList.size()];
        for (int i = 0; i < mSeeMoreValues.length; i++) {
            mSeeMoreValues[i] = false;
        }
        // The activity view comes from the fragment, so the fragment must already be attached to
        // one when the adapter is built.
        _contractView = view.getActivityView();
        _fragmentView = view;
        _presenter = new QuestionActionAdapterPresenter(this);
    }
    // endregion

    // region BaseAdapter
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than the question.
        return position;
    }

    @Override
    public View getView(final int position, View mView, final ViewGroup mParent) {
        // A freshly inflated row always shows the collapsed question, so the flag is cleared to
        // match the view being built.
        if (mSeeMoreValues[position]) {
            mSeeMoreValues[position] = false;
        }
        // The recycled view is ignored: every call builds a new row, which matters because the
        // action panel differs by status and can be swapped out after a click.
        mView = View.inflate(mContext, R.layout.activity_question, null);
        final View includeHeader = mView.findViewById(R.id.question_includeheader);
        final LinearLayout layoutAnswerBase = mView.findViewById(R.id.questionanswer_changelayout);
        // The action panel is inflated without a parent; it is attached just below under the
        // answer container.
        final View includeLayoutAction = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(whatIWillInflateAtStart(mList.get(position).getStatus()), null, false);

        // Every status attaches its action layout to the row. For statuses other than 0 and 1 the
        // header's little bar is hidden too.
        layoutAnswerBase.addView(includeLayoutAction);
        if (mList.get(position).getStatus() != 1 && mList.get(position).getStatus() != 0) {
            includeHeader.findViewById(R.id.questionheader_littlebar).setVisibility(View.INVISIBLE);
        }
        final TextView questionheader_themetext = includeHeader.findViewById(R.id.questionheader_themetext);
        final TextView questionheader_points = includeHeader.findViewById(R.id.questionheader_points);
        final TextView questionheader_question = includeHeader.findViewById(R.id.questionheader_textquestion);
        final TextView questionheader_flagtext = includeHeader.findViewById(R.id.questionheader_flagtext);
        final ImageView questionheader_flagcolor = includeHeader.findViewById(R.id.questionheader_flagcolor);
        final String themeText = mList.get(position).getCategory();

        questionheader_themetext.setText(themeText);
        // The points value is concatenated with a fixed suffix; for example, 10 points gives "10
        // PONTOS".
        questionheader_points.setText(mList.get(position).getPontosQuestao() + " PONTOS");
        questionheader_question.setText(mList.get(position).getQuestion());
        // The flag text and tint come from the status; see setFlag.
        setFlag(questionheader_flagtext, questionheader_flagcolor, mList.get(position).getStatus());
        final Button button_see_more = includeHeader.findViewById(R.id.button_see_more);
        final Button button_see_less = includeHeader.findViewById(R.id.button_see_less);

        ImageView themeImageView = mView.findViewById(R.id.questionheader_img);

        // The category text is also used to look up the header image resource.
        themeImageView.setImageResource(new CategoryImageHelper().getDrawableFromName(themeText));

        //region animations
        final ViewGroup root = (ViewGroup) includeHeader;
        Point size = new Point();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);

        // The line count is known only after layout, so the check is posted to run once the text
        // has been measured. With three lines or fewer, see-more stays hidden.
        questionheader_question.post(new Runnable() {
            @Override
            public void run() {
                if (questionheader_question.getLineCount() <= 3) {
                    button_see_more.setVisibility(View.INVISIBLE);
                }
            }
        });
        button_see_more.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                // Asks the host to animate the layout change inside the header before the views
                // are changed.
                _contractView.beginDelayedTransition(root);
                // Toggles the row's state. From false it expands: 999 max lines, see-more gone,
                // see-less shown. The next toggle goes from true and collapses to 6 lines with the
                // buttons swapped back.
                boolean isExpanding = !mSeeMoreValues[position];
                questionheader_question.setMaxLines(isExpanding ? 999 : 6);
                button_see_more.setVisibility(isExpanding ? View.GONE : View.VISIBLE);
                button_see_less.setVisibility(isExpanding ? View.VISIBLE : View.GONE);
                mSeeMoreValues[position] = isExpanding;
            }
        });
        button_see_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // See-less reuses see-more's listener through callOnClick, so both directions
                // share one toggle even while see-more is gone.
                button_see_more.callOnClick();
            }
        });
        //endregion

        //region Actions
        switch (mList.get(position).getStatus()) {
            // Only status 0 wires the skip, help and send controls of the panel inflated above.
            case 0: //Enviar, pular ou precisa de ajuda
                final View send = includeLayoutAction.findViewById(R.id.questionskipsendanswer_answer);
                final View help = includeLayoutAction.findViewById(R.id.questionskipsendanswer_challenge);
                final View skip = includeLayoutAction.findViewById(R.id.questionskipsendanswer_skip);
                skip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The skip happens only through the dialog's confirm callback; dismissing
                        // the dialog leaves the question unchanged.
                        _contractView.ShowConfirmationDialog(R.string.text_popupjump_title, R.string.text_popupjump_content, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The question is read again at click time by position, and its
                                // key identifies it to the presenter. The preferences and the
                                // key-name string let the presenter find the stored user id.
                                QuizQuestion question = mList.get(position);
                                _presenter.skipQuestion(PreferenceManager.getDefaultSharedPreferences(mContext), mContext.getString(R.string.pref_user_id), question.getKey());
                            }
                        }, R.string.text_popupjump_confirm);
                    }
                });
                help.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, AskForHelpActivity.class);
                        // The question's key travels to the help screen as the "answerKey" extra;
                        // the current screen stays open.
                        intent.putExtra("answerKey", mList.get(position).getKey());
                        _contractView.SwitchActivity(intent, OnSwitchAction.DONT_FINISH_CURRENT);
                    }
                });
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole question is serialized with Gson and handed to the host as a
                        // JSON string.
                        String objectJson = new Gson().toJson(mList.get(position));
                        _contractView.ChangeActivity(objectJson, false);
                    }
                });
                break;
            default:
                // The status is switched on again here to choose the after-tap behaviour. Statuses
                // 2 to 6 get a tap handler on the see-answer text, status 1 keeps its waiting
                // panel with no handler, and other values show see-answer with nothing wired.
                switch (mList.get(position).getStatus()) {
                    case 2: //Pulou
                    case 3: //Errou primeira tentativa
                    case 4: //Errou
                    case 5: //Acertou primeira tentativa
                    case 6: //Acertou
                        final View itemView = mView;
                        final TextView iwanttoseetheanswer = includeLayoutAction.findViewById(R.id.seeanswer_textseeanswer);
                        iwanttoseetheanswer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The see-answer text gives way to the panel of this status.
                                LinearLayout layout = itemView.findViewById(R.id.questionanswer_changelayout);
                                // The see-answer panel is cleared first; inflating with the
                                // container as root then attaches the result panel in its place.
                                layout.removeAllViews();
                                View.inflate(mContext, whatIWillInflateAfterClick(mList.get(position).getStatus()), layout);
                            }
                        });
                        break;
                    case 1: //Aguarda resposta
                        break;
                }
        }
        //endregion
        return mView;
    }
    // endregion

    void setFlag(final TextView textView, final ImageView imageView, final int type) {
        // Both views are made visible first, so every status after that only hides or styles them.
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        // For example, status 3 shows the missed text with a red tint. Status 0 hides both views,
        // and an unknown status keeps the text visible with whatever it holds and hides the image.
        switch (type) {
            case 0:
                textView.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 1: //Esperando resposta
                textView.setText(R.string.text_flag_challenge);
                imageView.setColorFilter(Color.parseColor("#ff850b"));
                break;
            case 2: //Pulou
                textView.setText(R.string.text_flag_skip);
                imageView.setColorFilter(Color.parseColor("#f6d300"));
                break;
            case 3: //Errou primeira tentativa
                textView.setText(R.string.text_flag_missed);
                imageView.setColorFilter(Color.parseColor("#d32121"));
                break;
            case 4: //Errou
                textView.setText(R.string.text_flag_missed);
                imageView.setColorFilter(Color.parseColor("#d32121"));
                break;
            case 5: //Acertou primeira tentativa
                textView.setText(R.string.text_flag_correct);
                imageView.setColorFilter(Color.parseColor("#7ed321"));
                break;
            case 6: //Acertou
                textView.setText(R.string.text_flag_correct);
                imageView.setColorFilter(Color.parseColor("#7ed321"));
                break;
            default:
                textView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps a status to the result panel shown after the see-answer tap. Statuses 2 and 5 share one
     * layout; 3 and 4 get different wrong-answer layouts; 6 and any other value fall to the
     * default.
     */
    int whatIWillInflateAfterClick(int code) {
        int retorno;
        switch (code) {
            case 2:
                retorno = R.layout.adapter_questionanswerright;
                break;
            case 3: //Errou primeira tentativa
                retorno = R.layout.adapter_questionanswerwrong;
                break;
            case 4: //Errou
                retorno = R.layout.adapter_questionchallengeanswerwrong;
                break;
            case 5: //Acertou primeira tentativa
                retorno = R.layout.adapter_questionanswerright;
                break;
            default:
                retorno = R.layout.adapter_questionchallengeanswerright;
                break;
        }
        return retorno;
    }

    /**
     * Maps a status to the action panel inflated when the row is built: 0 and 1 have their own
     * panels, and every other value gets the see-answer panel.
     */
    int whatIWillInflateAtStart(int type) {
        int retorno;
        switch (type) {
            case 0: //Enviar, pular ou precisa de ajuda
                retorno = R.layout.adapter_skipsendanswer;
                break;
            case 1: //Esperando resposta
                retorno = R.layout.adapter_questionwaitanswer;
                break;

            default:
                retorno = R.layout.adapter_questionseeanswer;
                break;
        }
        return retorno;
    }

    @Override
    public void finishSkip(String questionKey) {
        // Linear search by key; only the first matching question is set to status 2.
        for (int i = 0; i < mList.size(); i++) {
            QuizQuestion question = mList.get(i);
            if (question.getKey().equals(questionKey)) {
                question.setStatus(2);
                break;
            }
        }
        // The list is refreshed and the toast shown even when no key matched. A refreshed row with
        // status 2 then gets the see-answer panel and its flag.
        _fragmentView.refreshListView();
        _contractView.ShowToast(R.string.text_skip_successful);
    }

    @Override
    public HomeContract.View getActivityView() {
        return _contractView;
    }
}
