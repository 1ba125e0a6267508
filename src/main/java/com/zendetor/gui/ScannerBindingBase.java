/*
 * Abstract binding base for the QR scan screen. Seven views are handed in by a subclass
 * constructor and kept as final fields: the scanner preview, its background image, the tip text
 * and three buttons inside a root RelativeLayout.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.card.MaterialCardView;

/**
 * QR scan screen binding (pn_activity_scan_qr).
 */
public abstract class ScannerBindingBase extends ViewDataBinding {
    public final MaterialCardView btConnectedSite;
    public final AppCompatButton btScanPic;
    public final AppCompatImageView btClose;
    public final RelativeLayout rootLayout;
    public final ImageView ivQrBg;
    /**
     * CodeScannerView from the code scanner library, the view that a CodeScanner instance draws
     * its camera preview into.
     */
    public final CodeScannerView scannerView;
    public final TextView tvTips;

    protected ScannerBindingBase(Object obj, View view, MaterialCardView btConnectedSite, AppCompatButton btScanPic,
            AppCompatImageView btClose, RelativeLayout rootLayout, ImageView ivQrBg, CodeScannerView scannerView,
            TextView tvTips) {
        // No local observable fields are tracked.
        super(obj, view, 0);
        this.btConnectedSite = btConnectedSite;
        this.btScanPic = btScanPic;
        this.btClose = btClose;
        this.rootLayout = rootLayout;
        this.ivQrBg = ivQrBg;
        this.scannerView = scannerView;
        this.tvTips = tvTips;
    }
}
