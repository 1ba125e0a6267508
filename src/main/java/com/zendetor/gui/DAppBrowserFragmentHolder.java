/*
 * Wraps a DAppBrowserFragment in a final field so it can be passed where a MarkerInterface is
 * expected.
 */
package com.zendetor.gui;

import com.zendetor.gui.ui.browser.DAppBrowserFragment;

public final class DAppBrowserFragmentHolder implements MarkerInterface {
    public final DAppBrowserFragment fragment;

    public DAppBrowserFragmentHolder(DAppBrowserFragment fragment2) {
        this.fragment = fragment2;
    }
}
