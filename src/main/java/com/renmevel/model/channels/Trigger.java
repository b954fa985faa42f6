/*
 * Gson model of a trigger: an id, labels for the trigger, its predicate and its inputs, a
 * condition string and a list of Input_ entries.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Trigger {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("label")
    public String label;
    @Expose
    @SerializedName("condition")
    public String condition;
    @Expose
    @SerializedName("predicateLabel")
    public String predicateLabel;
    @Expose
    @SerializedName("inputsLabel")
    public String inputsLabel;
    /**
     * Initialized empty, so code iterating inputs never sees null when the JSON leaves the key
     * out.
     */
    @Expose
    @SerializedName("inputs")
    public List<Input_> inputs = new ArrayList<Input_>();

}
