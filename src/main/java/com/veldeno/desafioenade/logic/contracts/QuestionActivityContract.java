/*
 * Declares the view, interactor and presenter roles for answering a question. The presenter takes
 * the answer from the screen and hands it to the interactor, then drives the view with dialogs,
 * retry state and navigation home.
 */
package com.veldeno.desafioenade.logic.contracts;

import android.content.SharedPreferences;

import java.util.ArrayList;

import quabeza.base.interfaces.BaseView;

public interface QuestionActivityContract {
    interface View extends BaseView {

        boolean isBuddyAnswer();
        void goBackToHome();

        void setHasMoreTry(boolean hasMoreTry);
    }

    interface Interactor {
        void answerQuestion(String serial, String questionKey, int answerIndex);
    }

    interface Presenter {
        ArrayList<String> scramble(ArrayList<String> options);
        void answerQuestion(SharedPreferences preferences, String serialKey, String questionKey, int answerIndex, boolean isBuddyAnswer);
    }
}
