/*
 * Supplies BaseImageRecyclerBinding with the close icon at slot 3 and the RecyclerView at slot 5,
 * both located by mapBindings through sViewsWithIds. No layout variables are bound: setVariable
 * returns true for any id, and executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.zendetor.gui;

public final class PoweredByListBinding extends BaseImageRecyclerBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The powerby view takes slot 1, which is the one slot the constructor tests for null
        // before casting.
        sparseIntArray.put(R.id.powerby, 1);
        sparseIntArray.put(R.id.toolbar, 2);
        sparseIntArray.put(R.id.ivClose, 3);
        sparseIntArray.put(R.id.tvTitle, 4);
        sparseIntArray.put(R.id.recyclerView, 5);
    }

    public long mDirtyFlags = -1L;

    public PoweredByListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6
                        , null, sViewsWithIds));
    }

    private PoweredByListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[5]);
        // This view exists only in some layout configurations.
        if (bindings[1] != null) {
            android.widget.ImageView imageView = (android.widget.ImageView) bindings[1];
        }
        androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar)bindings[2];
        android.widget.TextView textView = (android.widget.TextView)bindings[4];
        android.widget.RelativeLayout relativeLayout = (android.widget.RelativeLayout)bindings[0];
        relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 1 is the only bit this binding sets; hasPendingBindings stays true until
            // executeBindings zeroes it.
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
        // Returns true for every id without reading or storing the value.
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
