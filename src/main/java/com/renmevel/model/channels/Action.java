/*
 * Gson model of an action: its identifier, display labels and the list of inputs it takes. Gson
 * maps only @Expose fields when configured to require the annotation.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Action {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("inputsLabel")
    public String inputsLabel;
    /**
     * Starts as an empty list, so it stays non-null when the JSON omits the key.
     */
    @Expose
    @SerializedName("inputs")
    public List<Input> inputs = new ArrayList<Input>();

}
