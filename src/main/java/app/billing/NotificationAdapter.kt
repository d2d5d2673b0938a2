/*
 * Shows NotificationItem objects in a RecyclerView, one NotificationViewHolder row per item.
 * Binding copies the title, content and type into the row's text views, colours the type label and
 * loads the optional image with Picasso.
 */
package app.billing

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.NotificationItem

import com.squareup.picasso.Picasso

class NotificationAdapter(val activity: Activity, val items: ArrayList<NotificationItem>) :
    RecyclerView.Adapter<NotificationViewHolder>() {

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
        NotificationViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(h: NotificationViewHolder, position: Int) {
        val item = items[position]

        h.titleView?.text = item.title
        h.descriptionView?.text = item.content
        // Only the exact type "Notification" is green and any other value is red; both branches
        // set a colour so a recycled row never keeps the last item's colour.
        if (item.type == "Notification")
            h.typeView?.setTextColor(Color.GREEN)
        else
            h.typeView?.setTextColor(Color.RED)

        h.typeView?.text = item.type

        // A null URL hides the thumbnail with GONE so the row collapses.
        if (item.imageUrl != null) {
            Picasso.get().load(item.imageUrl).into(h.thumbView, null)
            h.thumbView?.visibility = View.VISIBLE
        } else
            h.thumbView?.visibility = View.GONE

    }
}
