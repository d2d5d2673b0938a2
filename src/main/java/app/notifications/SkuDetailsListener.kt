/*
 * Turns a billing details reply into the store list. On OK with details present, it sorts the
 * details by price, builds a StoreAdapter from them and the Firestore items, and sets that adapter
 * on the fragment's recycler view. Any other reply leaves the list unchanged.
 */
package app.notifications

import android.util.Log
import app.billing.StoreAdapter
import app.model.StoreItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import java.util.ArrayList

class SkuDetailsListener(private val fragment: StoreFragment, private val skuItems: ArrayList<StoreItem>) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: MutableList<SkuDetails>?) {
        Log.d("STORE_FRAGMENT", billingResult.responseCode.toString())
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetails != null) {
            // sort skuDetails by price
            val sortedSkuDetails = skuDetails.sortedWith(PriceComparator()).toMutableList()

            // setup recyclerView and adapter
            fragment.adapter = StoreAdapter(fragment.requireActivity(), fragment.billingClient, skuItems, sortedSkuDetails)

            fragment.recyclerView.adapter = fragment.adapter

        }
    }

    class PriceComparator : Comparator<SkuDetails> {
        override fun compare(o1: SkuDetails, o2: SkuDetails): Int {
            // priceAmountMicros is the price times one million, held as a Long, so the comparison
            // is exact.
            val firstItemPrice = o1.priceAmountMicros
            val secondItemPrice = o2.priceAmountMicros
            return compareValues(firstItemPrice, secondItemPrice)
        }

    }
}
