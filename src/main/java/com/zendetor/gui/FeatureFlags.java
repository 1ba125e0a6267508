/*
 * Holds one global mutable boolean switch that starts out false.
 */
package com.zendetor.gui;

public abstract class FeatureFlags {
    public static boolean enabled = false;
}
