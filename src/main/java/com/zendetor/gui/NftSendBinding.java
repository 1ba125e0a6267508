/*
 * Binds the NFT send screen. It maps 31 view slots, takes an NftInfo and an NftDetailViewModel,
 * and shows the NFT's image and name. Setting either variable ORs in its dirty bit (1 for NftInfo,
 * 2 for the view model), notifies that property id and requests a rebind. invalidateAll sets bit 4
 * alone. executeBindings snapshots and clears the flags under the lock. It refreshes the image,
 * the name and view r's visibility when bit 1 or 4 is set, and attaches the click callback when
 * bit 4 is set.
 */
package com.zendetor.gui;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogresskt.DonutProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.NftInfo;

public final class NftSendBinding extends SendFragmentBinding implements OnItemClickListener {
    /**
     * Maps 25 child ids to slots 6 through 30. Slots 0 to 4 are filled without this map.
     */
    public static final SparseIntArray childIndexById;
    /**
     * Holds the view from slot 2, not slot 0. executeBindings attaches mCallback1 to it as its
     * click listener.
     */
    public final MaterialCardView mboundView0;
    /**
     * The slot 4 view that executeBindings fills with the NFT name.
     */
    public final TextView mboundView2;
    /**
     * Built from this binding and the value 1, and used only as mboundView0's click listener.
     */
    public final PositionClickListener mCallback1;
    /**
     * Bit 1 means nftInfo changed, bit 2 the view model changed, bit 4 a full invalidation. Bits 8
     * and 16 are only ever set on executeBindings' local copy.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        childIndexById = sparseIntArray;
        sparseIntArray.put(R.id.ivbgNFTOut, 6);
        sparseIntArray.put(R.id.bottomLayout, 7);
        sparseIntArray.put(R.id.mcvSend, 8);
        sparseIntArray.put(R.id.btSend, 9);
        sparseIntArray.put(R.id.lottieLoading, 10);
        sparseIntArray.put(R.id.appBar, 11);
        sparseIntArray.put(R.id.collapsingToolbar, 12);
        sparseIntArray.put(R.id.toolbar, 13);
        sparseIntArray.put(R.id.flNFT, 14);
        sparseIntArray.put(R.id.flGltf, 15);
        sparseIntArray.put(R.id.svGltf, 16);
        sparseIntArray.put(R.id.mcvNFT, 17);
        sparseIntArray.put(R.id.ivNFT, 18);
        sparseIntArray.put(R.id.iv_3d, 19);
        sparseIntArray.put(R.id.progress, 20);
        sparseIntArray.put(R.id.back, 21);
        sparseIntArray.put(R.id.ll_send_nft, 22);
        sparseIntArray.put(R.id.mcvAddress, 23);
        sparseIntArray.put(R.id.iv_address_book, 24);
        sparseIntArray.put(R.id.iv_scan, 25);
        sparseIntArray.put(R.id.etAddress, 26);
        sparseIntArray.put(R.id.tv_recent, 27);
        sparseIntArray.put(R.id.tv_click_to_add, 28);
        sparseIntArray.put(R.id.rlSolanaNetworkFee, 29);
        sparseIntArray.put(R.id.tv_solFee, 30);
    }

    public NftSendBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 31, null, childIndexById));
    }

    private NftSendBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The super constructor takes views in its own parameter order, not slot order. It starts
        // with slot 11 and ends with slot 30, so a layout change must keep each cast and index in
        // step.
        super(_bindingComponent, root, ((AppBarLayout) bindings[11]), ((AppCompatImageView) bindings[21]), ((TextView) bindings[9]), ((AppCompatEditText) bindings[26]), ((RelativeLayout) bindings[14]), ((AppCompatImageView) bindings[19]), ((AppCompatImageView) bindings[24]), ((ImageView) bindings[18]), ((AppCompatImageView) bindings[25]), ((ImageView) bindings[1]), ((LottieAnimationView) bindings[10]), ((MaterialCardView) bindings[23]), ((MaterialCardView) bindings[17]), ((MaterialCardView) bindings[8]), ((DonutProgress) bindings[20]), ((SurfaceView) bindings[16]), ((TextView) bindings[28]), ((TextView) bindings[3]), ((TextView) bindings[27]), ((TextView) bindings[30]));
        this.dirtyFlags = -1L;
        this.j.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[4];
        this.mboundView2.setTag(null);
        this.r.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the callback exists by the time the first binding pass
        // attaches it.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4. Mask 5 still includes it, so a full invalidation refreshes the NFT
            // views as well as the click listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 selects nftInfo and id 27 the view model. Any other id returns false, telling the
        // caller the variable was not consumed.
        if (14 == variableId) {
            setNftInfo((NftInfo) variable);
        } else if (27 == variableId) {
            setViewModel((NftDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNftInfo(NftInfo nftInfo) {
        this.nftInfo = nftInfo;
        synchronized (this) {
            // The bit is ORed rather than assigned, so an earlier pending bit such as 4 survives
            // until the next pass.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(NftDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is not in mask 5 or 4, so a new view model alone causes no view updates in
            // executeBindings.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            // Reading and clearing happen together under the lock, so changes that arrive during
            // the pass set fresh bits for the next one.
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NftInfo nftInfo = this.nftInfo;
        // 0 is View.VISIBLE. The value is applied only inside the mask-5 branch below.
        int visibilityPlaceholderView = 0;
        String nameNftInfo = null;
        String imageNftInfo = null;
        // Mask 5 covers bits 1 and 4, a new NftInfo or a full invalidation.
        if ((dirtyFlagsLocal & 5) != 0) {
            // A null NftInfo leaves the name and image null, and TextUtils.isEmpty treats a null
            // image as empty.
            if (nftInfo != null) {
                nameNftInfo = nftInfo.getName();
                imageNftInfo = nftInfo.getImage();
            }
            boolean placeholderView = TextUtils.isEmpty(imageNftInfo);
            // Bits 8 and 16 only record which branch was taken, on the local copy. Nothing later
            // in this method reads them.
            if ((dirtyFlagsLocal & 5) != 0) {
                if (placeholderView) {
                    dirtyFlagsLocal |= 16;
                } else {
                    dirtyFlagsLocal |= 8;
                }
            }
            // The placeholder is shown only while the NFT has no image
            visibilityPlaceholderView = placeholderView ? 0 : 8;
        }
        if ((dirtyFlagsLocal & 5) != 0) {
            // Runs even when the image is null or empty, passing the same loading drawable for
            // both drawable arguments.
            ImageLoadUtils.loadIpfsImage(this.j, imageNftInfo, AppCompatResources.getDrawable(this.j.getContext(), R.drawable.pn_nft_loading_nft), AppCompatResources.getDrawable(this.j.getContext(), R.drawable.pn_nft_loading_nft));
            TextViewBindingAdapter.setText(this.mboundView2, nameNftInfo);
            // 8 is View.GONE. Example: an empty image gives 0 and r is visible, while any
            // non-empty image gives 8 and r is hidden.
            this.r.setVisibility(visibilityPlaceholderView);
        }
        // Bit 4 comes only from the initial -1 and invalidateAll, so the listener is attached on
        // the first pass and after each full invalidation.
        if ((dirtyFlagsLocal & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onItemClick(int position) {
        // The position is ignored. Passes false to setLoading, and does nothing while no view
        // model is bound.
        NftDetailViewModel vm = this.viewModel;
        if (vm != null) {
            vm.setLoading(false);
        }
    }
}
