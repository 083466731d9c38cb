/*
 * Registers a new user for RegisterContract.View. register passes the name and password straight
 * to the interactor. finishRegistering moves the view to login when a user id comes back; the
 * returned id itself is not kept.
 */
package com.veldeno.desafioenade.logic.presenters;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.logic.R;
import com.veldeno.desafioenade.logic.callbacks.RegisterCallback;
import com.veldeno.desafioenade.logic.contracts.RegisterContract;
import com.veldeno.desafioenade.logic.interactors.RegisterInteractor;

public class RegisterPresenter implements RegisterContract.Presenter, RegisterCallback {
    private RegisterContract.View _view;
    private RegisterContract.Interactor _interactor;

    public RegisterPresenter(RegisterContract.View view) {
        _view = view;
        _interactor = new RegisterInteractor(this);
    }

    @Override
    public void register(String user, String password) {
        _interactor.register(user, password);
    }

    @Override
    public void finishRegistering(String userId, Throwable error) {
        if (userId == null) {
            // A null id without an error means the server refused, which is shown as a taken name.
            // A null id with an error means the server was unreachable.
            _view.ShowMessageDialog(Constants.INVALID_RESOURCE_ID, error == null ? R.string.error_user_taken : R.string.error_service_didnt_respond, null);
            return;
        }

        _view.ProceedToLoginActivity();
    }
}
