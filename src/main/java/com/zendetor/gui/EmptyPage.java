/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.zendetor.gui;

public final class EmptyPage extends BaseViewModel {
}
