/*
 * Extends the answer body with buddyKey. Gson includes inherited fields, so the JSON carries
 * questionId, answer and buddyKey together.
 */
package com.veldeno.desafioenade.common.payloads;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForwardPayload extends AnswerPayload {

    @Expose @SerializedName("buddyKey")
    private String buddyKey;

    public ForwardPayload(String userId, String Key, int answerIndex, String buddyKey) {
        super(Key, answerIndex);
        this.buddyKey = buddyKey;
    }

    public String getBuddyKey() {
        return buddyKey;
    }

    public void setBuddyKey(String buddyKey) {
        this.buddyKey = buddyKey;
    }
}
