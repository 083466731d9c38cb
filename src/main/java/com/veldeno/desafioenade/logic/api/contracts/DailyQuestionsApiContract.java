/*
 * Retrofit endpoint that fetches the day's questions with a GET on questions and parses the reply
 * as a list.
 */
package com.veldeno.desafioenade.logic.api.contracts;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;

public interface DailyQuestionsApiContract {
    @GET("questions")
    Call<ArrayList<QuizQuestion>> getQuestions();
}
