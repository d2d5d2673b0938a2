/*
 * Inflates one store row and leaves attaching it to RecyclerView, caching the title, description,
 * thumbnail and buy-button views for StoreAdapter to fill and rewire on every bind.
 */
package app.billing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import net.mimedor.omeglechat.R

class StoreViewHolder(inflater: LayoutInflater, parent: ViewGroup):
    RecyclerView.ViewHolder(inflater.inflate(R.layout.recyclerview_store_item, parent, false)) {

    var titleView: TextView? = itemView.findViewById(R.id.itemTitle)
    var descriptionView: TextView? = itemView.findViewById(R.id.itemDescription)
    var thumbView: ImageView? = itemView.findViewById(R.id.thumb)
    var buyButton: Button? = itemView.findViewById(R.id.itemButton)

}
