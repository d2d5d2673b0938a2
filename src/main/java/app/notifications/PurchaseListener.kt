/*
 * Handles the outcome of consuming a Play Billing purchase: on OK it passes the purchase's sku to
 * StoreFragment.onPurchaseSuccess, otherwise it only logs the response code. Consuming is what
 * allows the same product to be bought again.
 */
package app.notifications

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

class PurchaseListener(
        val fragment: StoreFragment,
        val purchase: Purchase
) : ConsumeResponseListener {

    override fun onConsumeResponse(billingResult: BillingResult, result: String) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d("STORE_FRAGMENT", "AllowMultiplePurchases success, responseCode: ${billingResult.responseCode}")
            val productId = purchase.sku
            // A failed consume never reaches the fragment.
            fragment.onPurchaseSuccess(productId)
        } else {
            Log.d(
                "STORE_FRAGMENT",
                "Can't allowMultiplePurchases, responseCode:  ${billingResult.responseCode}"
            )
        }
    }
}
