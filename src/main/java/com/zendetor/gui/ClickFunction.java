/*
 * Adapts a TokenRateHandler to a Kotlin Function0: invoke calls the handler and returns null as
 * its result.
 */
package com.zendetor.gui;

import kotlin.jvm.functions.Function0;

public final class ClickFunction implements Function0 {
    public final TokenRateHandler callback;

    public ClickFunction(TokenRateHandler callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return null;
    }
}
