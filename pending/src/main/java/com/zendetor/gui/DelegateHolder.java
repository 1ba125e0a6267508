/*
 * Holds one ChainChangeSheet reference, fixed once at construction.
 */
package com.zendetor.gui;

public final class DelegateHolder {

    public final ChainChangeSheet delegate;

    public DelegateHolder(ChainChangeSheet delegate) {
        this.delegate = delegate;
    }
}
