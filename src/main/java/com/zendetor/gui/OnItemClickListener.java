/*
 * Callback that receives the integer position of a clicked item.
 */
package com.zendetor.gui;

public interface OnItemClickListener {
    void onItemClick(int position);
}
