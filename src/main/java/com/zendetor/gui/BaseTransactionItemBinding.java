/*
 * Base binding for a transaction list item. It holds the icon, the card and four text views that a
 * subclass passes in, plus the TransInfo the subclass binds. inflate builds the item layout
 * through the default binding component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;

public abstract class BaseTransactionItemBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final MaterialCardView card;

    public final TextView title;

    public final TextView amountText;

    public final TextView timeText;

    public final TextView statusText;

    /**
     * Set through setTransInfo and read when the views are bound.
     */
    public TransInfo transInfo;

    public BaseTransactionItemBinding(Object _bindingComponent, View _root, AppCompatImageView icon, MaterialCardView card, TextView title, TextView amountText, TextView timeText, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.card = card;
        this.title = title;
        this.amountText = amountText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    /**
     * attachToParent is false, so container only supplies layout parameters and the caller must
     * attach the returned root itself.
     */
    public static BaseTransactionItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (BaseTransactionItemBinding) inflateInternal(inflater, R.layout.pn_item_wallet_activity_sol, container, false, bindingComponent);
    }

    public abstract void setTransInfo(TransInfo p0);
}
