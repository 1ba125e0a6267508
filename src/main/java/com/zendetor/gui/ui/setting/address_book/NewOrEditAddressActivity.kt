/*
 * Shows a form for adding a new saved address or editing an existing one on the current chain. An
 * "ADDRESS_KEY" extra switches it into edit mode, and loading, saving and delete confirmation are
 * handed to helper objects that receive this activity. updateSaveButton checks the typed address
 * against the chain's format and enables Save only when it matches. A QR scan launcher registered
 * in setObserver fills the address field from the scanner's result.
 */
package com.zendetor.gui.ui.setting.address_book

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.partice.theme.utils.PnThemeUtils
import com.zendetor.api.infrastructure.db.table.AddressInfo
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isTron
import com.zendetor.gui.AddressEditBinding
import com.zendetor.gui.AddressTextWatcher3
import com.zendetor.gui.AmountUtils
import com.zendetor.gui.ChainInfoUtils
import com.zendetor.gui.AddressSaveListener
import com.zendetor.gui.ConfirmDialogFragment
import com.zendetor.gui.loadEditAddress
import com.zendetor.gui.R
import com.zendetor.gui.saveAddressTask
import com.zendetor.gui.base.activity.BaseActivity
import com.zendetor.gui.getTextOrDefault
import com.zendetor.gui.ui.qr.ScanQrActivity
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import network.particle.theme.R.attr

class NewOrEditAddressActivity : BaseActivity<AddressEditBinding>(R.layout.pn_activity_new_address) {

    /**
     * Assigned in setObserver; onScanClick assumes that has already run, otherwise the lateinit
     * access throws.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    var isEditMode = false
    var editingAddress: AddressInfo? = null

    override fun initView() {
        val address = intent.getStringExtra("ADDRESS_KEY")
        val iconUrl = ChainInfoUtils.getChainIcon(null)
        Coil.imageLoader(binding.ivIcon.context).enqueue(
            ImageRequest.Builder(binding.ivIcon.context).data(iconUrl).target(binding.ivIcon).build()
        )
        val chainName = ParticleNetwork.getChainInfo().fullname
        binding.addressInfoText.text = getString(R.string.pn_address_information, chainName)
        val hint = getString(R.string.pn_address_information_hint, chainName)
        binding.etAddress.hint = hint
        // A null or empty extra means a new address; any other value means editing that address.
        if (address.isNullOrEmpty().not()) {
            isEditMode = true
            binding.titleText.setText(R.string.pn_edit_address)
            binding.deleteButton.visibility = View.VISIBLE
            binding.etName.requestFocus()
            lifecycleScope.launch {
                // The !! holds because this branch is only reached when the extra is non-empty.
                loadEditAddress(address, this@NewOrEditAddressActivity)
            }
        } else {
            isEditMode = false
            binding.deleteButton.visibility = View.GONE
            binding.etAddress.requestFocus()
        }
        // Passing true validates the initial text and sets Save's enabled state without showing
        // the error label on an untouched form.
        updateSaveButton(true)
    }

    override fun setListeners() {
        binding.backButton.setOnClickListener { onBackClick() }
        binding.saveButton.setOnClickListener { onSaveClick() }
        binding.deleteButton.setOnClickListener { onDeleteClick() }
        binding.scanButton.setOnClickListener { onScanClick() }
        binding.etAddress.addTextChangedListener(AddressTextWatcher3(this))
        binding.etAddress.setOnFocusChangeListener { _, hasFocus -> onAddressFocusChanged(hasFocus) }
        binding.etName.setOnFocusChangeListener { _, hasFocus -> onNameFocusChanged(hasFocus) }
    }

    override fun setObserver() {
        launcherResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                onScanResult(result)
            }
    }

    private fun onAddressFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.addressCard.strokeColor = PnThemeUtils.getThemeColor(this,
                attr.pnAccent
            )
        } else {
            // A transparent stroke color makes the outline disappear when the field
            // loses focus.
            binding.addressCard.strokeColor = Color.TRANSPARENT
        }
    }

    private fun onNameFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            binding.nameCard.strokeColor = PnThemeUtils.getThemeColor(this,
                attr.pnAccent
            )
        } else {
            binding.nameCard.strokeColor = Color.TRANSPARENT
        }
    }


    /**
     * With noError true only the Save button changes; with noError false the error label is also
     * made VISIBLE on a bad address or INVISIBLE on a good one, keeping its layout space so the
     * form does not jump.
     */
    fun updateSaveButton(noError: Boolean) {
        val address = binding.etAddress.getTextOrDefault("")
        // Tron is excluded here even when the chain counts as EVM, so Tron addresses are checked
        // by the Base58 pattern below.
        if (ParticleNetwork.isEvmChain() && !ParticleNetwork.getChainInfo().isTron()) {
            if (AmountUtils.isValidAddress(address).not()) {
                binding.saveButton.isEnabled = false
                // Dimming to 0.4 alpha gives a visual cue alongside the disabled state.
                binding.saveButton.alpha = 0.4f
                if (noError.not()) {
                    binding.addressError.visibility = View.VISIBLE
                }
            } else {
                binding.saveButton.isEnabled = true
                binding.saveButton.alpha = 1f
                if (noError.not()) {
                    binding.addressError.visibility = View.INVISIBLE
                }
            }
        } else {
            // Base58 address format used by non-EVM chains
            val pattern = Pattern.compile("^[1-9A-HJ-NP-Za-km-z]{32,44}\$")
            if (pattern.matcher(address).matches().not()) {
                binding.saveButton.isEnabled = false
                binding.saveButton.alpha = 0.4f
                if (noError.not()) {
                    binding.addressError.visibility = View.VISIBLE
                }
            } else {
                binding.saveButton.isEnabled = true
                binding.saveButton.alpha = 1f
                if (noError.not()) {
                    binding.addressError.visibility = View.INVISIBLE
                }
            }
        }
    }

    private fun onScanClick() {
        val intent = Intent(this, ScanQrActivity::class.java)
        // The scanner's result comes back through the callback registered in setObserver, which
        // hands it to onScanResult.
        launcherResult.launch(intent)
    }


    private fun onDeleteClick() {
        ConfirmDialogFragment().run {
            // Title, content and callback are set before show so the dialog has them when it is
            // displayed; the callback receives this activity to act on a confirmed delete.
            title = ""
            message = this@NewOrEditAddressActivity.getString(R.string.pn_delete_confirm)
            listener = AddressSaveListener(this@NewOrEditAddressActivity)
            this.show(supportFragmentManager, "")
        }
    }

    private fun onSaveClick() {
        val address = binding.etAddress.getTextOrDefault("")
        val addressName = binding.etName.getTextOrDefault("")
        lifecycleScope.launch {
            // The raw field text is passed as is; only the Save button's enabled state, driven by
            // updateSaveButton, stands between an invalid address and this call.
            saveAddressTask(this@NewOrEditAddressActivity, addressName, address)
        }
    }

    private fun onBackClick() {
        finish()
    }

    private fun onScanResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // A missing intent or extra yields an empty string, which then clears the address
            // field.
            val address = data?.getStringExtra("QR_SCAN_RESULT") ?: ""
            binding.etAddress.run {
                setText(address)
                // Moving the cursor to the end lets the user keep typing after the scanned text;
                // setText also fires the AddressTextWatcher5 attached in setListeners.
                setSelection(address.length)
                setError(null)
            }
        }
    }

}
