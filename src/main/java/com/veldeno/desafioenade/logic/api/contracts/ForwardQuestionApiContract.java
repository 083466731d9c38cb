package com.veldeno.desafioenade.logic.api.contracts;

import com.veldeno.desafioenade.common.payloads.ForwardPayload;
import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForwardQuestionApiContract {
    /**
     * Answers the forwarded question, or an error status when no user has the buddy's key.
     */
    @POST("forward")
    Call<QuizQuestion> forwardQuestion(@Body ForwardPayload payload);
}
