package com.braverix.eseries4.Retrofit;

import com.braverix.eseries4.Utils.Utils;

import java.util.concurrent.TimeUnit;

import unnamed.j66;
import unnamed.m66;
import unnamed.o66;
import unnamed.oe6;
import unnamed.q66;
import unnamed.re6;

/**
 * Holds one shared instance, created on first use and replaced by changeApiBaseUrl.
 */
public class APIClient2 {

    private static oe6 retrofit = null;

    /**
     * Once an instance exists, the client built here is not used. Later calls return whatever was
     * last stored, including one set by changeApiBaseUrl.
     */
    public static oe6 getClient() {
        m66.a httpClientBuilder = new m66().y();
        httpClientBuilder.e(5, TimeUnit.MINUTES);
        httpClientBuilder.K(5, TimeUnit.MINUTES);
        httpClientBuilder.L(5, TimeUnit.MINUTES);
        // The User-Agent header value here is BASE_URL2 itself.
        httpClientBuilder.a(new UserAgentInterceptor(Utils.BASE_URL2));

        m66 okHttpClient = httpClientBuilder.c();

        if (retrofit == null) {
            oe6.b retrofit = new oe6.b();
            retrofit.b(Utils.BASE_URL2);
            retrofit.f(okHttpClient);
            retrofit.a(re6.d());
            APIClient2.retrofit = retrofit.d();
        }
        return retrofit;
    }

    /**
     * Always rebuilds, even if an instance exists. The new base URL and user agent apply to every
     * later getClient call.
     */
    public static void changeApiBaseUrl(String newApiBaseUrl, String user_agent) {

        //new Base Url
        m66.a httpClientBuilder = new m66().y();
        httpClientBuilder.e(5, TimeUnit.MINUTES);
        httpClientBuilder.K(5, TimeUnit.MINUTES);
        httpClientBuilder.L(5, TimeUnit.MINUTES);
        httpClientBuilder.a(new UserAgentInterceptor(user_agent));

        m66 okHttpClient = httpClientBuilder.c();

        oe6.b retrofit = new oe6.b();
        retrofit.b(newApiBaseUrl);
        retrofit.f(okHttpClient);
        retrofit.a(re6.d());
        APIClient2.retrofit = retrofit.d();
    }

    /**
     * Adds the given user agent to every outgoing request before passing it down the chain.
     */
    public static class UserAgentInterceptor implements j66 {
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public q66 intercept(j66.a chain) {
            o66.a requestBuilder = chain.b().i();
            requestBuilder.g("User-Agent", userAgent);
            return chain.a(requestBuilder.b());
        }
    }
}
