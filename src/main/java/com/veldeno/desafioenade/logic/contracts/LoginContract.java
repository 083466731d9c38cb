/*
 * MVP roles for login. The presenter drives the interactor and turns its result into
 * ProceedToHomeActivity or a dialog, switching loading off on failure. It stores a user id in
 * preferences when asked through saveUserId.
 */
package com.veldeno.desafioenade.logic.contracts;

import android.content.SharedPreferences;

import quabeza.base.interfaces.BaseView;

public interface LoginContract {
    interface View extends BaseView {
        void ProceedToHomeActivity(String result);

        void setIsLoading(boolean isLoading);
    }

    interface Interactor {
        void login(String user, String password);
    }

    interface Presenter {
        void TryToLogin(String user, String password);

        void saveUserId(SharedPreferences preferences, String userId, String key);
    }
}
