package com.veldeno.desafioenade.logic.api;

import android.os.Handler;
import android.os.Looper;

import com.veldeno.desafioenade.common.constants.Constants;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the quiz server. Every request carries the app's Authorization
 * header and the user id as Serial; callbacks run on the main thread. The system property api.url,
 * when set, replaces the base URL.
 */
public class ApiFactory {
    public static <T> T createRetrofitService(Class<T> service, String baseUrl, final String serial) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", Constants.AUTH_TOKEN)
                        .header("Serial", serial)
                        .build());
            }
        }).build();

        final Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", baseUrl))
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainThread.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
