/*
 * Retrofit endpoint that skips a question by posting its key, under the form field name
 * questionId, to skip.
 */
package com.veldeno.desafioenade.logic.api.contracts;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SkipQuestionApiContract {
    /**
     * Answers the skipped question.
     */
    @FormUrlEncoded
    @POST("skip")
    Call<QuizQuestion> skipQuestion(@Field("questionId") String questionKey);
}
