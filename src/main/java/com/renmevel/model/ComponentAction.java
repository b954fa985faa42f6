/*
 * Serializable pair of action type and value strings. It is marked for SwissKnife Parcelable
 * generation, and Gson maps it to the JSON keys type and value. Both fields are public and
 * mutable.
 */
package com.renmevel.model;

import com.arasthel.swissknife.annotations.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Parcelable
public class ComponentAction  implements Serializable {
    @SerializedName("type")
    public String type;
    @SerializedName("value")
    public String value;


    public ComponentAction(String type, String value){
        this.type = type;
        this.value = value;
    }
}
