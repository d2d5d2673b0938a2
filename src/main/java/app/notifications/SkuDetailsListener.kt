package app.notifications

import android.util.Log
import app.billing.StoreAdapter
import app.model.StoreItem
import e.c.a.a.e_2
import e.c.a.a.j_2
import e.c.a.a.k_2
import java.util.ArrayList

class SkuDetailsListener(private val fragment: StoreFragment, private val skuItems: ArrayList<StoreItem>) : k_2 {
    override fun a(billingResult: e_2, skuDetails: MutableList<j_2>?) {
        Log.d("STORE_FRAGMENT", billingResult.a.toString())
        // Only code 0 with a non-null list replaces the adapter; any other result keeps the
        // current one.
        if (billingResult.a == 0 && skuDetails != null) {
            // sort skuDetails by price
            val sortedSkuDetails = skuDetails.sortedWith(PriceComparator()).toMutableList()

            // setup recyclerView and adapter
            fragment.storeAdapter = StoreAdapter(fragment.requireActivity(), fragment.billingClient, skuItems, sortedSkuDetails)

            fragment.recyclerView.adapter = fragment.storeAdapter

        }
    }

    class PriceComparator : Comparator<j_2> {
        override fun compare(o1: j_2, o2: j_2): Int {
            // optLong reads a missing price as 0, so that product sorts first; 990000 micros sorts
            // before 4990000.
            val firstItemPrice = o1.b.optLong("price_amount_micros")
            val secondItemPrice = o2.b.optLong("price_amount_micros")
            // sortedWith is stable, so equal prices keep the returned order.
            return compareValues(firstItemPrice, secondItemPrice)
        }

    }
}
