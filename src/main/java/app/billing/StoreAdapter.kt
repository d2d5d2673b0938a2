package app.billing

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.model.StoreItem

import e.c.a.a.a_2
import e.c.a.a.j_2
import e.p.b.u_2

class StoreAdapter(
    val activity: Activity,
    val billingClient: a_2,
    val items: ArrayList<StoreItem>,
    val skuList: List<j_2>
) : RecyclerView.Adapter<StoreViewHolder>() {

    /**
     * The count comes from skuList, but binding also indexes items. items must hold at least as
     * many entries as skuList, or binding throws.
     */
    override fun getItemCount() = skuList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder =
        StoreViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {

        val item = items[position]
        val item2 = skuList[position]

        val skuDetails = activity
        val mBillingClient = billingClient

        // Title, price and image come from items. The description comes from skuList at the same
        // position.
        holder.titleView?.text = item.title
        holder.descriptionView?.text = item2.b.optString("description")
        holder.buyButton?.text = item.price

        u_2.a().a(item.image).a(holder.thumbView, null)

        holder.buyButton?.setOnClickListener(
            PurchaseClickListener(item2, mBillingClient, skuDetails)
        )

    }


}
