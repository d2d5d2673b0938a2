/*
 * Click handler that passes one SkuDetails to the Play Billing client and starts its purchase flow
 * over the given Activity; StoreAdapter builds one for each bound buy button, replacing the
 * recycled button's previous listener.
 */
package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View


import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

class PurchaseClickListener(
    val skuDetails: SkuDetails,
    val billingClient: BillingClient,
    val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Starts the purchase flow for this row's product
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())
    }
}
