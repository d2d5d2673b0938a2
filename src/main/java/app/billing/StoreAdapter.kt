/*
 * Lists store products by pairing each StoreItem with the SkuDetails at the same index. A bound
 * row shows the item's title, price and image, the SKU's description, and a buy button that
 * launches that SKU's purchase.
 */
package app.billing

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.StoreItem

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.squareup.picasso.Picasso

class StoreAdapter(
    val activity: Activity,
    val billingClient: BillingClient,
    val items: ArrayList<StoreItem>,
    val skuList: List<SkuDetails>
) : RecyclerView.Adapter<StoreViewHolder>() {

    /**
     * Row count comes from skuList, so items must hold at least as many entries in the same order;
     * with 3 SKUs and 2 items, binding row 2 throws IndexOutOfBoundsException.
     */
    override fun getItemCount() = skuList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {

        val item = items[position]
        val skuDetails = skuList[position]

        holder.titleView?.text = item.title
        holder.descriptionView?.text = skuDetails.description
        holder.buyButton?.text = item.price

        Picasso.get().load(item.image).into(holder.thumbView, null)

        holder.buyButton?.setOnClickListener(
            PurchaseClickListener(skuDetails, billingClient, activity)
        )

    }


}
