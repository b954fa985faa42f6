package com.renmevel.util.okhttp;

import com.google.gson.Gson;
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
 * Plain HTTP calls of the local discovery: to devices on the network, not to the app's servers.
 */
@Singleton
public class HttpRequest {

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
        return new JSONObject(getBody(url));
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
        if (headers != null) {
            for (NameValuePair header : headers) {
                request.addHeader(header.getName(), header.getValue());
            }
        }
        return okHttpClient.newCall(request.build()).execute();
    }

    public Response doJsonPostRequest(String url, String json) throws IOException {
        return okHttpClient.newCall(new Request.Builder().url(url).post(RequestBody.create(JSON, json)).build()).execute();
    }
}
