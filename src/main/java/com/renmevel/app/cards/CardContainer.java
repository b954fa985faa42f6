package com.renmevel.app.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.renmevel.App;
import com.renmevel.app.analytics.AnalyticsTracker;
import com.renmevel.services.PreferencesRepository;
import com.renmevel.services.Realtime;
import com.renmevel.util.retrofit.ChannelService;
import com.renmevel.util.retrofit.RenmevelCoreService;
import com.renmevel.util.retrofit.UserService;
import javax.inject.Inject;

public class CardContainer extends FrameLayout {

    @Inject
    ChannelService channelService;
    @Inject
    UserService userService;
    @Inject
    Realtime realtime;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    PreferencesRepository preferencesRepository;
    @Inject
    RenmevelCoreService renmevelCoreService;

    public CardContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        App.obtain(context).getComponent().inject(this);
    }
}
