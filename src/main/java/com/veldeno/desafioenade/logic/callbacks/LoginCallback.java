package com.veldeno.desafioenade.logic.callbacks;

/**
 * The login's result: the user id, or null: with the error when the server didn't answer, without
 * it when it refused.
 */
public interface LoginCallback {
    void finishLogin(String userId, Throwable error);
}
