/*
 * Gives BaseRecyclerBinding the RecyclerView at slot 2 and casts the secondary TextView at slot 1
 * and the RelativeLayout at slot 0. setVariable accepts id 7 but binds it to nothing, and
 * executeBindings only clears the dirty flag that invalidateAll sets to 2.
 */
package com.zendetor.gui;

public final class TvSecondaryRecyclerBinding extends BaseRecyclerBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvSecondory, 1);
        sparseIntArray.put(R.id.recyclerView, 2);
    }

    public long mDirtyFlags = -1L;

    public TvSecondaryRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3
                        , null, sViewsWithIds));
    }

    private TvSecondaryRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        android.widget.TextView secondaryView = (android.widget.TextView) bindings[1];
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout)bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Returns true for id 7 even though no view changes; a non-null non-String throws
        // ClassCastException; other ids return false.
        if (7 == variableId) {
            // Accepted, but not bound by this layout.
            java.lang.String title = (java.lang.String) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag and writes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
