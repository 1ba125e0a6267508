/*
 * Binds the browser screen's views and forwards binding work to an included empty-state layout.
 * mapBindings fills a 24-slot array from the view tree, and the private constructor casts those
 * slots into the base class's fields. The included layout's binding is stored at slot 2, inside
 * the RelativeLayout at slot 1. No data variables are bound. The only state is dirtyFlags, guarded
 * by this object's monitor. Invalidation, pending checks, lifecycle owner and execution are all
 * passed on to the included binding noRecord.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BrowserBinding2 extends BrowserBinding {

    /**
     * Sized for 24 slots. The view at slot 1 holds the include of pn_view_no_record_center, whose
     * binding goes into slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Maps view ids to slots 3 to 23. Slots 0 to 2 (the root, the container with the include, and
     * the include itself) are filled without this table.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * All bits start set. The constructor's invalidateAll then replaces them with 2.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(24);
        includedLayouts.setIncludes(1, new String[] {"pn_view_no_record_center"}, new int[] {2},
                new int[] {R.layout.pn_view_no_record_center});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.back, 4);
        viewsWithIds.put(R.id.close, 5);
        viewsWithIds.put(R.id.llTitleSearch, 6);
        viewsWithIds.put(R.id.llHost, 7);
        viewsWithIds.put(R.id.ivFavicon, 8);
        viewsWithIds.put(R.id.tvHost, 9);
        viewsWithIds.put(R.id.iv_icon, 10);
        viewsWithIds.put(R.id.chain_name, 11);
        viewsWithIds.put(R.id.ivAddressIcon, 12);
        viewsWithIds.put(R.id.tvTitle, 13);
        viewsWithIds.put(R.id.line, 14);
        viewsWithIds.put(R.id.progressBar, 15);
        viewsWithIds.put(R.id.llSearch, 16);
        viewsWithIds.put(R.id.mcvSearch, 17);
        viewsWithIds.put(R.id.icon, 18);
        viewsWithIds.put(R.id.rlLine, 19);
        viewsWithIds.put(R.id.recyclerView, 20);
        viewsWithIds.put(R.id.btReturnToHomePage, 21);
        viewsWithIds.put(R.id.smartRefresh, 22);
        viewsWithIds.put(R.id.browser, 23);
    }

    public BrowserBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size of 24 must be one more than the highest slot used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewsWithIds));
    }

    private BrowserBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot, and the casts must follow the
        // base constructor's parameter order. A mismatch throws ClassCastException during
        // inflation.
        super(bindingComponent, root, (AppCompatImageView) bindings[4], (PnWebView) bindings[23], (AppCompatButton) bindings[21], (TextView) bindings[11], (AppCompatImageView) bindings[5], (EmptyStateBaseBinding) bindings[2], (BlockiesIdenticon) bindings[12], (ImageView) bindings[8], (AppCompatImageView) bindings[10], (LinearLayout) bindings[7], (CoordinatorLayout) bindings[16], (LinearLayout) bindings[6], (MaterialCardView) bindings[17], (ProgressBar) bindings[15], (RecyclerView) bindings[20], (RelativeLayout) bindings[1], (RelativeLayout) bindings[19], (SmartRefreshLayout) bindings[22], (Toolbar) bindings[3], (TextView) bindings[9]);
        // Makes noRecord send its rebind requests through this binding instead of scheduling its
        // own.
        setContainedBinding(this.noRecord);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.noRecordLayout.setTag(null);
        // Stores this binding on the root, so it can later be looked up from that view.
        setRootTag(root);
        // Ends construction with everything dirty, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 2 is the invalidate-all bit, and onFieldChange adds bit 1. executeBindings
            // clears both without reading them.
            this.dirtyFlags = 2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        this.noRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Even when this binding has nothing pending, a pending include still counts.
        if (this.noRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its lifecycle-aware observers follow this screen.
        this.noRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 changing with field id 0 marks bit 1. Any other change returns false
        // and is ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the include's pending bindings now, in the same pass as this binding.
        ViewDataBinding.executeBindingsOn(this.noRecord);
    }
}
