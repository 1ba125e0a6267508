/*
 * Holds the views of one token row in the batch choice list: an icon, a symbol, token info text,
 * an amount input and a max label. The constructor stores them once for the filling subclass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

/** Views of pn_item_batch_send_choice_token (batch token row); BatchSendAmountBinding fills them. */
public abstract class CardItemBindingBase2 extends ViewDataBinding {
    public final TextView tokenInfo;
    public final AppCompatEditText amountInput;
    public final ImageView ivIcon;
    public final TextView symbol;
    public final TextView maxButton;

    /**
     * Three TextView arguments arrive by position, so the subclass must keep their order.
     */
    protected CardItemBindingBase2(Object bindingComponent, View root, TextView tokenInfo, AppCompatEditText amountInput, ImageView ivIcon, TextView symbol, TextView maxButton) {
        super(bindingComponent, root, 0);
        this.tokenInfo = tokenInfo;
        this.amountInput = amountInput;
        this.ivIcon = ivIcon;
        this.symbol = symbol;
        this.maxButton = maxButton;
    }
}
