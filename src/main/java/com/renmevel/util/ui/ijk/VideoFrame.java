package com.renmevel.util.ui.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.renmevel.App;
import io.reactivex.Scheduler;
import javax.inject.Inject;

public class VideoFrame extends FrameLayout {

    @Inject
    Scheduler ioScheduler;
    @Inject
    Scheduler mainScheduler;

    public VideoFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.obtain(context).getComponent().inject(this);
    }
}
