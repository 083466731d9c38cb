/*
 * Tells the server that the user skips a question and reports the result to a
 * QuestionActionAdapterCallback. Each call builds a Retrofit service carrying the user id as
 * Serial and posts the question key. It passes back the returned question, or null with the error
 * when the request failed. Results come on the main thread, so the callback can update views
 * directly.
 */
package com.veldeno.desafioenade.logic.interactors;

import com.veldeno.desafioenade.common.constants.Constants;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;
import com.veldeno.desafioenade.logic.api.ApiFactory;
import com.veldeno.desafioenade.logic.api.contracts.SkipQuestionApiContract;
import com.veldeno.desafioenade.logic.callbacks.QuestionActionAdapterCallback;
import com.veldeno.desafioenade.logic.contracts.QuestionAnswerAdapterContract;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionActionAdapterInteractor implements QuestionAnswerAdapterContract.Interactor {
    private QuestionActionAdapterCallback _callback;

    public QuestionActionAdapterInteractor(QuestionActionAdapterCallback callback) {
        _callback = callback;
    }

    @Override
    public void skipQuestion(String serial, String questionKey) {
        SkipQuestionApiContract api = ApiFactory.createRetrofitService(SkipQuestionApiContract.class, Constants.API_URL, serial);
        // questionKey travels under the field name questionId, and the server's reply is parsed as
        // a full QuizQuestion rather than a bare status.
        api.skipQuestion(questionKey).enqueue(new Callback<QuizQuestion>() {
            @Override
            public void onResponse(Call<QuizQuestion> call, Response<QuizQuestion> response) {
                // Retrofit gives a null body for non-2xx responses: the server refused.
                _callback.finishSkipping(response.body(), null);
            }

            @Override
            public void onFailure(Call<QuizQuestion> call, Throwable t) {
                _callback.finishSkipping(null, t);
            }
        });
    }
}
