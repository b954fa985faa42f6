/*
 * Wraps one RuleUnit under the JSON key "ruleUnit" for Gson, and is marked @Parcelable so Android
 * components can pass it.
 */
package com.renmevel.app.agents;

import com.arasthel.swissknife.annotations.Parcelable;
import com.google.gson.annotations.SerializedName;
import com.renmevel.model.RuleUnit;

@Parcelable
public class RuleUnitResponse {

    @SerializedName("ruleUnit")
    public RuleUnit ruleUnit;

    public RuleUnitResponse(RuleUnit ruleUnit) {
        this.ruleUnit = ruleUnit;
    }
}
