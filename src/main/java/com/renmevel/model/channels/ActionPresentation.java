/*
 * Gson model pairing a presentation type string with its Options.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionPresentation {

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("options")
    public Options options;

}
