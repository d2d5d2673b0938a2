/*
 * Reacts to the billing connection finishing. On an OK response it has the fragment consume
 * purchases, then fetches the main config document and hands it to SkuListListener, which builds
 * the store list. A disconnect does nothing.
 */
package app.notifications

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(private val fragment: StoreFragment) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            fragment.consumePurchases()

            // get sku list
            fragment.firestore.collection("Config").document("config_main").get().addOnSuccessListener(
                    SkuListListener(fragment)
            )
        }
    }

    override fun onBillingServiceDisconnected() {

    }

}
