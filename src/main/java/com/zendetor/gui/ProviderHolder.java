/*
 * Holds one ChangeWalletNameFragment2 reference in a final field.
 */
package com.zendetor.gui;

public final class ProviderHolder {
    public final ChangeWalletNameFragment2 provider;

    public ProviderHolder(ChangeWalletNameFragment2 provider2) {
        this.provider = provider2;
    }
}
