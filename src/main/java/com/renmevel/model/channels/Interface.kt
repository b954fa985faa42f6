package com.renmevel.model.channels

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is nullable, so readers must null-check each one, including native.
 * A parcel keeps uuid, src, url and etag; native is not written.
 */
class Interface(val uuid: String?, val src: String?, val url: String?, val etag: String?, val native: List<NativeComponents>?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(src)
        out.writeString(url)
        out.writeString(etag)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Interface> {
            override fun createFromParcel(source: Parcel) = Interface(source.readString(), source.readString(), source.readString(), source.readString(), null)
            override fun newArray(size: Int) = arrayOfNulls<Interface>(size)
        }
    }
}
