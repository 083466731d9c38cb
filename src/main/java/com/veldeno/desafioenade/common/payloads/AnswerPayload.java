/*
 * Request body pairing a question id with a chosen answer index, which Gson writes under the keys
 * questionId and answer.
 */
package com.veldeno.desafioenade.common.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerPayload {

    @Expose @SerializedName("questionId")
    String key;

    @Expose @SerializedName("answer")
    int answerIndex;

    /**
     * Stores both arguments unchecked. An index of -1 is written as is, and with default Gson
     * settings a null key leaves questionId out of the JSON.
     */
    public AnswerPayload(String Key, int answerIndex) {
        this.key = Key;
        this.answerIndex = answerIndex;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getAnswerIndex() {
        return answerIndex;
    }

    public void setAnswerIndex(int answerIndex) {
        this.answerIndex = answerIndex;
    }
}
