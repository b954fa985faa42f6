/*
 * Turns Gson JSON trees into model objects and builds small JSON request messages. Two helpers
 * pass the whole element to Gson's reflective mapping. getComponentFromChannel instead reads id,
 * type, label and groups by hand and attaches the caller's channel. The builders create a fresh
 * JsonObject on each call, and buildSubscribe nests the selector fields under "p" next to an "ns"
 * namespace key.
 */
package com.renmevel.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renmevel.model.Component;
import com.renmevel.model.MyChannel;
import com.renmevel.model.Property;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonFactory {

    public static final String INFORMATION_TYPE_TEXT = "text";
    public static final String INFORMATION_TYPE_TEXT_EXPRESSION = "text-expression";
    public static final String INFORMATION_TYPE_TEXT_UNIT = "text-unit";
    public static final String INFORMATION_TYPE_TEXT_ENUM = "text-enum";
    public static final String INFORMATION_TYPE_ICON_COLOR = "icon-color";
    public static final String INFORMATION_TYPE_ICON_ENUM = "icon-enum";
    private Context context;
    private Gson gson;

    public JsonFactory(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    public Component getComponentObj(JsonElement componentJson)
    {
        return gson.fromJson(componentJson, Component.class);
    }

    public Property getPropertyFromChannel(JsonElement jsonElement){
        return gson.fromJson(jsonElement, Property.class);
    }

    /**
     * A missing key leaves its variable null instead of failing. A key that is present but holds a
     * JSON null or an object makes getAsString throw.
     */
    public Component getComponentFromChannel(JsonElement jsonElement, MyChannel myChannel) {
        String id = null;
        String label = null;
        String type = null;
        List<String> groupList = null;
        // The TypeToken keeps the generic ArrayList<String> type, so Gson builds a typed string
        // list rather than a raw one.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        JsonObject componentObj;
        if (jsonElement != null) {
            // The element must be a JSON object, because getAsJsonObject throws for arrays and
            // primitives.
            componentObj = jsonElement.getAsJsonObject();
            if (componentObj != null) {
                JsonElement idJson = componentObj.get("id");
                if (idJson != null) {
                    id = idJson.getAsString();
                }
                JsonElement typeJson = componentObj.get("type");
                if (typeJson != null) {
                    type = typeJson.getAsString();
                }
                JsonElement labelJson = componentObj.get("label");
                if (labelJson != null) {
                    label = labelJson.getAsString();
                }
                JsonElement groups = componentObj.get("groups");
                if (groups != null) {
                    // groups is read only when it is an array. Any other shape leaves groupList
                    // null.
                    if(groups.isJsonArray()) {
                        JsonArray groupsArr = groups.getAsJsonArray();
                        if(groupsArr != null) {
                            groupList = gson.fromJson(groupsArr, listType);
                        }
                    }
                }
            }
        }
        Component component = new Component(id, myChannel, type, label, groupList);
        // The method returns null when the component fails its own isSafe check, so callers must
        // expect null.
        if (!component.isSafe()) component = null;
        return component;
    }

    /**
     * Builds a flat object with the keys io, profile, channel, component and property, so one
     * property of one device is addressed.
     */
    public JsonObject buildDeviceRealtimeMessage(final String uuid, final String profileId, final String channelId, final String componentId, final String propertyId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("io", uuid);
        jsonObj.addProperty("profile", profileId);
        jsonObj.addProperty("channel", channelId);
        jsonObj.addProperty("component", componentId);
        jsonObj.addProperty("property", propertyId);
        return jsonObj;
    }

    /**
     * Produces {"ns": ns, "p": {profile, channel, component, property}}, which is a subscription
     * scoped to a single property.
     */
    public JsonObject buildSubscribe(final String ns, final String profileId, final String channelId, final String componentId, final String propertyId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("profile", profileId);
        jsonObj.addProperty("channel", channelId);
        jsonObj.addProperty("component", componentId);
        jsonObj.addProperty("property", propertyId);

        JsonObject rt = new JsonObject();
        rt.addProperty("ns", ns);
        rt.add("p", jsonObj);

        return rt;
    }

    /**
     * Channel-level form of the same envelope, with only profile and channel inside "p".
     */
    public JsonObject buildSubscribe(String ns, String profileId, String channelId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("profile", profileId);
        jsonObj.addProperty("channel", channelId);

        JsonObject rt = new JsonObject();
        rt.addProperty("ns", ns);
        rt.add("p", jsonObj);

        return rt;
    }
}
