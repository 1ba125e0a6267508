/*
 * Binds a layout with a title TextView at slot 1 and a RelativeLayout at slot 0 to
 * BaseNoViewsBinding and binds no variables; executeBindings clears the dirty flag set by
 * invalidateAll without touching a view.
 */
package com.zendetor.gui;

public final class WalletTitleBinding extends BaseNoViewsBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvWalletTitle, 1);
    }

    public long mDirtyFlags = -1L;

    public WalletTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2
                        , null, sViewsWithIds));
    }

    private WalletTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root);
        android.widget.TextView titleView = (android.widget.TextView) bindings[1];
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout)bindings[0];
        relativeLayout.setTag(null);
        // Records this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1 marks a pending pass; hasPendingBindings reports it until executeBindings zeroes
            // the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without reading the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
