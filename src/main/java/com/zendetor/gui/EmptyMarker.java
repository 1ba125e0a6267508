/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.zendetor.gui;

public interface EmptyMarker {
}
