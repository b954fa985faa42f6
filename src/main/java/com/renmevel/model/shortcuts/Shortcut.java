/*
 * Carries a shortcut's label, watch flag, actions and execute list, and turns them into a parcel
 * and back. A parcel holds no field names, so writeToParcel and the parcel constructor must handle
 * the fields in the same order. CREATOR sends each read to that constructor.
 */
package com.renmevel.model.shortcuts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renmevel.model.WorkerExecuteMessage;
import com.renmevel.model.workers.WorkerUnit;

import java.util.List;

/**
 * A shortcut: actions chosen in the rules builder and the property writes that execute them. The
 * phone and the watch exchange it as a parcel; actions and execute travel in it as JSON.
 */
public class Shortcut implements Parcelable {

    /**
     * One Gson serves all instances; Gson may be shared across threads.
     */
    private static final Gson gson = new Gson();

    private String id;
    private String label;
    private String color;
    private String origin;
    private boolean showInWatch;
    private int order;
    private List<WorkerUnit> actions;
    private List<WorkerExecuteMessage> execute;

    /**
     * Leaves id, color, origin and execute null and order 0; setId and setExecute can fill two of
     * them.
     */
    public Shortcut(String label, boolean showInWatch, List<WorkerUnit> actions) {
        this.label = label;
        this.showInWatch = showInWatch;
        this.actions = actions;
    }

    protected Shortcut(Parcel in) {
        id = in.readString();
        label = in.readString();
        color = in.readString();
        origin = in.readString();
        // A boolean travels as one byte, 1 for true and 0 for false, as writeToParcel stores it.
        showInWatch = in.readByte() != 0;
        order = in.readInt();
        // The anonymous TypeToken keeps the element type, so Gson builds WorkerUnit objects rather
        // than maps. A null list comes back null, because Gson writes null as the text null and
        // reads that text back as null.
        actions = gson.fromJson(in.readString(), new TypeToken<List<WorkerUnit>>() {}.getType());
        execute = gson.fromJson(in.readString(), new TypeToken<List<WorkerExecuteMessage>>() {}.getType());
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getLabel() { return label; }
    public String getColor() { return color; }
    public boolean isShowInWatch() { return showInWatch; }
    public List<WorkerUnit> getActions() { return actions; }
    public List<WorkerExecuteMessage> getExecute() { return execute; }
    public void setExecute(List<WorkerExecuteMessage> execute) { this.execute = execute; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(label);
        out.writeString(color);
        out.writeString(origin);
        out.writeByte((byte) (showInWatch ? 1 : 0));
        out.writeInt(order);
        out.writeString(gson.toJson(actions));
        out.writeString(gson.toJson(execute));
    }

    public static final Parcelable.Creator<Shortcut> CREATOR = new Parcelable.Creator<Shortcut>() {
        public Shortcut createFromParcel(Parcel source) {
            return new Shortcut(source);
        }

        public Shortcut[] newArray(int size) {
            return new Shortcut[size];
        }
    };
}
