package com.zendetor.gui;

/**
 * Callback that receives a selected list position as an int.
 */
public interface IntValueListener {
   void onPositionSelected(int position);
}
