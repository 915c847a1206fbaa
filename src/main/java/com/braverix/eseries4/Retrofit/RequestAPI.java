/*
 * Declares the single GET call that fetches ad data, which Gson parses into AdResponseNew.
 */
package com.braverix.eseries4.Retrofit;

import com.braverix.eseries4.Models.AdResponseNew;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RequestAPI {

    @GET("/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec")
    Call<AdResponseNew> getAdsData();

}
