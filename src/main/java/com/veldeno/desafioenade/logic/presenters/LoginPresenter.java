/*
 * Runs a login for LoginContract.View. TryToLogin starts the interactor, and finishLogin receives
 * its result on the main thread. saveUserId stores an id in preferences under a caller-chosen key.
 * On success the view gets the user id through ProceedToHomeActivity. On failure, loading is
 * turned off and a dialog says whether the credentials were refused or the server did not respond.
 */
package com.veldeno.desafioenade.logic.presenters;

import android.content.SharedPreferences;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.LoginCallback;
import com.veldeno.desafioenade.logic.contracts.LoginContract;
import com.veldeno.desafioenade.logic.interactors.LoginInteractor;
import com.veldeno.desafioenade.logic.utils.PreferencesUtil;

public class LoginPresenter implements LoginContract.Presenter, LoginCallback {
    private LoginContract.View _view;
    private LoginContract.Interactor _interactor;

    public LoginPresenter(LoginContract.View view) {
        _view = view;
        _interactor = new LoginInteractor(this);
    }

    @Override
    public void TryToLogin(String user, String password) {
        _interactor.login(user, password);
    }

    @Override
    public void saveUserId(SharedPreferences preferences, String userId, String key) {
        PreferencesUtil.saveUserId(preferences, key, userId);
    }

    @Override
    public void finishLogin(String userId, Throwable error) {
        if (userId == null) {
            _view.setIsLoading(false);
            _view.ShowMessageDialog(Constants.INVALID_RESOURCE_ID, error == null ? R.string.error_login : R.string.error_service_didnt_respond, null);
            return;
        }

        _view.ProceedToHomeActivity(userId);
    }
}
