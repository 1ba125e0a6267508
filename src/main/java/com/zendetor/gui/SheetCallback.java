/*
 * Callback with two methods, onCancel and onConfirm, each taking no arguments and returning
 * nothing.
 */
package com.zendetor.gui;

public interface SheetCallback {
    void onCancel();

    void onConfirm();
}
