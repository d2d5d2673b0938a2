/*
 * Inflates one notification row and leaves attaching it to RecyclerView, then looks up its views
 * once so NotificationAdapter can refill them whenever the row is reused.
 */
package app.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.mimedor.omeglechat.R

class NotificationViewHolder(inflater: LayoutInflater, parent: ViewGroup):
    RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_notification_item, parent, false)) {

    /**
     * findViewById gives null when the layout lacks the id, so the adapter uses safe calls.
     */
    var titleView: TextView? = itemView.findViewById(R.id.itemTitle)
    var descriptionView: TextView? = itemView.findViewById(R.id.itemDescription)
    var thumbView: ImageView? = itemView.findViewById(R.id.thumb)
    var typeView: TextView? = itemView.findViewById(R.id.itemType)

}
