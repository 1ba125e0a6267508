/*
 * Callback interface with one onAction method that takes no arguments and returns nothing.
 */
package com.zendetor.gui;

public interface ActionListener {
    void onAction();
}
