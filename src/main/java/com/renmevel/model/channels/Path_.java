/*
 * Gson model of a single target/source string pair used in input paths.
 */
package com.renmevel.model.channels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Path_ {

    @Expose
    @SerializedName("target")
    public String target;
    @Expose
    @SerializedName("source")
    public String source;

}
