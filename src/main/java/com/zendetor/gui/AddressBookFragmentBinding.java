/*
 * Abstract holder for the address book layout's add button, included empty-state binding and
 * RecyclerView, filled once by the subclass constructor from the mapped view array.
 */
package com.zendetor.gui;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddressBookFragmentBinding extends ViewDataBinding {
    public final AppCompatButton btAddNewAddress;
    public final EmptyStateBaseBinding clEmpty;
    public final RecyclerView recyclerView;

    public AddressBookFragmentBinding(Object obj, View view, AppCompatButton appCompatButton, EmptyStateBaseBinding emptyStateBaseBinding, RecyclerView recyclerView) {
        // The 1 reserves one observable local field slot, which AddressBookBindingImpl uses for
        // changes in clEmpty.
        super(obj, view, 1);
        this.btAddNewAddress = appCompatButton;
        this.clEmpty = emptyStateBaseBinding;
        this.recyclerView = recyclerView;
    }
}
