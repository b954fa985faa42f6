/*
 * Android-parcelable model of a channel, carrying profile data, photo URLs, category ids, raw JSON
 * components and properties, an interface object and an authorized flag. Ordering, equality and
 * hashing all use id, case-insensitively, so id must be non-null before any of them is called. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 * CREATOR rebuilds instances from a parcel.
 */
package com.renmevel.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import com.renmevel.model.channels.Interface;

import java.util.ArrayList;
import java.util.List;

public class MyChannel implements Comparable<MyChannel>, Parcelable {

    private String id;
    private String remoteId;
    private String profileId;
    private String content;
    /**
     * Assigned by no constructor, setter or parcel step in this class; getTilePhotoUrl returns
     * whatever reflection-based filling left here.
     */
    private String photoUrl;
    private String tilePhotoUrl;
    private String activity;
    private String summary;
    /**
     * These three lists start empty, so the no-arg and Parcel constructors begin with non-null
     * lists; the long constructor replaces them with whatever it is given, null included.
     */
    private List<String> categories = new ArrayList<String>();
    private List<JsonElement> components = new ArrayList<JsonElement>();
    private List<JsonElement> properties = new ArrayList<JsonElement>();
    private String place;
    private String backgroundPhotoUrl;
    private String profileName;

    private boolean authorized;

    /**
     * Serialized under the key "interface" because interface is a Java keyword.
     */
    @SerializedName("interface")
    private Interface mInterface;


    public MyChannel(){}

    /**
     * Parameter order differs from field order: content is third and profileId fourth, and summary
     * comes before photoUrl. Lists are kept by reference.
     */
    public MyChannel(String id, String remoteId, String content, String profileId, String profileName, String summary,
                     String photoUrl, String activity, String backgroundPhotoUrl, List<String> categories, String place,
                     List<JsonElement> components, List<JsonElement> properties, Interface mInteface, boolean authorized) {
        this.id = id;
        this.remoteId = remoteId;
        this.content = content;
        this.profileId = profileId;
        this.profileName = profileName;
        this.photoUrl = photoUrl;
        this.summary = summary;
        this.activity= activity;
        this.backgroundPhotoUrl = backgroundPhotoUrl;
        this.categories = categories;
        this.place = place;
        this.components = components;
        this.properties = properties;
        this.mInterface = mInteface;
        this.authorized = authorized;


    }

    public MyChannel(String name, String nick, String photo) {
        // Maps name to content, nick to profileName and photo to photoUrl. It leaves id null and
        // sets the three lists to null, so setId must be called before comparing or hashing this
        // channel.
        this(null, null, name, null, nick, null, photo, null, null, null, null, null, null, null, false);
    }

    @Override
    public int compareTo(MyChannel channel) {
        // Orders by id ignoring case. For example, "abc" against "ABD" compares 'c' with 'd' and
        // returns a negative number. Both ids must be non-null.
        return id.compareToIgnoreCase(channel.getId());
    }

    @Override
    public boolean equals(Object channel) {
        // The argument is cast directly, so it must be a non-null MyChannel. Ids equal ignoring
        // case match, so "Hub1" equals "HUB1".
        return id.compareToIgnoreCase(((MyChannel) channel).getId()) == 0;
    }

    /**
     * Hashes id with each code point case-folded, so channels equal under equals hash alike.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < id.length(); ) {
            int cp = id.codePointAt(i);
            // Upper-casing and then lower-casing mirrors the folding compareToIgnoreCase uses, so
            // "A" and "a" both add 97. For id "Ab": h = 97, then 31*97 + 98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
            // Advances by the code point's char count, so a surrogate pair is folded once as a
            // single character.
            i += Character.charCount(cp);
        }
        return h;
    }

    public MyChannel(Parcel in){
        // Runs first so the categories list exists before readStringList fills it.
        this();
        id = in.readString();
        remoteId = in.readString();
        content = in.readString();
        profileId = in.readString();
        profileName = in.readString();
        photoUrl = in.readString();
        summary = in.readString();
        activity = in.readString();
        backgroundPhotoUrl = in.readString();
        place = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false.
        authorized = in.readByte() != 0;

        // Components, properties and tilePhotoUrl are not in the parcel, so after unparcelling the
        // lists stay empty and tilePhotoUrl stays null.
        in.readStringList(categories);
        // Uses Interface's class loader to rebuild the nested parcelable written by
        // writeParcelable.
        mInterface = in.readParcelable(Interface.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(remoteId);
        out.writeString(content);
        out.writeString(profileId);
        out.writeString(profileName);
        out.writeString(photoUrl);
        out.writeString(summary);
        out.writeString(activity);
        out.writeString(backgroundPhotoUrl);
        out.writeString(place);
        out.writeByte((byte) (authorized ? 1 : 0));

        out.writeStringList(categories);
        out.writeParcelable(mInterface, flags);
    }

    /**
     * Android requires this static CREATOR field to rebuild MyChannel objects and arrays from a
     * parcel.
     */
    public static final Parcelable.Creator<MyChannel> CREATOR = new Creator<MyChannel>() {
        public MyChannel createFromParcel(Parcel source) {
            return new MyChannel(source);
        }

        public MyChannel[] newArray(int size) {
            return new MyChannel[size];
        }
    };


    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public List<JsonElement> getProperties() {
        return properties;
    }

    public void setProperties(List<JsonElement> properties) {
        this.properties = properties;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getBackgroundPhotoUrl() {
        return backgroundPhotoUrl;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setBackgroundPhotoUrl(String backgroundPhotoUrl) {
        this.backgroundPhotoUrl = backgroundPhotoUrl;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setProfileId(String profile) {
        this.profileId = profile;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    /**
     * Elements are raw JSON, not Component objects, and the list is returned by reference.
     */
    public List<JsonElement> getComponents() {
        return components;
    }

    public Interface getmInterface() {
        return mInterface;
    }

    public void setComponents(List<JsonElement> components) {
        this.components = components;
    }

    public void setmInterface(Interface mInterface) {
        this.mInterface = mInterface;
    }

    public String getTilePhotoUrl() {
        return tilePhotoUrl;
    }
}
