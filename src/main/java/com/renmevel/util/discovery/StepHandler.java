/*
 * Runs a discovery flow as a chain of steps. Each step's actions probe the local network by UPnP,
 * HTTP, network info or UDP. Their results are posted as JSON to the step's result URL, and the
 * server's reply either ends the discovery or supplies the next step. Progress is announced on the
 * shared event bus: the step itself, the FOUND marker, server error messages or the ERROR text.
 * Everything runs synchronously on the caller's thread, and each further step recurses through
 * startNewStep.
 */
package com.renmevel.util.discovery;

import com.renmevel.app.LocalDiscoveryController;
import com.renmevel.model.discovery.Action;
import com.renmevel.model.discovery.Result;
import com.renmevel.model.discovery.Step;
import com.renmevel.providers.BusProvider;
import com.renmevel.services.NetworkInfoService;
import com.renmevel.services.UPnPService;
import com.renmevel.services.UdpService;
import com.renmevel.util.okhttp.HttpRequest;
import okhttp3.Response;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class StepHandler {
    public static final String FOUND = "FOUND";
    public static final String NOT_FOUND = "NOT_FOUND";
    /**
     * This string is also the bus payload for network failures, so subscribers receive the text
     * directly.
     */
    public static final String ERROR = "Check your local network and try again.";

    @Inject
    HttpRequest httpRequest;

    @Inject
    UPnPService uPnPService;

    @Inject
    NetworkInfoService networkInfoService;

    @Inject
    UdpService udpService;

    @Inject
    LocalDiscoveryController controller;

    @Inject
    public StepHandler() {

    }

    /**
     * Entry point for one step. A null step posts ERROR. The results of all actions are
     * concatenated in action order and posted in a single request.
     */
    public void startActions(Step step) {
        if (step == null) {
            Timber.d("Step is null");
            BusProvider.getInstance().post(ERROR);
        } else {
            List<Result> results = new ArrayList<>();
            Timber.d(step.toString());
            // The step is posted before any action runs, so listeners can show it while the probes
            // are in progress.
            BusProvider.getInstance().post(step);
            if (step.getActions() != null) {
                for (Action action : step.getActions()) {
                    List<Result> resultFromAction = startAction(action);
                    results.addAll(resultFromAction);
                }
            }
            // A JSONException from parsing the next step ends the flow with only a log entry;
            // nothing is posted to the bus.
            try {
                startStepHandler(step.getResultUrl(), results);
            } catch (JSONException e) {
                Timber.d("JsonException: " + e.getMessage());
            }
        }

    }

    private List<Result> startAction(Action action) {
        List<Result> results = new ArrayList<>();
        Timber.d("New Action: " + action.getId());
        // An unknown type yields an empty list, so the action adds no results and the step still
        // continues.
        switch (action.getType()) {
            case "upnp-discovery":
                results = startUpnpService(action);
                break;
            case "http":
                results = startHttpService(action);
                break;
            case "network-info":
                results = startNetworkInfoService(action);
                break;
            case "udp":
                results = startUdpService(action);
                break;
            default:
                Timber.d("Unkown type");
        }
        return results;
    }

    private List<Result> startNetworkInfoService(Action action) {
        List<Result> results = new ArrayList<>();

        // If the lookup fails with either of these exceptions, the list stays empty.
        try {
            String info = networkInfoService.getInfo(action.getParams());
            Result result = new Result(action.getId(), info);
            results.add(result);
        } catch (UnknownHostException e) {
            Timber.d("UnknownHostException :" + e.getMessage());
        } catch (SocketException e) {
            Timber.d("SocketException :" + e.getMessage());
        }
        return results;
    }

    private List<Result> startUdpService(Action action) {
        List<Result> results = new ArrayList<>();
        // The first response fills the placeholder, and each later one adds a result with the same
        // action id. For example, responses [a, b] give two results, a then b. No responses leave
        // one result with a null value. A null response leaves the placeholder open for the next
        // response.
        List<String> responses = udpService.sendPacket(action.getParams());
        Result defaultResult= new Result(action.getId(), null);
        results.add(defaultResult);
        for(String res : responses){
            if (defaultResult.getResult() == null) {
                defaultResult.setResult(res);
            } else {
                Result result = new Result(action.getId(), res);
                results.add(result);
            }
        }
        return results;
    }

    private List<Result> startUpnpService(Action action) {
        List<Result> results = new ArrayList<>();
        // Uses the same placeholder scheme as the UDP action, so an empty discovery still reports
        // the action id with a null value.
        List<String> gateways = uPnPService.discover(action.getParams());
        Result defaultResult= new Result(action.getId(), null);
        results.add(defaultResult);
        for(String gateway : gateways){
            if (defaultResult.getResult() == null) {
                defaultResult.setResult(gateway);
            } else {
                Result result = new Result(action.getId(), gateway);
                results.add(result);
            }
        }
        return results;
    }

    private List<Result> startHttpService(Action action) {
        List<Result> results = new ArrayList<>();
        // Only GET and POST are handled; any other method gives an empty list.
        switch (action.getParams().getMethod()) {
            case "GET":
                results = startHttpGet(action);
                break;
            case "POST":
                results = startHttpPost(action);
                break;
            default:
                Timber.d("Unknow method");
        }
        return results;
    }

    private List<Result> startHttpGet(Action action) {
        List<Result> results = new ArrayList<>();
        try {
            // An IOException drops the result entirely rather than recording an empty value.
            String body = httpRequest.getBody(action.getParams().getUrl());
            Result result = new Result(action.getId(), body);
            results.add(result);
        } catch (IOException e) {
            Timber.d("Exception :" + e.getMessage());
        }

        return results;
    }

    private List<Result> startHttpPost(Action action) {
        List<Result> results = new ArrayList<>();
        try {
            Timber.d("HttpPost: " + action.getParams().getBody());
            // The headers come from the controller for each action. Only a successful response
            // adds its body as a result. A failed response is logged and closed and adds nothing.
            Response response = httpRequest.doXmlPostRequestWithHeaders(action.getParams().getUrl(), action.getParams().getBody(), controller.getPostHeaders(action));
            if (response.isSuccessful()) {
                Result result = new Result(action.getId(), response.body().string());
                results.add(result);
            } else {
                Timber.d(response.headers().toString());
                Timber.d("Post Error from startHttpPost: " + response.code());
                response.close();
            }
        } catch (IOException e) {
            Timber.d("Exception :" + e.getMessage());
        }
        return results;
    }

    /**
     * Returns a two-slot array. HTTP 201 gives [FOUND, null], and any other 2xx gives [NOT_FOUND,
     * body], where the body holds the next step. A failure or exception gives [null, null]. A 401
     * also posts the controller's error message to the bus.
     */
    public String[] postResults(String resultUrl, List<Result> results) {
        String[] responseArray = new String[2];
        try {
            Response response = httpRequest.doJsonPostRequest(resultUrl, controller.toJson(results).toString());
            if (response.isSuccessful()) {
                if (response.code() == 201) {
                    responseArray[0] = FOUND;
                    responseArray[1] = null;
                    response.close();
                } else {
                    responseArray[0] = NOT_FOUND;
                    responseArray[1] = response.body().string();
                }
            } else {
                if (response.code() == 401) {
                    Timber.d("Post Error from PostResults: " + response.code());
                    String body = response.body().string();
                    Timber.d("Body: " + body);
                    String message = controller.getErrorMessage(body);
                    Timber.d("Message: " + message);
                    BusProvider.getInstance().post(message);
                }
                response.close();
            }
        } catch (JSONException e) {
            Timber.d("JsonException: " + e.getMessage());
        } catch (IOException e) {
            Timber.d("IOException: " + e.getMessage());
        }

        return responseArray;
    }

    private void startStepHandler(String resultUrl, List<Result> results) throws JSONException {
        String[] response = postResults(resultUrl, results);
        int state = -1;
        // A null first slot means postResults failed, so ERROR is posted. A 401 therefore posts
        // both its own message and ERROR.
        if (response[0] != null) {
            // The marker is mapped to a state code first. Any other value maps to -1, which takes
            // no action.
            switch (response[0]) {
                case FOUND:
                    state = 0;
                    break;
                case NOT_FOUND:
                    state = 1;
                    break;
                default:
                    state = -1;
            }

            switch (state) {
                case 0:
                    startChannelsResultActivity();
                    break;
                case 1:
                    // The NOT_FOUND body must be a JSON object. If parsing fails, the exception
                    // propagates to startActions, which logs it.
                    JSONObject jsonObject = new JSONObject(response[1]);
                    startNewStep(jsonObject);
                    break;
                default:

            }
        } else {
            Timber.d("Response Error");
            BusProvider.getInstance().post(ERROR);
        }
    }

    /**
     * Recurses into startActions. A chain of NOT_FOUND replies keeps running until it reaches a
     * FOUND, an error or a null step, and a null step posts ERROR.
     */
    private void startNewStep(JSONObject jsonObject) {
        Step step = controller.getStepsFromJson(jsonObject);
        startActions(step);

    }

    /**
     * Only posts the FOUND marker to the bus and starts nothing itself.
     */
    private void startChannelsResultActivity() {
        BusProvider.getInstance().post(FOUND);

    }


}
