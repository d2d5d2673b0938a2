/*
 * Builds the store from the main config document. It reads the freeCoins status into the
 * fragment's initialized flag and turns each products entry into a StoreItem. If the billing
 * client is ready, it queries details for four fixed coin SKUs, and a SkuDetailsListener later
 * pairs the results with those items. Otherwise a toast is shown and no query is made.
 */
package app.notifications

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.model.StoreItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsResponseListener
import com.android.billingclient.api.SkuDetailsParams
import com.google.android.gms.tasks.OnSuccessListener
import java.util.ArrayList
import com.google.firebase.firestore.DocumentSnapshot

class SkuListListener(private val fragment: StoreFragment) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(snapshot: DocumentSnapshot) {
        // Products are parsed only when exists() is true; otherwise the store list is never built.
        if (snapshot.exists()) {

            val skuList = ArrayList<StoreItem>()
            val config = snapshot.data
            // A null data map, or a products or freeCoins field of another type, makes these lines
            // throw.
            val storeProducts = config!!["products"] as List<*>
            val freeCoinsSettings = config["freeCoins"] as Map<*, *>
            // Only a Boolean true sets the flag; a missing or non-Boolean status gives false.
            fragment.initialized = freeCoinsSettings["status"] == true

            for (item in storeProducts) {
                item as Map<*, *>
                // A missing key becomes the text null through toString.
                val freeCoinSku = item["id"].toString()
                val freeCoinImgUrl = item["imageUrl"].toString()
                val freeCoinText = item["title"].toString()
                val freeCoinDescription = item["description"].toString()
                val freeCoinPrice = item["price"].toString()
                skuList.add(StoreItem(freeCoinSku, freeCoinImgUrl, freeCoinText, freeCoinDescription, freeCoinPrice))
            }

            // query sku details
            Log.d("STORE_FRAGMENT", "LOADING SKU LIST")
            if (fragment.billingClient.isReady) {
                Log.d("STORE_FRAGMENT", "BILLING CLIENT READY")
                // The query asks for these ids, not for the ids read from the products entries.
                val coinSkus = ArrayList(listOf("coin_50", "coin_100", "coin_500", "coin_1000"))
                val detailsListener: SkuDetailsResponseListener = SkuDetailsListener(fragment, skuList)
                fragment.billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(coinSkus).setType(BillingClient.SkuType.INAPP).build(), detailsListener)
            } else {
                Toast.makeText(fragment.context, "Billing Client is not ready", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
