package com.renmevel.model.discovery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A step of a local discovery: the actions to run and where their results go. The actions travel
 * in a parcel as JSON.
 */
open class Step(val context: String?, val step: Int, val title: String?, val resultUrl: String?, val actions: List<Action>?) : Parcelable {

    open fun asBoolean() = true

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(context)
        out.writeInt(step)
        out.writeString(title)
        out.writeString(resultUrl)
        out.writeString(Gson().toJson(actions))
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Step> {
            override fun createFromParcel(source: Parcel) = Step(source.readString(), source.readInt(), source.readString(), source.readString(),
                    Gson().fromJson<List<Action>>(source.readString(), object : TypeToken<List<Action>>() {}.type))
            override fun newArray(size: Int) = arrayOfNulls<Step>(size)
        }
    }
}
