/*
 * Gson model of presentation options: mappings, an icon string and an output path.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Options {

    @Expose
    @SerializedName("mappings")
    public Mappings mappings;
    @Expose
    @SerializedName("icon")
    public String icon;
    @Expose
    @SerializedName("outputPath")
    public String outputPath;

}
