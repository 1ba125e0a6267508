/*
 * Comparator that sorts Interceptor instances by the values their priority() method returns.
 */
package com.zendetor.gui;

import com.zendetor.gui.router.Interceptor;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders interceptors from highest to lowest priority.
public final class InterceptorPriorityComparator implements Comparator<Interceptor> {
    @Override
    public final int compare(Interceptor o1, Interceptor o2) {
        // Passing o2 first reverses natural order, so priorities 1 and 5 compare with 5 placed
        // first.
        return ComparisonsKt.compareValues(o2.priority(), o1.priority());
    }
}
