package com.veldeno.desafioenade.logic.callbacks;

import com.veldeno.desafioenade.common.proxies.AnswerResponse;

/**
 * The server's answer to a question reaches the presenter here; a null response means it didn't
 * answer or refused.
 */
public interface QuestionActivityCallback {
    void finishAnswering(AnswerResponse response, Throwable error);
}
