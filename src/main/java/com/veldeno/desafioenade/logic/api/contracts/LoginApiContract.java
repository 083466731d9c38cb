package com.veldeno.desafioenade.logic.api.contracts;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginApiContract {
    /**
     * Answers the user id, or an error status when the user or password is wrong.
     */
    @FormUrlEncoded
    @POST("login")
    Call<String> login(@Field("user") String user, @Field("password") String password);
}
