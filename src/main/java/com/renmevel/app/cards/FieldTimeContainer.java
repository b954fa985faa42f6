package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.renmevel.App;
import com.renmevel.services.PreferencesRepository;
import javax.inject.Inject;

public class FieldTimeContainer extends FrameLayout {

    @Inject
    PreferencesRepository preferencesRepository;

    public FieldTimeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.obtain(context).getComponent().inject(this);
    }
}
