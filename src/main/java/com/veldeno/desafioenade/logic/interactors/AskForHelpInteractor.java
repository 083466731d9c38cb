/*
 * Forwards a question to a buddy on the server and reports the result to an AskForHelpCallback.
 * Each call builds a new Retrofit service whose requests carry the given user id as the Serial
 * header, then posts a ForwardPayload. The callback receives either the parsed question with no
 * error, or null with the Throwable when the request could not complete. Callbacks arrive on the
 * main thread, as set up by ApiFactory.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.payloads.ForwardPayload;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.ForwardQuestionApiContract;
import com.veldeno.desafioenade.logic.callbacks.AskForHelpCallback;
import com.veldeno.desafioenade.logic.contracts.AskForHelpContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskForHelpInteractor implements AskForHelpContract.Interactor {
    private AskForHelpCallback _callback;

    public AskForHelpInteractor(AskForHelpCallback callback) {
        _callback = callback;
    }

    @Override
    public void forwardQuestion(String serial, String questionKey, String buddyKey) {
        // The user id is used twice: it goes to the service factory for the Serial header and into
        // the payload's first field.
        ForwardQuestionApiContract api = ApiFactory.createRetrofitService(ForwardQuestionApiContract.class, Constants.API_URL, serial);
        // Answer index -1: the buddy hasn't answered yet.
        api.forwardQuestion(new ForwardPayload(serial, questionKey, -1, buddyKey)).enqueue(new Callback<QuizQuestion>() {
            @Override
            public void onResponse(Call<QuizQuestion> call, Response<QuizQuestion> response) {
                // Retrofit gives a null body for non-2xx responses: the server refused.
                _callback.finishForwarding(response.body(), null);
            }

            @Override
            public void onFailure(Call<QuizQuestion> call, Throwable t) {
                _callback.finishForwarding(null, t);
            }
        });
    }
}
