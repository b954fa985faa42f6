/*
 * Blocking HTTP calls over the injected OkHttp client. The JSON get and post go through
 * authorized, which adds an Authorization header from the stored access token when one is saved
 * and sends the request without it otherwise. getBody and the XML post never add that header. Both
 * get methods read the body and close the response themselves; both post methods return the
 * response open.
 */
package com.renmevel.util.okhttp;

import com.google.gson.Gson;
import com.renmevel.model.user.Authorization;
import com.renmevel.services.PreferencesRepository;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain HTTP calls of the local discovery: JSON to and from the app's servers, which carries the
 * stored authorization, and text to and from devices on the network, which does not.
 */
@Singleton
public class HttpRequest {

    /**
     * Content types for the request bodies; the charset is sent as part of the Content-Type
     * header.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType XML = MediaType.parse("text/xml; charset=utf-8");

    @Inject
    OkHttpClient okHttpClient;
    @Inject
    Gson gson;
    private final PreferencesRepository preferencesRepository;

    @Inject
    public HttpRequest(PreferencesRepository preferencesRepository) {
        this.preferencesRepository = preferencesRepository;
    }

    public JSONObject getJsonFromRequest(String url) throws IOException, JSONException {
        // try-with-resources closes the response, and with it the connection's hold, once the body
        // has been read in full; a body that is not a JSON object throws JSONException.
        try (Response response = okHttpClient.newCall(authorized(url).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    public String getBody(String url) throws IOException {
        try (Response response = okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * The caller reads and closes the response.
     */
    public Response doXmlPostRequestWithHeaders(String url, String body, List<NameValuePair> headers) throws IOException {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(XML, body));
        // Null headers sends only OkHttp's defaults. addHeader keeps duplicates, so two pairs with
        // the same name both go out.
        if (headers != null) {
            for (NameValuePair header : headers) {
                request.addHeader(header.getName(), header.getValue());
            }
        }
        return okHttpClient.newCall(request.build()).execute();
    }

    public Response doJsonPostRequest(String url, String json) throws IOException {
        return okHttpClient.newCall(authorized(url).post(RequestBody.create(JSON, json)).build()).execute();
    }

    private Request.Builder authorized(String url) {
        Request.Builder request = new Request.Builder().url(url);
        Authorization authorization = preferencesRepository.getAuthorization();
        if (authorization != null) {
            request.header("Authorization", "OAuth2.0 " + authorization.getAccessToken());
        }
        return request;
    }
}
