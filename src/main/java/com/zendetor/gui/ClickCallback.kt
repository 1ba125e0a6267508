/*
 * Lets a click source report a selected position as an int id.
 */
package com.zendetor.gui

interface ClickCallback {
    fun onPositionSelected(position: Int)
}
