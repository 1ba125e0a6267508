/*
 * Single-method callback whose invoke runs an action; ClickFunction wraps it as a Function0.
 */
package com.zendetor.gui;

public interface TokenRateHandler {
    void invoke();
}
