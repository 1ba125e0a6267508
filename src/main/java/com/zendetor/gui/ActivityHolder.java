/*
 * Wraps a single ConnectedSiteActivity reference that is set once when the holder is built.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity;

public final class ActivityHolder {
    public final ConnectedSiteActivity activity;

    public ActivityHolder(ConnectedSiteActivity activity) {
        this.activity = activity;
    }
}
