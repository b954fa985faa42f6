/*
 * Hosts a WebView inside a widget and links the loaded page to the messaging layer through a
 * JavaScript bridge. onCreateView sets up the WebView, chooses a URL from the widget parameters
 * and builds the bridge around the callback dispatcher. After each page other than about:blank
 * finishes loading, the bridge script from assets is injected into it. Messages from the page
 * reach dispatch, which routes them by action to channel sends, subscriptions, component queries
 * or video actions. Messages from outside arrive in onMessage and are passed into the page through
 * the bridge. The channelId read at view creation decides whether sends are scoped to a channel.
 */
package com.renmevel.common.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renmevel.common.R;
import com.renmevel.common.Widget;
import com.renmevel.lib.Callback;
import com.renmevel.lib.Dispatcher;
import com.renmevel.lib.Message;
import com.renmevel.lib.PubSub;
import com.renmevel.lib.Response;
import com.renmevel.lib.VideoComponents;
import com.renmevel.lib.exception.ContentException;
import com.renmevel.util.webview.RenmevelWebViewChromeClient;

import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class WebViewWidget extends Widget {
    public final static String LABEL = "webview-widget";
    private android.webkit.WebView webView;
    private WebViewJavascriptBridge bridge;
    /**
     * Stays null until onCreateView runs; while it is null, sendMessage, sendSub and sendUnsub use
     * the unscoped overloads.
     */
    private String channelId = null;

    /**
     * Handed to every bridge built here. Each page message is reported as handled by returning
     * true, whether or not dispatch recognises its action. Errors go to onError tagged with the
     * channelId current at that moment.
     */
    private Dispatcher<Message> callback = new Dispatcher<Message>() {
        @Override
        public boolean onResult(Message message) {
            dispatch(message, null);
            return true;
        }

        @Override
        public boolean onResult(Message message, Callback<Response> callback) {
            dispatch(message, callback);
            return true;
        }

        @Override
        public boolean onError(Exception exception) {
            WebViewWidget.this.onError(channelId, exception);
            return true;
        }
    };


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_widget_webview, container, false);

        this.webView = (android.webkit.WebView) view.findViewById(R.id.webview);
        final ProgressBar pb = (ProgressBar) view.findViewById(R.id.loading);
        final RenmevelWebViewChromeClient webViewChromeClient = new RenmevelWebViewChromeClient(getActivity());

        // JavaScript must be enabled for the injected bridge script to run, and with LOAD_NO_CACHE
        // each load fetches the page again.
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        this.webView.setLongClickable(false);
        this.webView.setHapticFeedbackEnabled(false);
        this.webView.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public void onLoadResource(android.webkit.WebView webView, String url) {
                Timber.d("Load resource " + url);
                super.onLoadResource(webView, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                Timber.d("Start page '"+url+"' load");
                super.onPageStarted(view, url, favicon);

                // webView here is the fragment's field, because this method's parameter is named
                // view; the page fades out while the spinner shows, and onPageFinished reverses
                // both.
                webView.animate().alpha(0).setDuration(200);
                pb.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);

                webView.animate().alpha(1).setDuration(200);
                pb.setVisibility(View.GONE);

                // The bridge is injected only into real pages, and again after every finished
                // load, so each newly loaded document gets its own copy.
                if (!"about:blank".equals(url)) {
                    view.requestFocus();

                    Timber.d("Page finished, inject Javascript bridge");
                    // The asset is read again on each load, and the bytes are turned into text
                    // with the platform default charset.
                    String bridgeScript = new String(getResourceFromAssets("webviewjavascriptbridge.js"));
                    // Loading a javascript: URL evaluates the script inside the current page
                    // instead of navigating away from it.
                    view.loadUrl("javascript:" + bridgeScript);
                    Timber.d("Javascript bridge injected");

                    view.requestFocus();
                }
            }

            // Falls back to an empty statement ";" when the asset can't be read
            private byte[] getResourceFromAssets(String location) {
                byte[] javascriptBridge = null;

                try {
                    InputStream javascriptBridgeStream = getActivity().getAssets().open(location);
                    int size = javascriptBridgeStream.available();
                    javascriptBridge = new byte[size];
                    javascriptBridgeStream.read(javascriptBridge);
                    javascriptBridgeStream.close();

                } catch (IOException ex) {
                    javascriptBridge = ";".getBytes();
                }
                return javascriptBridge;
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        this.webView.setWebChromeClient(webViewChromeClient);

        // Cached here and read by every later send, subscribe and unsubscribe, and by error
        // reporting.
        this.channelId = getChannelId();
        Timber.d("ChannelId="+this.channelId);

        String baseUrl = getBaseUrl();
        Timber.d("BaseURL="+baseUrl);

        // With no parameters no bridge is created and nothing is loaded, so onMessage later only
        // logs that the bridge is null.
        Parameters params = getParameters(Parameters.class);
        if (params != null) {
            Timber.d("Params: "+params.url+" "+params.uuid+" "+params.options);
            // Options reach the bridge only when they form a JSON object; an array, a primitive or
            // null gives the bridge null.
            if(params.options != null && params.options.isJsonObject())
                bridge = new WebViewJavascriptBridge(webView, callback, params.options.getAsJsonObject());
            else
                bridge = new WebViewJavascriptBridge(webView, callback, null);

            // uuid takes precedence over url, and baseUrl acts as a format string: base "/view/%s"
            // with uuid "abc" loads "/view/abc". The plain url is used only when uuid or baseUrl
            // is missing.
            if (params.uuid != null && baseUrl != null) {
                final String url = String.format(baseUrl, params.uuid);
                webView.loadUrl(url);
            } else {
                if(params.url != null) {
                    webView.loadUrl(params.url);
                }
            }
        }

        return view;
    }

    /**
     * Replaces the bridge and loads a page only when content has both url and options; otherwise
     * nothing changes. options must be a JSON object here, since it is converted without the check
     * used in onCreateView. The new page receives the bridge script through onPageFinished.
     */
    public void loadNewUrl(JsonElement content) {
        Parameters params = gson.fromJson(content, Parameters.class);

        if(params.url != null && params.options != null) {
            Timber.d("Loading new url="+params.url);
            bridge = new WebViewJavascriptBridge(webView, callback, params.options.getAsJsonObject());
            webView.loadUrl(params.url);
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy and needs the webView that onCreateView assigned.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onMessage(String widgetId, Message message) {
        onMessage(widgetId, message, null);
    }

    @Override
    public void onMessage(String widgetId, Message message, final Callback<Response> callback) {
        if (bridge != null) {
            if (callback == null) {
                bridge.send(message, null);
            } else {
                bridge.send(message, new Callback<Message>() {

                    @Override
                    public void onSuccess(Message message) {
			// If the reply names an action, the whole message is sent back; otherwise only its
			// data is. A reply with a="x" yields {a:"x", d:...}, and one with a null action yields
			// just d.
			JsonElement data = message.a != null ? gson.toJsonTree(message) : gson.toJsonTree(message.d);
                        Response response = new Response(
                            true,
                            null,
				data
                        );
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onError(Exception exception) {
                        // The caller receives the same exception object in both branches.
                        if (exception instanceof ContentException) {
                            ContentException e = ((ContentException) exception);
                            callback.onError(e);
                        } else {
                            callback.onError(exception);
                        }
                    }

                });
            }
        } else {
            // Without a bridge the message is dropped; only this log line records it.
            Timber.d("Bridge is null");
        }

    }

    /**
     * Routes page messages by their action field a. A null message, a null action or an unknown
     * action does nothing and gets no reply.
     */
    private void dispatch(Message message, Callback<Response> callback) {
        if (message != null && message.a != null) {
            String action = message.a;

            switch(action){
	            case "signal":
                        sendMessage(message, callback);
	                break;

	            // A publish is sent like a signal and is also checked for an iot write to record
	            // as a manual interaction.
	            case "publish":
                        sendMessage(message, callback);
                        registerManualInteractionEventData(message);
                        break;

	            case "subscribe":
                        final PubSub param = gson.fromJson(message.d, PubSub.class);
                        sendSub(param, callback);
                        break;
	
	            case "unsubscribe":
                        // The data must carry the channelId to leave. That local name shadows the
                        // field, and sendUnsub uses the field as the scope when one is set.
                        final JsonObject jsonObject = (JsonObject) message.d;
                        if (jsonObject != null && jsonObject.has("channelId")) {
                            final String channelId = jsonObject.get("channelId").getAsString();
                            sendUnsub(channelId, callback);
                        } else {
                            Timber.d("Unsubscribe json error ["+message.d+"]");
                        }
                        break;


			case "getAllComponents":
			{       
				Timber.d("GETALLCOMPONENTS called...");
				// Answered only when the page passed a callback. A null component list turns into
				// onError with an Exception that has no message.
				if (callback == null) break;
				VideoComponents components = super.getComponentList();
				if(null != components)
				{
				    Response response = new Response(
					true,	
        	                        action,
					components
					);
                	    		callback.onSuccess(response);
        	      		}
				else
				{
					callback.onError(new Exception());
				}
			}break;

			case "getUnitsSpec":
			{
				Timber.d("GET_UNITS_SPEC called...");
				if (callback == null) break;
				// The units table is parsed into a JsonElement anew on every request.
				Response response = new Response(
					    true,
                                            action,
                                            gson.fromJson(unitsTable, JsonElement.class)
                                        );
                                callback.onSuccess(response);
				
			}break;

			// Only logged; the page gets no reply.
			case "getComponents":
				Timber.d("GETCOMPONENTS called...");
				break;

			case "videoSendAction":
			{
				boolean actionResponse = false;
				// The data's JSON text is the action. The returned Bundle supplies the boolean
				// "actionResult" and an optional "callbackKey". A null Bundle counts as failure,
				// so the page receives Response(false, "", false) rather than (true, action,
				// true).
				String actionToPerform = message.d.toString();
		
				if(null != actionToPerform)
				{
					Bundle actionResult = super.executeActionFromWebview(actionToPerform);	
						
					// Check Response...
					if(null != actionResult)
					{
						actionResponse = actionResult.getBoolean("actionResult");
						String callbackKey = actionResult.getString("callbackKey");
						
						// locate callback using callbackKey...
						if(null != callbackKey)
						{
							// Notifies the callback that an earlier videoOnAction stored under
							// this key.
							onVideoActionResponse(actionResponse, callbackKey);	
						}
					}
					
					// Report the action result to the callback
					if(actionResponse)
					{
						Response response = new Response(
						    		true,
							        action,
							        Boolean.valueOf(actionResponse)
		                                	);
						callback.onSuccess(response);
        	            		}
					else
					{
               					Response resp = new Response(
                        				    false,
                       					    "",
                        				    Boolean.valueOf(actionResponse)
							);
                	                	callback.onSuccess(resp);
                      			}  

					// Register Manual Interaction Event...
					registerManualInteractionEventData(message);
				}
				
			}break;	

			case "videoOnAction":
			{
				// The data string is the key under which the page callback is stored in the
				// bridge, for onVideoActionResponse to find later.
				String callbackKey = message.d.getAsString();
		
				if(null != callbackKey)
				    bridge.registerOnVideoCallback(callbackKey, callback);
			
			}break;
                }
	
            }
        }

    public void onVideoActionResponse(boolean actionReponse, String callbackKey)
    {
	// An unknown key does nothing. Success and failure both reach the callback through onSuccess,
	// and the outcome is carried in the Response flag and text.
	Callback<Response> callback = bridge.retrieveOnVideoCallback(callbackKey);
	if(null != callback)
	{
		Response resp = null;
		if(actionReponse)
			resp = new Response(true, "Success performing request", Boolean.valueOf(true));
		else
			resp = new Response(false, "Failure performing request", Boolean.valueOf(false));

		callback.onSuccess(resp);
	}
    }

    /**
     * Chooses one of four send overloads, depending on whether a callback exists and whether a
     * channelId was set.
     */
    private void sendMessage(Message message, Callback<Response> callback){
        if (callback == null) {
            if (channelId == null)
                send(message);
            else
                send(channelId, message);
        } else {
            if (channelId == null)
                send(message, callback);
            else
                send(channelId, message, callback);
        }
    }

    private void sendSub(Message message, Callback<Response> callback){
        if (channelId == null)
            sendSubscribe(message, callback);
        else
            sendSubscribe(channelId, message, callback);
    }

    private void sendUnsub(String channelId, Callback<Response> callback){
        if (this.channelId == null)
            sendUnsubscribe(channelId, callback);
        else
            sendUnsubscribe(this.channelId, channelId, callback);
    }

    /**
     * Records an interaction only for data shaped like {ns:"iot", p:{io:"w", property:...,
     * data:{...}}}. Both comparisons ignore case, so "IOT" and "W" also match. The property is
     * passed through toString, so a string property keeps its JSON quotes. Missing or wrongly
     * typed fields throw, and the exception is logged instead of propagated.
     */
    private void registerManualInteractionEventData(Message message){
        if(null != message){
            try{
                JsonObject gsonMessage = message.d.getAsJsonObject();
            
                // Check if Message ns==iot...
                JsonElement ns = gsonMessage.get("ns");
                String finalNamespace = ns.getAsString();
                if(0 == "iot".compareToIgnoreCase(finalNamespace))
                {
                   	// Get p object...
                   	JsonElement p = gsonMessage.get("p");
                   	JsonObject payload = p.getAsJsonObject();

                   	// Get io param of retrieved p object, and check if this is a "w"...
		    	JsonElement io = payload.get("io");
                   	if(0 == io.getAsString().compareToIgnoreCase("w"))
                   	{
                        	// Get the data object out of the previously retrieved payload object...
                        	JsonElement data = payload.get("data");
                        	JsonObject finalData = data.getAsJsonObject();

                        	// Register the manual interaction event...
                        	registerManualInteractionEvent(payload.get("property").toString(), finalData.toString());
                   	 }
                }
            } catch(IllegalStateException ile){
                String error = ile.getMessage();
                Timber.e(error);
            }
	    catch(NullPointerException npe){
		String error = npe.getMessage();
	    	Timber.e(error);	
	    }
        }

    }


    public static final class Parameters {
        public String uuid = null;
        public String url = null;
        /**
         * Starts as an empty JSON object, so a missing options value is not null unless something
         * sets it to null.
         */
        public JsonElement options = new JsonObject();
    }
}
