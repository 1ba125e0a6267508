package com.zendetor.gui

import android.view.View
import androidx.databinding.ViewDataBinding
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zendetor.base.ext.statusDisable
import com.zendetor.base.ext.statusEnable
import com.zendetor.base.utils.ResUtils
import com.zendetor.gui.ui.setting.experimental.adapter.SmartAccountItem

/**
 * Binds smart-account provider rows. The holder is created as a data-binding holder so that
 * convert can read its binding. Each row loads a provider icon, found from the provider's API
 * name, into a circle-cropped image through Coil. It also shows the display name and sets the
 * selection mark and enabled state from the item's flags.
 */
class SmartAccountAdapter : BaseQuickAdapter<SmartAccountItem, BaseViewHolder>(R.layout.pn_item_smart_account) {

    override fun createBaseViewHolder(view: View): BaseViewHolder {
        return BaseDataBindingHolder<ViewDataBinding>(view)
    }

    override fun convert(holder: BaseViewHolder, item: SmartAccountItem) {
        // A null binding leaves the row untouched.
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ProviderItemBaseBinding?
        if (binding != null) {
            // An API name "Xyz" becomes the resource name "pn_ic_xyz", which getChainIconId
            // resolves to an icon id.
            val icon = "pn_ic_" + item.iaaService.iaaProvider.getApiName().lowercase()
            val iconId = ResUtils.getChainIconId(icon)
            val imageLoader = Coil.imageLoader(binding.providerIcon.context)
            val request = ImageRequest.Builder(binding.providerIcon.context)
                .data(iconId)
                .target(binding.providerIcon)
                .transformations(CircleCropTransformation())
                .build()
            imageLoader.enqueue(request)
            binding.providerName.text = item.iaaService.iaaProvider.getUiDisplayName()

            if (item.selected) {
                binding.selectStatus.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's space, so the row does not shift
                // when selection changes.
                binding.selectStatus.visibility = View.INVISIBLE
            }
            // canSelect only changes the enabled look of the whole row; the selected flag is
            // handled separately above.
            if (item.canSelect) {
                binding.root.statusEnable()
            } else {
                binding.root.statusDisable()
            }
        }
    }
}
