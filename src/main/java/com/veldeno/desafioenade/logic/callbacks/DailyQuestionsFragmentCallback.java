package com.veldeno.desafioenade.logic.callbacks;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

import java.util.ArrayList;

/**
 * The user's questions of the day, or null: with the error when the server didn't answer, without
 * it when it refused.
 */
public interface DailyQuestionsFragmentCallback {
    void finishLoading(ArrayList<QuizQuestion> questions, Throwable error);
}
