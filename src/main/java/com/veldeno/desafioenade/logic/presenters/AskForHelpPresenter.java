/*
 * Sits between AskForHelpActivity and AskForHelpInteractor. askForHelp looks up the stored user id
 * under the given preferences key and starts the forward. finishForwarding maps the result back
 * onto the view: a returned question means success and moves the view on. A null question shows a
 * dialog whose text depends on whether an error came with it.
 */
package com.veldeno.desafioenade.logic.presenters;

import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.AskForHelpCallback;
import com.veldeno.desafioenade.logic.contracts.AskForHelpContract;
import com.veldeno.desafioenade.logic.interactors.AskForHelpInteractor;
import com.veldeno.desafioenade.logic.utils.PreferencesUtil;

public class AskForHelpPresenter implements AskForHelpContract.Presenter, AskForHelpCallback {
    private AskForHelpContract.View _view;
    private AskForHelpContract.Interactor _interactor;

    public AskForHelpPresenter(AskForHelpContract.View view) {
        _view = view;
        _interactor = new AskForHelpInteractor(this);
    }

    @Override
    public void askForHelp(SharedPreferences preferences, String serialKey, String questionKey, String buddyKey) {
        _interactor.forwardQuestion(PreferencesUtil.getUserId(preferences, serialKey), questionKey, buddyKey);
    }

    @Override
    public void finishForwarding(QuizQuestion question, Throwable error) {
        if (question == null) {
            // A null question without an error means the server answered but refused, and this is
            // shown as an unknown buddy key. A null question with an error means the server was
            // unreachable.
            _view.ShowMessageDialog(Constants.INVALID_RESOURCE_ID, error == null ? R.string.error_buddy_not_found : R.string.error_service_didnt_respond, null);
            return;
        }

        _view.ProceedToHomeActivity();
    }
}
