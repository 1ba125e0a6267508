/*
 * Subclass of BaseViewModel that adds no fields or methods of its own.
 */
package com.zendetor.gui;

public final class EmptyBottomSheet extends BaseViewModel {
}
