/*
 * Ties a dialog layout's icons, text views and two buttons to the typed fields of
 * ConnectSwitchChainBinding, using mapBindings and sViewsWithIds to find each view's slot. One
 * dirty-flag word, guarded by the object's lock, is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which writes nothing to views.
 */
package com.zendetor.gui;

public final class ConnectDialogBinding2 extends ConnectSwitchChainBinding {
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.icon, 3);
        sparseIntArray.put(R.id.tvWebSiteOrName, 4);
        sparseIntArray.put(R.id.tvFromChainName, 5);
        sparseIntArray.put(R.id.ivToChain, 6);
        sparseIntArray.put(R.id.tvToChainName, 7);
        sparseIntArray.put(R.id.guideline2, 8);
        sparseIntArray.put(R.id.ivFromChain, 9);
        sparseIntArray.put(R.id.btCancel, 10);
        sparseIntArray.put(R.id.btConnect, 11);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ConnectDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Size 12 covers slots 0 through 11; the highest index used below is 11, for the connect
        // button.
        this(bindingComponent, root,
                androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12
                        , null, sViewsWithIds));
    }

    private ConnectDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order must match the superclass constructor, not slot order; swapping two
        // same-typed views such as the two buttons would compile yet bind the wrong widget.
        super(bindingComponent, root,
                (androidx.appcompat.widget.AppCompatButton) bindings[10],
                (androidx.appcompat.widget.AppCompatButton) bindings[11],
                (androidx.appcompat.widget.AppCompatImageView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[4]);
        androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline)bindings[8];
        // This view exists only in some layout configurations.
        if (bindings[1] != null) {
            android.widget.ImageView connectIcon = (android.widget.ImageView) bindings[1];
        }
        android.widget.FrameLayout frameLayout = (android.widget.FrameLayout)bindings[0];
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any bits already set are replaced by this one value,
            // which still counts as pending.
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
        // Returns true for id 7 even though no view changes; a non-null value that is not a String
        // throws ClassCastException.
        if (7 == variableId) {
            // Accepted, but not bound by this layout.
            java.lang.String connectImgUrl = (java.lang.String) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
