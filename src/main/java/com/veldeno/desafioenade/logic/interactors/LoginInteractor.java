/*
 * Checks a user name and password against the server and reports the outcome to a LoginCallback.
 * The credentials go as the form fields user and password, and the reply body is parsed as the
 * user id string. On an HTTP response the callback receives that body with a null error. On a
 * failed request it receives null and the Throwable. Both arrive on the main thread, and the split
 * lets the presenter tell a refusal from an outage.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.LoginApiContract;
import com.veldeno.desafioenade.logic.callbacks.LoginCallback;
import com.veldeno.desafioenade.logic.contracts.LoginContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractor implements LoginContract.Interactor {
    private LoginCallback _callback;

    public LoginInteractor(LoginCallback callback) {
        _callback = callback;
    }

    @Override
    public void login(String user, String password) {
        // Not logged in yet: there is no user id to send as serial.
        LoginApiContract api = ApiFactory.createRetrofitService(LoginApiContract.class, Constants.API_URL, "");
        api.login(user, password).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for non-2xx responses: the server refused.
                _callback.finishLogin(response.body(), null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                _callback.finishLogin(null, t);
            }
        });
    }
}
