/*
 * Declares no methods; implementing it only tags a type.
 */
package com.zendetor.gui;

public interface MarkerInterface {
}
