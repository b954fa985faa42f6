package com.renmevel;

import android.content.Intent;

/**
 * Returns Intents for screens; starting them is left to callers.
 */
public interface Navigator {
    Intent gotoInterface();
    Intent newGetStartedIntent(int color);
    Intent newHomeIntent(int color);
    Intent newTilesWithRefresh();
}
