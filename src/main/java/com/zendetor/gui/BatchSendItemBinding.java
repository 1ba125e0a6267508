/*
 * Holds the views of one NFT row in the batch choice list: the icon, a 3D marker, the name and
 * type, and an amount editor made of the EditText, plus and minus labels and a maximum label. The
 * constructor only stores them; no amount limits are enforced here.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/** Views of pn_item_batch_send_choice_nft (batch NFT row); NftAmountBinding fills them. */
public abstract class BatchSendItemBinding extends ViewDataBinding {
    public final TextView tvAmountMax;
    public final EditText etAmount;
    public final AppCompatImageView iv3d;
    public final ImageView ivIcon;
    public final TextView tvNftName;
    public final TextView tvAdd;
    public final TextView tvMinus;
    public final TextView tvNftType;

    /**
     * Five of the eight arguments are TextViews matched by position, so their order must match the
     * subclass's call.
     */
    protected BatchSendItemBinding(Object bindingComponent, View root, TextView tvAmountMax, EditText etAmount, AppCompatImageView iv3d, ImageView ivIcon, TextView tvNftName, TextView tvAdd, TextView tvMinus, TextView tvNftType) {
        super(bindingComponent, root, 0);
        this.tvAmountMax = tvAmountMax;
        this.etAmount = etAmount;
        this.iv3d = iv3d;
        this.ivIcon = ivIcon;
        this.tvNftName = tvNftName;
        this.tvAdd = tvAdd;
        this.tvMinus = tvMinus;
        this.tvNftType = tvNftType;
    }
}
