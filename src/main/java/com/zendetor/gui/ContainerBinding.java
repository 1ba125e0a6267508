/*
 * Maps a layout whose only mapped views are a FrameLayout at slot 0, a RelativeLayout at slot 1,
 * an optional image at slot 2 and a RelativeLayout container at slot 3, and it binds no variables.
 * Its dirty flag is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings, which updates no view.
 */
package com.zendetor.gui;

public final class ContainerBinding extends BaseRootBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container, 3);
    }

    public long mDirtyFlags = -1L;

    public ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4
                        , null, sViewsWithIds));
    }

    private ContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root);
        android.widget.RelativeLayout container = (android.widget.RelativeLayout) bindings[3];
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout)bindings[0];
        frameLayout.setTag(null);
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout)bindings[1];
        relativeLayout.setTag(null);
        // This view exists only in some layout configurations.
        if (bindings[2] != null) {
            android.widget.ImageView imageView = (android.widget.ImageView)bindings[2];
        }
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
        // Returns true for every id and value, null included, and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag only; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
