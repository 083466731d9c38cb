/*
 * Handles skipping a question from the daily list. skipQuestion resolves the user id and asks the
 * interactor, and finishSkipping reports back to the view. On success the view receives the key of
 * the question the server returned, not the key that was passed to skipQuestion. Any failure,
 * whether a refusal or an unreachable server, shows the same dialog on the host activity.
 */
package com.veldeno.desafioenade.logic.presenters;

import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.QuestionActionAdapterCallback;
import com.veldeno.desafioenade.logic.contracts.QuestionAnswerAdapterContract;
import com.veldeno.desafioenade.logic.interactors.QuestionActionAdapterInteractor;
import com.veldeno.desafioenade.logic.utils.PreferencesUtil;

public class QuestionActionAdapterPresenter implements QuestionAnswerAdapterContract.Presenter, QuestionActionAdapterCallback {
    private QuestionAnswerAdapterContract.View _view;
    private QuestionAnswerAdapterContract.Interactor _interactor;

    public QuestionActionAdapterPresenter(QuestionAnswerAdapterContract.View view) {
        _view = view;
        _interactor = new QuestionActionAdapterInteractor(this);
    }

    @Override
    public void skipQuestion(SharedPreferences preferences, String serialKey, String questionKey) {
        // The service receives the user id stored under serialKey, not the key itself.
        _interactor.skipQuestion(PreferencesUtil.getUserId(preferences, serialKey), questionKey);
    }

    @Override
    public void finishSkipping(QuizQuestion question, Throwable error) {
        // error is not checked, so a refusal and an outage share one message.
        if (question == null) {
            _view.getActivityView().ShowMessageDialog(Constants.INVALID_RESOURCE_ID, R.string.error_service_didnt_respond, null);
            return;
        }

        _view.finishSkip(question.getKey());
    }
}
