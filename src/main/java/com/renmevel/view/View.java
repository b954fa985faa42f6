package com.renmevel.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

/**
 * Base screen: measure registers tap areas, draw paints, and onTap sends hits to onItemTap by
 * code.
 */
public class View {

    private Context mContext;
    Handler messenger;
    /**
     * Keyed by code, so re-adding a code replaces its area; this class never removes entries.
     */
    private Map<String, RectF> mInteractiveItems = new HashMap<>();

    /**
     * Calls the {@link #init} method which subclasses can implement.
     */
    public View(Context context, Handler messenger) {
        mContext = context;
        this.messenger = messenger;
        // Runs before subclass constructor bodies and field initializers, so subclass fields are
        // not set yet.
        init();
    }

    /**
     * Override this method in subclasses to perform initialization that requires a valid context.
     */
    void init() {
    }

    /**
     * Calculate your scene on this call. All calculations to be done on this frame
     *
     */
    public void measure(Rect bounds) {
    }

    /**
     * Draw your scene on this call.
     *
     * @param canvas Canvas to draw scene on.
     */
    public void draw(Canvas canvas, Rect bounds) {
    }

    /**
     * Gets the resources for this context.
     */
    public Resources getResources() {
        return mContext.getResources();
    }

    public Context getContext() {
        return mContext;
    }

    public void addInteractiveItem(String code, RectF area) {
        mInteractiveItems.put(code, area);
    }

    public void onTap(int tapX, int tapY) {
        for(String code : mInteractiveItems.keySet()) {
            // Every area containing the point fires, in HashMap order. RectF.contains includes
            // left and top edges but excludes right and bottom.
            if (mInteractiveItems.get(code).contains(tapX, tapY))
                onItemTap(code);
        }
    }

    /**
     *  Implement tap interactions here
     *
     */
    protected void onItemTap(String code) {

    }
}
