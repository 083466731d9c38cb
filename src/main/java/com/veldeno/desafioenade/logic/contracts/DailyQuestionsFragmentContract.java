/*
 * MVP roles for the daily question list. The view exposes its host activity so the presenter can
 * show dialogs there. The presenter resolves the user id from preferences before calling the
 * interactor.
 */
package com.veldeno.desafioenade.logic.contracts;

import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import java.util.ArrayList;

public interface DailyQuestionsFragmentContract {
    interface View {
        HomeContract.View getActivityView();

        void showQuestions(ArrayList<QuizQuestion> questions);

        void refreshListView();
    }

    interface Interactor {
        void getQuestions(String serial);
    }

    interface Presenter {
        void loadQuestions(SharedPreferences preferences, String serialKey);
    }
}
