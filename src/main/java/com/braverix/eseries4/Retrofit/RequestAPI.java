package com.braverix.eseries4.Retrofit;

import com.braverix.eseries4.Models.AdResponseNew;

import unnamed.de6;
import unnamed.ze6;

public interface RequestAPI {

    /**
     * The only call in this interface; its response is mapped to AdResponseNew.
     */
    @ze6("/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec")
    de6<AdResponseNew> getAdsData();

}
