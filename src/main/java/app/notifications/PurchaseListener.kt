package app.notifications

import android.util.Log
import e.c.a.a.e_2
import e.c.a.a.g
import e.c.a.a.h

class PurchaseListener(
        val fragment: StoreFragment,
        val purchase: h
) : g {

    override fun a(billingResult: e_2, result: String) {
        // Only response code 0 shows the success message; any other code is only logged.
        if (billingResult.a == 0) {
            Log.d("STORE_FRAGMENT", "AllowMultiplePurchases success, responseCode: ${billingResult.a}")
            val productId = purchase.c.optString("productId")
            StoreFragment.showPurchaseSuccess(fragment, productId)
        } else {
            Log.d(
                "STORE_FRAGMENT",
                "Can't allowMultiplePurchases, responseCode:  ${billingResult.a}"
            )
        }
    }
}
