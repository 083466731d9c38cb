/*
 * Sends one answer to the remote service and reports the outcome through a callback. Each call
 * builds a Retrofit service for the API URL, posts the question key and chosen index, and enqueues
 * the request so it runs asynchronously. Both the response path and the failure path end in
 * finishAnswering, and the throwable is set only on failure.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.payloads.AnswerPayload;
import com.veldeno.desafioenade.common.proxies.AnswerResponse;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.AnswerQuestionApiContract;
import com.veldeno.desafioenade.logic.callbacks.QuestionActivityCallback;
import com.veldeno.desafioenade.logic.contracts.QuestionActivityContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActivityInteractor implements QuestionActivityContract.Interactor {
    private QuestionActivityCallback _callback;
    private AnswerQuestionApiContract _api;

    public QuestionActivityInteractor(QuestionActivityCallback callback){
        _callback = callback;
    }

    @Override
    public void answerQuestion(String serial, String questionKey, int answerIndex) {
        // A fresh service is built for every answer, passing the user id in as serial.
        _api = ApiFactory.createRetrofitService(AnswerQuestionApiContract.class, Constants.API_URL, serial);
        _api.answerQuestion(new AnswerPayload(questionKey, answerIndex)).enqueue(new Callback<AnswerResponse>() {
            @Override
            public void onResponse(Call<AnswerResponse> call, Response<AnswerResponse> response) {
                // Retrofit leaves body() null for a non-success HTTP status, so the callback can
                // receive null for both arguments and cannot tell that case apart from a failure
                // without a throwable.
                _callback.finishAnswering(response.body(), null);
            }

            @Override
            public void onFailure(Call<AnswerResponse> call, Throwable t) {

                // Network or conversion failures arrive here with no response object, so only the
                // throwable is passed on.
                _callback.finishAnswering(null, t);
            }
        });
    }
}
