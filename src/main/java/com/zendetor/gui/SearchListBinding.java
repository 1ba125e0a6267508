/*
 * Abstract binding that exposes a search screen's back and clear buttons, text input, empty-state
 * sub-binding and result list as final fields, which subclasses fill in through the constructor.
 */
package com.zendetor.gui;

public abstract class SearchListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final android.widget.ImageView clearButton;
    public final EmptyStateBaseBinding noRecord;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public SearchListBinding(Object _bindingComponent, android.view.View _root, android.widget.ImageView backButton, androidx.appcompat.widget.AppCompatEditText searchInput, android.widget.ImageView clearButton, EmptyStateBaseBinding noRecord, androidx.recyclerview.widget.RecyclerView listView) {
        // The 1 tells ViewDataBinding to reserve one observed local field slot.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.noRecord = noRecord;
        this.listView = listView;
    }
}
