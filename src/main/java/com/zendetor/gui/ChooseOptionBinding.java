/*
 * Binds the choose-option dialog layout. A static table maps view ids to slots in the bindings
 * array. The constructor casts each slot, passes the kept views to the parent and then marks the
 * whole binding dirty. Rebinding only clears the dirty flags, because no expressions are
 * evaluated. setVariable claims a single variable id and rejects all others.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ChooseOptionBinding extends ChooseOptionBindingBase {
    /**
     * Maps each view id to its bindings-slot index. Slots 0 and 1 have no entry here, so
     * mapBindings finds them without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.radioGroup, 4);
        sViewsWithIds.put(R.id.rb1, 5);
        sViewsWithIds.put(R.id.rb2, 6);
        sViewsWithIds.put(R.id.rb3, 7);
        sViewsWithIds.put(R.id.rb4, 8);
        sViewsWithIds.put(R.id.btContinue, 9);
    }

    public ChooseOptionBinding(DataBindingComponent component, View view) {
        // Ten slots, for indexes 0 to 9 as used by the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private ChooseOptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatButton) bindings[9], (AppCompatImageView) bindings[3], (FrameLayout) bindings[0],
                (RadioGroup) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6],
                (RadioButton) bindings[7], (RadioButton) bindings[8]);
        // type checks of bound views that are not kept as fields
        TextView tvTitle = (TextView) bindings[2];
        // Clears the root view's tag before setRootTag attaches this binding to the view.
        this.rootLayout.setTag(null);
        // Slot 1 can be null, so it is cast only when present.
        if (bindings[1] != null) {
            ImageView boundView1 = (ImageView) bindings[1];
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 sets bit 1 as the only pending flag; hasPendingBindings tests only for
            // nonzero.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Variable id 7 is claimed and its value cast to String, which throws ClassCastException
        // for any other type; the value is not kept. Any other id returns false.
        if (7 == variableId) {
            String value = (String) variable;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
