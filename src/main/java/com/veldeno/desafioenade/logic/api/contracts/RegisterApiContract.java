package com.veldeno.desafioenade.logic.api.contracts;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterApiContract {
    /**
     * Answers the new user's id, or an error status when the name is already taken.
     */
    @FormUrlEncoded
    @POST("register")
    Call<String> register(@Field("user") String user, @Field("password") String password);
}
