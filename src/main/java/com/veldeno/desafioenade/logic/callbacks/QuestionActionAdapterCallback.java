package com.veldeno.desafioenade.logic.callbacks;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

/**
 * The skipped question, or null: with the error when the server didn't answer, without it when it
 * refused.
 */
public interface QuestionActionAdapterCallback {
    void finishSkipping(QuizQuestion question, Throwable error);
}
