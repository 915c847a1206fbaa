/*
 * Holds one shared Retrofit instance with Gson conversion, five-minute connect, read and write
 * timeouts, and an interceptor that sets the User-Agent header on each request. getClient builds
 * it from Utils.BASE_URL2 the first time and then returns the cached instance. changeApiBaseUrl
 * overwrites that instance with a new base URL and User-Agent, so after it runs, getClient returns
 * the replaced instance.
 */
package com.braverix.eseries4.Retrofit;

import com.braverix.eseries4.Utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient2 {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // A fresh OkHttp client is built on every call but used only when no instance is cached
        // yet; later calls discard it.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        httpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.readTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);
        // The same BASE_URL2 string serves as both the User-Agent value and the base URL.
        httpClientBuilder.addInterceptor(new UserAgentInterceptor(Utils.BASE_URL2));

        OkHttpClient okHttpClient = httpClientBuilder.build();

        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(Utils.BASE_URL2);
            builder.client(okHttpClient);
            builder.addConverterFactory(GsonConverterFactory.create());
            retrofit = builder.build();
        }
        return retrofit;
    }

    public static void changeApiBaseUrl(String newApiBaseUrl, String user_agent) {

        //new Base Url
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
        httpClientBuilder.connectTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.readTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.writeTimeout(5, TimeUnit.MINUTES);
        httpClientBuilder.addInterceptor(new UserAgentInterceptor(user_agent));

        OkHttpClient okHttpClient = httpClientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(newApiBaseUrl);
        builder.client(okHttpClient);
        builder.addConverterFactory(GsonConverterFactory.create());
        // Replaces the cached instance unconditionally; services already created from the old
        // instance keep its URL.
        retrofit = builder.build();
    }

    public static class UserAgentInterceptor implements Interceptor {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // header replaces any User-Agent value already on the request rather than adding a
            // second one.
            requestBuilder.header("User-Agent", userAgent);
            return chain.proceed(requestBuilder.build());
        }
    }
}
