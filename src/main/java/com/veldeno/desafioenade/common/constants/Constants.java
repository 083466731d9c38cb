package com.veldeno.desafioenade.common.constants;

public class Constants {
    public static final int ANSWER_QUESTION_REQUEST_CODE = 569;
    /**
     * Zero, because Android never gives a real resource the ID 0.
     */
    public static final byte INVALID_RESOURCE_ID = 0;

    /**
     * Endereço do servidor do quiz, usado por todos os interactors.
     */
    public static final String API_URL = "https://www3.college.example/liga2/";

    /**
     * Cabeçalho de autenticação Basic do aplicativo.
     */
    public static final String AUTH_TOKEN = "Basic " +
        "YOUR_AUTH_TOKEN";

    /**
     * ID do produto Enade.
     */
    public static final String ENADE_PRODUCT_ID =
        "YOUR_ENADE_PRODUCT_ID";
}
