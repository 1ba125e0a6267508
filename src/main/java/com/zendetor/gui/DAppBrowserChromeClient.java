/*
 * Feeds WebView page-load progress into the browser fragment's progress bar, and on completion
 * hides the bar, stops the pull-to-refresh and updates the back button.
 */
package com.zendetor.gui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zendetor.gui.ui.browser.DAppBrowserFragment;

public final class DAppBrowserChromeClient extends WebChromeClient {
    public final DAppBrowserFragment fragment;

    public DAppBrowserChromeClient(DAppBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any exception from the fragment or its binding is caught and printed, so a progress
        // callback never propagates an error into the WebView.
        try {
            this.fragment.getBinding().progressBar.setProgress(newProgress);
            // Progress 100 marks a finished load, so the back-button state is refreshed and the
            // refresh indicator stopped; any other value keeps the bar shown.
            if (newProgress == 100) {
                fragment.updateBackButton();
                this.fragment.getBinding().refreshLayout.finishRefresh();
                this.fragment.getBinding().progressBar.setVisibility(View.GONE);
            } else {
                this.fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
