package com.renmevel;

import android.content.Intent;

/**
 * A component that can navigate to hashbangs
 */
public interface Crumbable {
    /**
     * Node should be processed as it was a click on a hashbang
     */
    void navigateTo(Intent intent);

}
