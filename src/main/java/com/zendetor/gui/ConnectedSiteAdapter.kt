/*
 * Lists sign sessions in a RecyclerView, one row per entry in sessions. Each row shows the site's
 * URL or name, its first icon as a circle, and a disconnect view whose clicks go to a
 * WcSessionClickHandler for that session.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load
import coil.transform.CircleCropTransformation

import com.zendetor.base.ext.setSafeOnClickListener
import com.reown.sign.client.Sign

class ConnectedSiteAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows come straight from this list, so after changing it the caller must notify the adapter.
     */
    var sessions = mutableListOf<Sign.Model.Session>()
    var listener: ActivityHolder? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.pn_item_connected_site, parent, false)
        return WalletConnectViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds WalletConnectViewHolder, so this cast holds.
        val viewHolder = holder as WalletConnectViewHolder
        val item = sessions[position]
        // Shows the URL when it is non-empty, otherwise the name. With no metadata both are null,
        // so the text ends up empty.
        viewHolder.walletNameView.text = if (item.metaData?.url.isNullOrEmpty()) item.metaData?.name else item.metaData?.url
        try {
            // get(0) throws on an empty icon list. The catch then loads the placeholder drawable,
            // also cropped to a circle.
            viewHolder.iconView.load(item.metaData?.icons?.get(0)) {
                placeholder(R.drawable.pn_fav_empty)
                error(R.drawable.pn_fav_empty)
                placeholder(R.drawable.pn_fav_empty)
                transformations(CircleCropTransformation())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            viewHolder.iconView.load(R.drawable.pn_fav_empty) {
                transformations(CircleCropTransformation())
            }
        }
        // A new handler is bound on every bind so that it carries this row's session.
        viewHolder.disconnectView.setSafeOnClickListener(WcSessionClickHandler(this, item))
    }

    override fun getItemCount(): Int {
        return sessions.size
    }
}
