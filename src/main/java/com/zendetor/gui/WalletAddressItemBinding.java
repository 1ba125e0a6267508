/*
 * Abstract binding for an item with an identicon view and an address text, a setAddressInfo that a
 * subclass supplies, and a static inflate helper.
 */
package com.zendetor.gui;

public abstract class WalletAddressItemBinding extends androidx.databinding.ViewDataBinding {
    public final com.zendetor.gui.view.BlockiesIdenticon identicon;
    public final android.widget.TextView addressView;
    public com.zendetor.api.infrastructure.db.table.AddressInfo addressInfo;
    public WalletAddressItemBinding(Object _bindingComponent, android.view.View _root, com.zendetor.gui.view.BlockiesIdenticon identicon, android.widget.TextView addressView) {
        super(_bindingComponent, _root, 0);
        this.identicon = identicon;
        this.addressView = addressView;
    }
    public abstract void setAddressInfo(com.zendetor.api.infrastructure.db.table.AddressInfo addressInfo);
    /**
     * Inflates pn_item_wallet_address without attaching it, so the caller must add the view to
     * root itself; root only supplies layout parameters.
     */
    public static WalletAddressItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root) {
        return androidx.databinding.ViewDataBinding.<WalletAddressItemBinding>inflateInternal(inflater, R.layout.pn_item_wallet_address, root, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
