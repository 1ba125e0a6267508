/*
 * Single-method callback with no arguments and no result, run for one action.
 */
package com.zendetor.gui;

public interface OnActionListener {
    public abstract void onAction();
}
