/*
 * A frame that holds an interface's native video components as Gson JSON trees. Each
 * setNativeComponents replaces the whole list and hides the frame when the list is null or empty.
 * getComponentList hands out a VideoComponents over a copy, so later calls do not change lists
 * already handed out. Injection runs in the constructor, so the schedulers are set as soon as the
 * view is built from XML.
 */
package com.renmevel.util.ui.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.renmevel.App;
import com.renmevel.lib.VideoComponents;
import com.renmevel.model.channels.NativeComponents;
import io.reactivex.Scheduler;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;

/**
 * Where an interface's native video components go; it shows while the interface has some.
 */
public class VideoFrame extends FrameLayout {

    @Inject
    Scheduler ioScheduler;
    @Inject
    Scheduler mainScheduler;

    private final List<JsonElement> components = new ArrayList<>();

    public VideoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.obtain(context).getComponent().inject(this);
    }

    public void setNativeComponents(List<NativeComponents> nativeComponents) {
        components.clear();
        if (nativeComponents != null) {
            for (NativeComponents component : nativeComponents) {
                components.add(new Gson().toJsonTree(component));
            }
        }
        setVisibility(components.isEmpty() ? GONE : VISIBLE);
    }

    public VideoComponents getComponentList() {
        return new VideoComponents(new ArrayList<>(components));
    }
}
