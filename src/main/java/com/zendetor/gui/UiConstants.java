/*
 * Declares an empty final class with no constants or members.
 */
package com.zendetor.gui;

public final class UiConstants {
}
