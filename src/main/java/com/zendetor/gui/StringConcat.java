/*
 * Joins two strings. A null first argument throws NullPointerException.
 */
package com.zendetor.gui;

public abstract class StringConcat {

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

}
