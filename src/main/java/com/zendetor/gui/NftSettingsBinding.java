/*
 * Binds a settings layout whose toolbar, close image, two rows and switch are found by id, with no
 * bound variables. The public constructor maps the views, and the private one hands the root
 * layout, close image and switch to SwitchBindingBase. It then tags the root and calls
 * invalidateAll, which sets a dirty bit and requests a rebind; executeBindings only clears the
 * bits.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.view.PnSwitch;

public final class NftSettingsBinding extends SwitchBindingBase {

    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // Values are indices into the array mapBindings returns and are read back by the private
        // constructor; slots 0 and 1 have no entry here.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 2);
        sViewIds.put(R.id.ivClose, 3);
        sViewIds.put(R.id.rlAddCustomNFT, 4);
        sViewIds.put(R.id.rlHiddenSuspiciousNFT, 5);
        sViewIds.put(R.id.ivHiddenSuspiciousNFT, 6);
    }

    public NftSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the array for slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewIds));
    }

    // The mapped views have to be resolved before the base constructor runs.
    private NftSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (RelativeLayout) bindings[0],
                (AppCompatImageView) bindings[3],
                (PnSwitch) bindings[6]);
        RelativeLayout rlAddCustomNFT = (RelativeLayout) bindings[4];
        RelativeLayout rlHiddenSuspiciousNFT = (RelativeLayout) bindings[5];
        Toolbar toolbar = (Toolbar) bindings[2];
        this.container.setTag(null);
        ImageView mboundView1 = (ImageView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll writes 0x1, so any nonzero value means a
     * rebind is pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
