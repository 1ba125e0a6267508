/*
 * Immutable pair holding one Sign.Model.Session and one ConnectedSiteActivity, both set once at
 * construction.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.setting.connected_site.ConnectedSiteActivity;
import com.walletconnect.sign.client.Sign;

public final class SessionActivityPair {

    public final Sign.Model.Session session;
    public final ConnectedSiteActivity activity;

    public SessionActivityPair(Sign.Model.Session session, ConnectedSiteActivity activity) {
        this.session = session;
        this.activity = activity;
    }
}
