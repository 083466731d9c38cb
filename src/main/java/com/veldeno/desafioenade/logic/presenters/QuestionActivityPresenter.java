/*
 * Connects the question screen to the answer service. answerQuestion reads the stored user id,
 * records the chosen index and delegates to the interactor. The interactor later calls
 * finishAnswering on this presenter, which turns the service reply into a dialog on the view.
 * scramble only forwards answer options to the shuffling utility.
 */
package com.veldeno.desafioenade.logic.presenters;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.AnswerResponse;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.QuestionActivityCallback;
import com.veldeno.desafioenade.logic.contracts.QuestionActivityContract;
import com.veldeno.desafioenade.logic.interactors.QuestionActivityInteractor;
import com.veldeno.desafioenade.logic.utils.ArrayListScramblerUtil;
import com.veldeno.desafioenade.logic.utils.PreferencesUtil;

import java.util.ArrayList;

public class QuestionActivityPresenter implements QuestionActivityContract.Presenter, QuestionActivityCallback {
    private QuestionActivityContract.View _view;
    private QuestionActivityContract.Interactor _interactor;

    //DON'T DELETE
    private int _answerIndex;

    /**
     * The presenter passes itself as the callback, so each request the interactor finishes comes
     * back to finishAnswering here.
     */
    public QuestionActivityPresenter(QuestionActivityContract.View view){
        _view = view;
        _interactor = new QuestionActivityInteractor(this);
    }

    @Override
    public void answerQuestion(SharedPreferences preferences, String serialKey, String questionKey, int answerIndex, boolean isBuddyAnswer) {
        _answerIndex = answerIndex;
        // The user id stored in the preferences under serialKey becomes the serial for this
        // request.
        _interactor.answerQuestion(PreferencesUtil.getUserId(preferences, serialKey), questionKey, answerIndex);
    }

    @Override
    public ArrayList<String> scramble(ArrayList<String> options) {
        return ArrayListScramblerUtil.scramble(options);
    }

    @Override
    public void finishAnswering(AnswerResponse response, Throwable error) {
        // Covers both transport failures and bodiless HTTP errors. An invalid title id resolves to
        // "", so the dialog has no title, and with no listener the user stays on the question.
        if(response == null) {
            _view.ShowMessageDialog(Constants.INVALID_RESOURCE_ID, R.string.error_service_didnt_respond, null);
            return;
        }

        // When the service reports more chances, the view gets setHasMoreTry(false) and a
        // wrong-answer dialog with the service message. With no listener, pressing OK only closes
        // the dialog and the user stays on the question.
        if(response.isMoreChances()){
            _view.setHasMoreTry(false);
            _view.ShowMessageDialog(R.string.text_wrong_answer, response.getMessage(), null);
            return;
        }

        if(!response.isRightAnswer() && response.isMoreChances()){
            _view.ShowMessageDialog(Constants.INVALID_RESOURCE_ID, R.string.error_service_didnt_respond, null);
            return;
        }

        // Reached only when isMoreChances is false. The title depends on isRightAnswer, and OK
        // always navigates home, so either outcome ends the question.
        _view.ShowMessageDialog(response.isRightAnswer() ? R.string.text_right_answer : R.string.text_wrong_answer, response.getMessage(), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which){
                _view.goBackToHome();
            }
        });
    }
}
