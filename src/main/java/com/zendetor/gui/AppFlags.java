/*
 * Holds one static boolean flag that stays false until some code sets it.
 */
package com.zendetor.gui;

public abstract class AppFlags {

    public static boolean enabled;

}
