/*
 * MVP roles for forwarding a question to a buddy. The view triggers the presenter, which turns a
 * preferences key into the user id before calling the interactor.
 */
package com.veldeno.desafioenade.logic.contracts;

import android.content.SharedPreferences;

import quabeza.base.interfaces.BaseView;

public interface AskForHelpContract {
    interface View extends BaseView {
        void ProceedToHomeActivity();
    }

    interface Interactor {
        void forwardQuestion(String serial, String questionKey, String buddyKey);
    }

    interface Presenter {
        void askForHelp(SharedPreferences preferences, String serialKey, String questionKey, String buddyKey);
    }
}
