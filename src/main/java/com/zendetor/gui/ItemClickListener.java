/*
 * Callback with one onItemClick method that takes no arguments and returns nothing.
 */
package com.zendetor.gui;

public interface ItemClickListener {
    void onItemClick();
}
