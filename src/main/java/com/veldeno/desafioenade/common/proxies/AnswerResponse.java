package com.veldeno.desafioenade.common.proxies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's verdict on an answer: right or not, whether a second try is left, and a message to
 * show the player.
 */
public class AnswerResponse {
    @Expose @SerializedName("rightAnswer")
    boolean rightAnswer;
    @Expose @SerializedName("moreChances")
    boolean moreChances;
    @Expose @SerializedName("message")
    String message;

    public boolean isRightAnswer() {
        return rightAnswer;
    }

    public boolean isMoreChances() {
        return moreChances;
    }

    public String getMessage() {
        return message;
    }
}
