/*
 * Loads the daily questions for the fragment. loadQuestions resolves the user id from preferences
 * and starts the interactor. finishLoading either hands the list to the view or shows a dialog.
 * The dialog goes through getActivityView, so it relies on the fragment's host activity.
 */
package com.veldeno.desafioenade.logic.presenters;

import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.DailyQuestionsFragmentCallback;
import com.veldeno.desafioenade.logic.contracts.DailyQuestionsFragmentContract;
import com.veldeno.desafioenade.logic.interactors.DailyQuestionsFragmentInteractor;
import com.veldeno.desafioenade.logic.utils.PreferencesUtil;

import java.util.ArrayList;

public class DailyQuestionsFragmentPresenter implements DailyQuestionsFragmentContract.Presenter, DailyQuestionsFragmentCallback {
    private DailyQuestionsFragmentContract.View _view;
    private DailyQuestionsFragmentContract.Interactor _interactor;

    public DailyQuestionsFragmentPresenter(DailyQuestionsFragmentContract.View view) {
        _view = view;
        _interactor = new DailyQuestionsFragmentInteractor(this);
    }

    @Override
    public void loadQuestions(SharedPreferences preferences, String serialKey) {
        _interactor.getQuestions(PreferencesUtil.getUserId(preferences, serialKey));
    }

    @Override
    public void finishLoading(ArrayList<QuizQuestion> questions, Throwable error) {
        if (questions == null) {
            // error is not consulted here, so a refusal and an unreachable server both show the
            // same service message.
            _view.getActivityView().ShowMessageDialog(Constants.INVALID_RESOURCE_ID, R.string.error_service_didnt_respond, null);
            return;
        }

        _view.showQuestions(questions);
    }
}
