/*
 * Binds the add-token form: it takes a title string and a ConnectStateViewModel, and from them
 * loads the secondIcon image and sets the visibility of tokenLayout and balanceLayout. Setters and
 * the observed isChecked field only set bits in dirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits and updates only the views whose inputs changed. The bits are
 * 1 for isChecked, 2 for title, 4 for viewModel and 8 for a full invalidation, and every read or
 * write of dirtyFlags holds the instance lock.
 */
package com.zendetor.gui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class AddTokenBinding extends InputFormBindingBase {

    /**
     * Maps each view id that has no binding tag to its slot in the array filled by mapBindings;
     * here that is slots 5 to 20, inside the 21 slots requested by the constructor.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    /**
     * Pending-change bits; -1 marks everything dirty until invalidateAll narrows it to bit 8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final LinearLayout tokenLayout;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.toolbar, 5);
        viewIdIndexes.put(R.id.ivClose, 6);
        viewIdIndexes.put(R.id.tvTitle, 7);
        viewIdIndexes.put(R.id.mcvAddress, 8);
        viewIdIndexes.put(R.id.et_address, 9);
        viewIdIndexes.put(R.id.tv_address_error, 10);
        viewIdIndexes.put(R.id.etSymbol, 11);
        viewIdIndexes.put(R.id.tv_symbol_error, 12);
        viewIdIndexes.put(R.id.et_precision, 13);
        viewIdIndexes.put(R.id.tv_token, 14);
        viewIdIndexes.put(R.id.tv_balance, 15);
        viewIdIndexes.put(R.id.tv_token_name, 16);
        viewIdIndexes.put(R.id.tv_token_uiamount, 17);
        viewIdIndexes.put(R.id.mcvAdd, 18);
        viewIdIndexes.put(R.id.btAdd, 19);
        viewIdIndexes.put(R.id.lottieLoading, 20);
    }

    public AddTokenBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Collects the 21 views under root, the tagged ones by their tag position and the rest
        // through viewIdIndexes, and hands the array to the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 21, null, viewIdIndexes));
    }

    private AddTokenBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot numbers must agree with viewIdIndexes; for example bindings[9] is et_address and
        // bindings[18] is mcvAdd, while slot 3 has no id entry and is found by its tag.
        super(component, root, (EditText) bindings[9], (EditText) bindings[13], (EditText) bindings[11], (AppCompatImageView) bindings[6], (ImageView) bindings[3], (MaterialCardView) bindings[18], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[17]);
        this.dirtyFlags = -1L;
        // The tags were needed only to find these views during mapBindings, so they are cleared
        // once the references are held.
        this.secondIcon.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.tokenLayout = (LinearLayout) bindings[1];
        this.tokenLayout.setTag(null);
        this.balanceLayout = (LinearLayout) bindings[2];
        this.balanceLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views reflect the initial null title and
        // viewModel.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 falls inside both masks used by executeBindings (13 and 10), so every binding
            // runs.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 27 are the same ids the setters pass to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and any other id returns false.
        if (8 == variableId) {
            setTitle((String) variable);
        } else if (27 == variableId) {
            setViewModel((ConnectStateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 2 is only in mask 10, so a new title reloads the icon but leaves layout
            // visibility untouched.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ConnectStateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in mask 13, so replacing the viewModel re-registers its isChecked field and
            // recomputes visibility.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isChecked ObservableField registered by updateRegistration(0, ...)
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsChecked((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsChecked(ObservableField<Boolean> isChecked, int fieldId) {
        // fieldId 0 means the whole field changed; bit 1 is set, and returning true tells the
        // framework that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        int viewModelIsCheckedViewLlChainChangeViewVISIBLETokenLayoutVGONEViewModelIsChecked = 0;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs after
            // this point sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        int viewModelIsCheckedTokenLayoutVGONEViewModelIsChecked = 0;
        boolean viewModelIsChecked = false;
        Boolean viewModelIsCheckedGetValue = null;
        ConnectStateViewModel viewModel = this.viewModel;
        ObservableField<Boolean> viewModelIsChecked1 = null;
        if ((13L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                viewModelIsChecked1 = viewModel.isChecked;
            }
            // Registering on every pass moves the listener to the current viewModel's field; with
            // a null viewModel it registers null and no field is observed.
            updateRegistration(0, viewModelIsChecked1);
            if (viewModelIsChecked1 != null) {
                viewModelIsCheckedGetValue = viewModelIsChecked1.get();
            }
            // A null viewModel or a null value unboxes to false, which leaves tokenLayout visible
            // and balanceLayout gone.
            viewModelIsChecked = safeUnbox(viewModelIsCheckedGetValue);
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModelIsChecked) {
                    dirtyFlags |= 160L;
                } else {
                    dirtyFlags |= 80L;
                }
            }
            // While checked the token layout is hidden and the balance layout shown, otherwise the reverse
            int ViewModelIsCheckedViewLlChainChangeViewVISIBLE = viewModelIsChecked ? 8 : 0;
            // The values are View.GONE (8) and View.VISIBLE (0); when isChecked is true,
            // tokenLayout gets 8 and balanceLayout gets 0.
            viewModelIsCheckedTokenLayoutVGONEViewModelIsChecked = viewModelIsChecked ? 0 : 8;
            viewModelIsCheckedViewLlChainChangeViewVISIBLETokenLayoutVGONEViewModelIsChecked = ViewModelIsCheckedViewLlChainChangeViewVISIBLE;
        }
        if ((dirtyFlags & 10L) != 0L) {
            // Runs only when a title change or full invalidation is pending (mask 10); the title
            // goes to ImageLoadUtils.loadTokenImage together with two drawables resolved from
            // secondIcon's context.
            ImageLoadUtils.loadTokenImage(this.secondIcon, title, AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.pn_ic_placeholder_circle), Boolean.TRUE, AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.pn_ic_token_normal), null, null);
        }
        if ((13L & dirtyFlags) != 0L) {
            this.tokenLayout.setVisibility(viewModelIsCheckedViewLlChainChangeViewVISIBLETokenLayoutVGONEViewModelIsChecked);
            this.balanceLayout.setVisibility(viewModelIsCheckedTokenLayoutVGONEViewModelIsChecked);
        }
    }
}
