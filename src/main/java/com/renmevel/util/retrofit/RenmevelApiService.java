/*
 * Downloads a widget's archive by UUID and returns the whole Response, so the status, headers and
 * unparsed body stay available.
 */
package com.renmevel.util.retrofit;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RenmevelApiService {
    @GET("widgets/{uuid}/archive")
    Observable<Response<ResponseBody>> getInterfaceArchive(@Path("uuid") String widgetUuid);
}
