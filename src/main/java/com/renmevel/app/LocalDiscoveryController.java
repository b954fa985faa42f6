/*
 * Fetches local discovery JSON over HTTP and turns it into Init and Step models, with helpers that
 * serialize action results, read error messages and parse header lists. getInitFromUrl and
 * getStepsFromUrl block on the injected HttpRequest, parse the reply and post the model to the
 * shared Otto bus. Callers therefore run them on a worker thread and receive the result through a
 * subscriber. Step parsing descends from the step to its actions array and then to each action's
 * params object. Required fields use get accessors that throw JSONException when absent, while
 * params fields use opt accessors with defaults.
 */
package com.renmevel.app;

import com.renmevel.model.discovery.Action;
import com.renmevel.model.discovery.Init;
import com.renmevel.model.discovery.Param;
import com.renmevel.model.discovery.Result;
import com.renmevel.model.discovery.Step;
import com.renmevel.providers.BusProvider;
import com.renmevel.util.okhttp.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LocalDiscoveryController {

    public static boolean DEBUG = false;

    //region Injectible Members
    @Inject HttpRequest httpRequest;
    //endregion

    //region Constructors
    @Inject
    public LocalDiscoveryController(){}
    //endregion

    //region JSONObject parse Methods
    public Init getInitFromJson(JSONObject jsonobj) throws JSONException {
        // Every field here is required: a missing key or a non-numeric steps value throws
        // JSONException, which getInitFromUrl catches.
        String context = jsonobj.getString("context");
        String userId = jsonobj.getString("userId");
        String title = jsonobj.getString("title");
        String description = jsonobj.getString("description");
        String image = jsonobj.getString("image");
        int steps = jsonobj.getInt("steps");
        String connectionType = jsonobj.getString("connectionType");
        String nextStepUrl = jsonobj.getString("nextStepUrl");

        return new Init(context, userId, title, description, image, steps,
                connectionType, nextStepUrl);
    }

    public Step getStepFromJson(JSONObject jsonobj) throws JSONException {
        String context = jsonobj.getString("context");
        int step = jsonobj.getInt("step");
        String title = jsonobj.getString("title");
        String resultUrl = jsonobj.getString("resultUrl");
        // actions must be present as an array, and each element becomes one Action in the same
        // order.
        JSONArray actionsJson = jsonobj.getJSONArray("actions");
        List<Action> actions = getActionsFromJson(actionsJson);

        return new Step(context, step, title, resultUrl, actions);
    }

    private List<Action> getActionsFromJson(JSONArray actionsJson) throws JSONException {
        List<Action> actions = new ArrayList<>();
        // An empty array yields an empty list, while any element that is not an object throws and
        // aborts the whole step.
        for (int i = 0; i < actionsJson.length(); i++) {
            JSONObject jsonObject = actionsJson.getJSONObject(i);
            Action action = getActionFromJson(jsonObject);
            actions.add(action);
        }
        return actions;
    }

    private Action getActionFromJson(JSONObject jsonobj) throws JSONException {
        String id = jsonobj.getString("id");
        String type = jsonobj.getString("type");
        // params is required even when an action uses none of its fields.
        JSONObject paramsJson = jsonobj.getJSONObject("params");
        Param param = getParamFromJson(paramsJson);
        return new Action(id, type, param);
    }

    private Param getParamFromJson(JSONObject jsonobj) throws JSONException {
        // opt accessors never throw: absent strings become empty strings, absent booleans false
        // and absent ints 0, so Param always receives a value for every argument.
        String st = jsonobj.optString("st");
        String mx = jsonobj.optString("mx");
        String method = jsonobj.optString("method");
        String url = jsonobj.optString("url");
        String headers = jsonobj.optString("headers");
        String body = jsonobj.optString("body");

        String completionStatusCode = jsonobj.optString("completionStatusCode");

        String pInterface = jsonobj.optString("interface");
        boolean netmask = jsonobj.optBoolean("prefixLength");
        boolean broadcast = jsonobj.optBoolean("broadcast");
        boolean ip = jsonobj.optBoolean("ip");
        boolean expectResponse = jsonobj.optBoolean("expectResponse");
        String host = jsonobj.optString("host");
        int port = jsonobj.optInt("port");
        String data = jsonobj.optString("data");
        int ttl = jsonobj.optInt("ttl");

        return new Param(st, mx, method, url, headers, body, completionStatusCode,
                pInterface, netmask, broadcast, ip, expectResponse, host, port, data, ttl);
    }
    //endregion

    //region OKHTTP Request methods
    public void getInitFromUrl(String url){
        // On IOException or JSONException, init stays null and nothing is posted: the bus takes no
        // null event.
        Init init = null;
        try {
            JSONObject jsonobj = httpRequest.getJsonFromRequest(url);
            Timber.d("JSON: "+jsonobj.toString());
            init = getInitFromJson(jsonobj);
        } catch (IOException e) {
            Timber.d("IOException: " + e.getMessage());
        } catch (JSONException e) {
            Timber.d("JsonException 1: " + e.getMessage());
        }
        if (init != null) {
            BusProvider.getInstance().post(init);
        }
    }

    /**
     * Same rule as getInitFromUrl: any failure leaves step null and nothing is posted.
     */
    public void getStepsFromUrl(String url){
        Step step = null;
        try {
            JSONObject jsonobj = httpRequest.getJsonFromRequest(url);
            Timber.d("JSON: " + jsonobj.toString());
            step = getStepFromJson(jsonobj);
        } catch (IOException e) {
            Timber.d("IOException: " + e.getMessage());
        } catch (JSONException e) {
            Timber.d("JsonException 2: " + e.getMessage());
        }
        if (step != null) {
            BusProvider.getInstance().post(step);
        }
    }

    /**
     * Parses an already-fetched object without touching the network, and returns null instead of
     * throwing when a required field is missing.
     */
    public Step getStepsFromJson(JSONObject jsonobj){
        Step step = null;
        try {
            step = getStepFromJson(jsonobj);
        } catch (JSONException e) {
            Timber.d("JsonException 3: " + e.getMessage());
        }
        return step;
    }

    public JSONObject toJson(List<Result> results) throws JSONException {
        JSONArray array = new JSONArray();
        // Null entries are skipped entirely. A result with a null id is written without an id key,
        // and a null result value is stored as JSON null so the key is still present. For example,
        // one result with id "a" and result "ok" plus one null entry give
        // {"actionsResults":[{"id":"a","result":"ok"}]}.
        for (Result result : results) {
            JSONObject jsonObject = new JSONObject();
            if (result != null) {
                if (result.getId() != null) {
                    jsonObject.put("id", result.getId());
                }
                if (result.getResult() != null) {
                    jsonObject.put("result", result.getResult());
                } else {
                    jsonObject.put("result", JSONObject.NULL);
                }
                array.put(jsonObject);
            }
        }

        JSONObject json = new JSONObject();
        json.put("actionsResults", array);
        Timber.d("JSON: " + json.toString());
        return json;
    }

    /**
     * Returns the message field of a JSON error body, or the fixed "Error" when the input is null,
     * is not valid JSON or has no message field.
     */
    public String getErrorMessage(String strError){
        String error = "Error";
        if(strError != null){
            Timber.d("Print error: " + strError);
            try {
                JSONObject errobj = new JSONObject(strError);
                Timber.d("Print json: " + errobj.toString());
                error = errobj.getString("message");
            } catch (JSONException e) {
                Timber.d("JsonException 4: " + e.getMessage());
            }
        }
        return error;
    }

    public List<NameValuePair> getPostHeaders(Action action){
        List<NameValuePair> headers = new ArrayList<>();
        String strHeaders = action.getParams().getHeaders();

        // The headers string is read as a JSON array of objects, each key-value pair becoming one
        // header; for example [{"Accept":"text/plain"}] yields one pair Accept=text/plain. A null
        // or empty string, or text that is not a JSON array, gives an empty list.
        if (strHeaders != null && strHeaders.length() > 0) {
            try {
                JSONArray jsArray = new JSONArray(strHeaders);
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject jObject = null;
                    try {
                        // An element that is not an object is logged and skipped, and the
                        // remaining elements are still read.
                        jObject = jsArray.getJSONObject(i);
                    } catch (JSONException e) {
                        Timber.d("JsonException 5: " + e.getMessage());
                    }

                    if(jObject != null){
                        Iterator<String> iter = jObject.keys();
                        while (iter.hasNext()) {
                            String key = iter.next();
                            String value = null;
                            try {
                                value = jObject.getString(key);
                            } catch (JSONException e) {
                                Timber.d("JsonException 6: " + e.getMessage());
                            }
                            headers.add(new BasicNameValuePair(key, value));
                        }
                    }
                }
            } catch (JSONException e) {
                Timber.d("JsonException 7: " + e.getMessage());
            }
        }
        return headers;
    }
    //endregion

}
