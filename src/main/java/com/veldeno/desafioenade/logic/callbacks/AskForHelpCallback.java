package com.veldeno.desafioenade.logic.callbacks;

import com.veldeno.desafioenade.common.proxies.QuizQuestion;

/**
 * The question forwarded to the buddy, or null: with the error when the server didn't answer,
 * without it when it refused.
 */
public interface AskForHelpCallback {
    void finishForwarding(QuizQuestion question, Throwable error);
}
