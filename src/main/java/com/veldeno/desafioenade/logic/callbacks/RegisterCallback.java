package com.veldeno.desafioenade.logic.callbacks;

/**
 * The new account's user id, or null: with the error when the server didn't answer, without it when
 * it refused.
 */
public interface RegisterCallback {
    void finishRegistering(String userId, Throwable error);
}
