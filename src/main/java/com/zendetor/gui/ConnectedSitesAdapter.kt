/*
 * Lists connected Sign sessions as rows, each with a site label, a circular icon and a disconnect
 * button. The rows and the count come from sessions. Tapping disconnect opens a
 * DisconnectDialogFragment for that row's session through the listener's activity. The dialog only
 * appears once a listener is set, and that activity must be an AppCompatActivity.
 */
package com.zendetor.gui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.base.ext.setSafeOnClickListener
import com.reown.sign.client.Sign.Model.Session

class ConnectedSitesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list here does not notify the adapter, so the caller must refresh the rows.
     */
    var sessions: List<Session> = arrayListOf()
    /**
     * While this is null, disconnect taps do nothing.
     */
    var listener: ActivityHolder? = null

    /**
     * The dialog label is the session URL when it is non-empty, otherwise the name, otherwise an
     * empty string. For example, url "" and name "Foo" gives "Foo". The cast throws if the
     * listener's activity is not an AppCompatActivity.
     */
    fun showSessionDialog(session: Session, v: View) {
        listener?.let { clickListener ->
            DisconnectDialogFragment().apply {
                message = (
                    (if (!session.metaData?.url.isNullOrEmpty()) session.metaData?.url else session.metaData?.name)
                        ?: ""
                )
                listener = DisconnectListener(session, clickListener.activity)
            }.show((clickListener.activity as AppCompatActivity).supportFragmentManager, "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.pn_item_connected_site, parent, false)
        return WalletNameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WalletNameViewHolder
        val session = sessions[position]
        // This uses the same URL-or-name rule, but a null name leaves the text null instead of
        // empty.
        viewHolder.nameView.text =
            if (!session.metaData?.url.isNullOrEmpty()) session.metaData?.url else session.metaData?.name
        // icons?.get(0) throws on an empty icons list. The catch then loads the empty-favicon
        // drawable directly, still circle-cropped.
        try {
            val iconView = viewHolder.iconView
            val imageLoader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
                .data(session.metaData?.icons?.get(0))
                .target(iconView)
            request.placeholder(R.drawable.pn_fav_empty)
            request.error(R.drawable.pn_fav_empty)
            request.placeholder(R.drawable.pn_fav_empty)
            request.transformations(CircleCropTransformation())
            imageLoader.enqueue(request.build())
        } catch (e: Exception) {
            e.printStackTrace()
            val iconView = viewHolder.iconView
            val imageLoader = Coil.imageLoader(iconView.context)
            val request = ImageRequest.Builder(iconView.context)
                .data(R.drawable.pn_fav_empty)
                .target(iconView)
            request.transformations(CircleCropTransformation())
            imageLoader.enqueue(request.build())
        }
        // Each click captures this row's session, so the dialog always targets the row that was
        // tapped.
        viewHolder.disconnectView.setSafeOnClickListener {
            showSessionDialog(session, it)
        }
    }

    override fun getItemCount(): Int {
        return sessions.size
    }

}
