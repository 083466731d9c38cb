/*
 * MVP roles for skipping a question from the list. The view receives the skipped key through
 * finishSkip and lends its host activity for error dialogs.
 */
package com.veldeno.desafioenade.logic.contracts;

import android.content.SharedPreferences;

public interface QuestionAnswerAdapterContract {
    interface View {
        void finishSkip(String questionKey);

        HomeContract.View getActivityView();
    }

    interface Interactor {
        void skipQuestion(String serial, String questionKey);
    }

    interface Presenter {
        void skipQuestion(SharedPreferences preferences, String serialKey, String questionKey);
    }
}
