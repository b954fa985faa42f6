/*
 * Gson model of a trigger input: an id, a control interface id and a list of target/source path
 * pairs.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Input_ {

    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("controlInterfaceId")
    public String controlInterfaceId;
    /**
     * Starts empty, so it stays non-null when the JSON has no path key.
     */
    @Expose
    @SerializedName("path")
    public List<Path_> path = new ArrayList<Path_>();

}
