package app.notifications

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.model.StoreItem
import e.c.a.a.b0
import e.c.a.a.k_2
import e.c.a.a.u_2
import e.c.a.a.z
import e.i.b.f.l.g
import java.util.ArrayList

class SkuListListener<TResult>(private val fragment: StoreFragment) : g<TResult> {

    override fun onSuccess(taskSnapshotResult: TResult) {

        taskSnapshotResult as e.i.e.t.j_2
        // Products are parsed only when a() returns true; otherwise the store list is never built.
        if (taskSnapshotResult.a()) {

            val skuList = ArrayList<StoreItem>()
            val config = taskSnapshotResult.b()
            // Both the "products" list and the "freeCoins" map must be present with these types; a
            // null config throws before any item is read.
            val storeProducts = config!!["products"] as List<*>
            val freeCoinsSettings = config["freeCoins"] as Map<*, *>
            // Only a Boolean true enables this; a string "true" or a missing status leaves it
            // false.
            fragment.initialized = freeCoinsSettings["status"] == true

            for (item in storeProducts) {
                item as Map<*, *>
                // A missing key becomes the text "null" through toString, not an empty string.
                val freeCoinSku = item["id"].toString()
                val freeCoinImgUrl = item["imageUrl"].toString()
                val freeCoinText = item["title"].toString()
                val freeCoinDescription = item["description"].toString()
                val freeCoinPrice = item["price"].toString()
                skuList.add(StoreItem(freeCoinSku, freeCoinImgUrl, freeCoinText, freeCoinDescription, freeCoinPrice))
            }

            // query sku details
            Log.d("STORE_FRAGMENT", "LOADING SKU LIST")
            if (fragment.billingClient.a()) {
                Log.d("STORE_FRAGMENT", "BILLING CLIENT READY")
                val coinSkus = ArrayList(listOf("coin_50", "coin_100", "coin_500", "coin_1000"))
                val detailsListener: k_2 = SkuDetailsListener(fragment, skuList)
                val billingClientImpl = fragment.billingClient as e.c.a.a.b
                // Every failure path still calls the listener with a null list, so it always gets
                // exactly one callback.
                if (!billingClientImpl.a()) {
                    detailsListener.a(u_2.j, null)
                } else if (TextUtils.isEmpty("inapp")) {
                    e.i.b.f.g.k.b.b("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    detailsListener.a(u_2.f, null)
                } else if (billingClientImpl.a(z(billingClientImpl, "inapp", coinSkus, null, detailsListener), 30000L, b0(detailsListener)) == null) {
                    detailsListener.a(billingClientImpl.b(), null)
                }
            } else {
                // If the client is not ready, only a toast is shown and no store list is loaded.
                Toast.makeText(fragment.context, "Billing Client is not ready", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
