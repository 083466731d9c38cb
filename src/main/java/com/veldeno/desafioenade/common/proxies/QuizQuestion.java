/*
 * Holds one quiz question as received in JSON, with each field filled by Gson from the key named
 * in its annotation; the question screen decodes it from an intent extra. It carries the question
 * text, its category and the alternatives list, whose first five entries the screen shows
 * shuffled. The point value comes from a fixed 20 in getPontosQuestao rather than from the PQ
 * field. The try count is the one value the screen writes back, through setTrys.
 */
package com.veldeno.desafioenade.common.proxies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizQuestion {
    /**
     * Passed to the presenter with the chosen answer to identify the question.
     */
    @Expose @SerializedName("id")
    String Key;
    /**
     * Shown as the theme text and used to pick the header image.
     */
    @Expose @SerializedName("className")
    String Category;
    @Expose @SerializedName("playerName")
    String SmyOwlIdName;
    @Expose @SerializedName("friendName")
    String SmyOwlIdName2;
    @Expose @SerializedName("IP")
    String IDPlayer;
    @Expose @SerializedName("IA")
    String IDAmigo;
    @Expose @SerializedName("I")
    String PlayerImageURL;
    @Expose @SerializedName("question")
    String Question;
    /**
     * Order matters: answer indexes refer to positions in this list, not to the shuffled order on
     * screen.
     */
    @Expose @SerializedName("answers")
    ArrayList<String> Alternatives;
    @Expose @SerializedName("points")
    int Points;
    @Expose @SerializedName("PS")
    int PointsOnSkip;
    @Expose @SerializedName("order")
    String Ordem;
    @Expose @SerializedName("PP")
    int PontosPlayers;
    @Expose @SerializedName("friendPoints")
    int PontosAmigo;
    /**
     * Filled from JSON, but its getter ignores it and returns 20.
     */
    @Expose @SerializedName("PQ")
    int PontosQuestao;
    @Expose @SerializedName("status")
    int Status;
    @Expose @SerializedName("sendDate")
    private String sendDate;
    @Expose @SerializedName("friendSendDate")
    private String friendSendDate;
    /**
     * The screen treats 0 or less as a first try when choosing its confirmation text.
     */
    @Expose @SerializedName("trys")
    private int trys;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getSmyOwlIdName() {
        return SmyOwlIdName;
    }

    public void setSmyOwlIdName(String text) {
        SmyOwlIdName = text;
    }

    public String getSmyOwlIdName2() {
        return SmyOwlIdName2;
    }

    public void setSmyOwlIdName2(String friendName) {
        SmyOwlIdName2 = friendName;
    }

    public String getIDPlayer() {
        return IDPlayer;
    }

    public void setIDPlayer(String IDPlayer) {
        this.IDPlayer = IDPlayer;
    }

    public String getIDAmigo() {
        return IDAmigo;
    }

    public void setIDAmigo(String IDAmigo) {
        this.IDAmigo = IDAmigo;
    }

    public String getPlayerImageURL() {
        return PlayerImageURL;
    }

    public void setPlayerImageURL(String playerImageURL) {
        PlayerImageURL = playerImageURL;
    }

    public String getQuestion() {
        return Question;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    /**
     * Returns the list itself, so the screen's unscrambling compares against the same object Gson
     * filled.
     */
    public ArrayList<String> getAlternatives() {
        return Alternatives;
    }

    public void setAlternatives(ArrayList<String> alternatives) {
        Alternatives = alternatives;
    }

    public int getPoints() {
        return Points;
    }

    public void setPoints(int points) {
        Points = points;
    }

    public int getPointsOnSkip() {
        return PointsOnSkip;
    }

    public void setPointsOnSkip(int points) {
        PointsOnSkip = points;
    }

    public String getOrdem() {
        return Ordem;
    }

    public void setOrdem(String ordem) {
        Ordem = ordem;
    }

    public int getPontosPlayers() {
        return PontosPlayers;
    }

    public void setPontosPlayers(int pontosPlayers) {
        PontosPlayers = pontosPlayers;
    }

    public int getPontosAmigo() {
        return PontosAmigo;
    }

    public void setPontosAmigo(int pontosAmigo) {
        PontosAmigo = pontosAmigo;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Always 20, whatever the JSON held; the screen doubles it to 40 for a buddy question.
     */
    public int getPontosQuestao() {
        return 20;
    }

    public void setPontosQuestao(int pontosQuestao) {
        PontosQuestao = 20; // fixado em 20
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getFriendSendDate() {
        return friendSendDate;
    }

    public void setFriendSendDate(String friendSendDate) {
        this.friendSendDate = friendSendDate;
    }

    public int getTrys() {
        return trys;
    }

    /**
     * The screen's setHasMoreTry calls this with 1.
     */
    public void setTrys(int trys) {
        this.trys = trys;
    }
}
