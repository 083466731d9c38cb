/*
 * Fetches the daily question list for a user and reports it to a DailyQuestionsFragmentCallback. A
 * new Retrofit service is built on each call with the user id as the Serial header. The GET itself
 * carries no user parameter, so that header is the only per-user data the request sends. The
 * callback gets the list with no error, or null with the Throwable when the request failed, always
 * on the main thread.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.DailyQuestionsApiContract;
import com.veldeno.desafioenade.logic.callbacks.DailyQuestionsFragmentCallback;
import com.veldeno.desafioenade.logic.contracts.DailyQuestionsFragmentContract;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyQuestionsFragmentInteractor implements DailyQuestionsFragmentContract.Interactor {
    private DailyQuestionsFragmentCallback _callback;

    public DailyQuestionsFragmentInteractor(DailyQuestionsFragmentCallback callback) {
        _callback = callback;
    }

    @Override
    public void getQuestions(String serial) {
        DailyQuestionsApiContract api = ApiFactory.createRetrofitService(DailyQuestionsApiContract.class, Constants.API_URL, serial);
        // The call is asynchronous: getQuestions returns before the list arrives.
        api.getQuestions().enqueue(new Callback<ArrayList<QuizQuestion>>() {
            @Override
            public void onResponse(Call<ArrayList<QuizQuestion>> call, Response<ArrayList<QuizQuestion>> response) {
                // Retrofit gives a null body for non-2xx responses: the server refused.
                _callback.finishLoading(response.body(), null);
            }

            @Override
            public void onFailure(Call<ArrayList<QuizQuestion>> call, Throwable t) {
                _callback.finishLoading(null, t);
            }
        });
    }
}
