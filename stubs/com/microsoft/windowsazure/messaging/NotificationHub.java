/*
 * Stand-in for Azure Notification Hubs (not served here): a registration is put, as JSON, at
 * {Endpoint}{hub path}/registrations/{handle} of the connection string's endpoint (the loopback
 * server in runs and tests).
 */
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationHub {

    private final String path;
    private final String connectionString;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        this.path = notificationHubPath;
        this.connectionString = connectionString;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        String endpoint = "";
        for (String part : connectionString.split(";")) {
            if (part.startsWith("Endpoint=")) {
                endpoint = part.substring("Endpoint=".length());
            }
        }
        JSONObject body = new JSONObject().put("pnsHandle", pnsHandle).put("tags", new JSONArray(tags));
        // Sent unsigned, unlike the library, which signs each hub request with a
        // SharedAccessSignature built from the connection string.
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + path + "/registrations/" + pnsHandle).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        int status = connection.getResponseCode();
        connection.disconnect();
        if (status / 100 != 2) {
            throw new Exception("Registration failed: HTTP " + status);
        }
        // The id here is the handle; the library's comes from the hub.
        return new Registration(pnsHandle);
    }
}
