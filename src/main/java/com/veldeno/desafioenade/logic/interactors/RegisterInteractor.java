/*
 * Creates an account on the server from a user name and password and reports the new user id to a
 * RegisterCallback. The request is a form post with the fields user and password. An HTTP reply
 * gives the callback its body and a null error. A failed request gives null and the Throwable.
 * Both arrive on the main thread.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.RegisterApiContract;
import com.veldeno.desafioenade.logic.callbacks.RegisterCallback;
import com.veldeno.desafioenade.logic.contracts.RegisterContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterInteractor implements RegisterContract.Interactor {
    private RegisterCallback _callback;

    public RegisterInteractor(RegisterCallback callback) {
        _callback = callback;
    }

    @Override
    public void register(String user, String password) {
        // Not logged in yet: there is no user id to send as serial.
        RegisterApiContract api = ApiFactory.createRetrofitService(RegisterApiContract.class, Constants.API_URL, "");
        api.register(user, password).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for non-2xx responses: the server refused.
                _callback.finishRegistering(response.body(), null);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                _callback.finishRegistering(null, t);
            }
        });
    }
}
