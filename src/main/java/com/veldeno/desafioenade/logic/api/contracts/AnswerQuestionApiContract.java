/*
 * Retrofit endpoint that posts an AnswerPayload as a JSON body to answer and parses the server's
 * AnswerResponse verdict.
 */
package com.veldeno.desafioenade.logic.api.contracts;

import com.veldeno.desafioenade.common.payloads.AnswerPayload;
import com.veldeno.desafioenade.common.proxies.AnswerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AnswerQuestionApiContract {
    @POST("answer")
    Call<AnswerResponse> answerQuestion(@Body AnswerPayload payload);
}
