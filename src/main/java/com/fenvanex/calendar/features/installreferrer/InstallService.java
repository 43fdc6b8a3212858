/*
 * Declares the one Retrofit endpoint for uploading install referrer details, sent as URL query
 * parameters of a POST rather than as a body.
 */
package com.fenvanex.calendar.features.installreferrer;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface InstallService {

    @POST("/v1/install_referrer/save_install_referrer_logs")
    Call<ResponseBody> postInforInstall(@QueryMap HashMap<String, String> param);
}
