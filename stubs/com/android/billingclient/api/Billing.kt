// Stand-in for the Play Billing client (com.android.billingclient.api), a billing service that is not
// rebuilt here. It knows only the products a test gives it (addProduct) and answers every purchase
// as unpaid, unless a test's own call (setPaid) says that product is paid. A paid purchase stays
// owned until it is consumed.
package com.android.billingclient.api

import android.app.Activity
import android.app.ActivityThread
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID
import java.util.WeakHashMap

class BillingResult internal constructor(val responseCode: Int)

class SkuDetails(originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val type: String get() = json.optString("type")
    val priceAmountMicros: Long get() = json.optLong("price_amount_micros")
    val description: String get() = json.optString("description")
}

class Purchase(originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String get() = json.optString("productId")
    val purchaseToken: String get() = json.optString("purchaseToken")

    class PurchasesResult internal constructor(val purchasesList: MutableList<Purchase>?)
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class SkuDetailsParams private constructor(val skus: List<String>, val type: String) {
    class Builder internal constructor() {
        private var skus = listOf<String>()
        private var type = ""
        fun setSkusList(skus: List<String>) = apply { this.skus = skus }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_DISCONNECTED = -1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    var isReady = false
        private set

    private val main = Handler(Looper.getMainLooper())

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, whereas the library's setup
     * can fail or lose its connection.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, detailsListener: SkuDetailsResponseListener) {
        val found = params.skus.mapNotNull { products[it] }.filter { it.type == params.type }.toMutableList()
        main.post { detailsListener.onSkuDetailsResponse(result(), if (isReady) found else null) }
    }

    /**
     * Ignores the activity and shows no purchase screen; the outcome depends only on setPaid,
     * where the library waits for the user.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val sku = params.skuDetails.sku
        when {
            !isReady -> return result()
            owned.any { it.sku == sku } -> main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null) }
            sku !in paid -> main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null) }
            else -> {
                val purchase = Purchase(JSONObject().put("productId", sku).put("purchaseToken", UUID.randomUUID().toString()).toString())
                owned.add(purchase)
                main.post { listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase)) }
            }
        }
        return result()
    }

    /**
     * Ignores skuType and returns every owned purchase, unlike the library, which lists only
     * purchases of that type.
     */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(owned.toMutableList())

    fun consumeAsync(params: ConsumeParams, consumeListener: ConsumeResponseListener) {
        val code = if (owned.removeAll { it.purchaseToken == params.purchaseToken }) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED
        main.post { consumeListener.onConsumeResponse(BillingResult(code), params.purchaseToken) }
    }

    private fun result() = BillingResult(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        // Has no effect, and build() works without it, whereas the library's build() throws when
        // pending purchases were not enabled.
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener!!)
    }

    private class Store {
        val products = mutableMapOf<String, SkuDetails>()
        val paid = mutableSetOf<String>()
        val owned = mutableListOf<Purchase>()
    }

    companion object {
        // one store per running application, as the Play Store keeps one per device and account
        private val stores = WeakHashMap<Application?, Store>()
        private val store get() = synchronized(stores) { stores.getOrPut(ActivityThread.currentApplication()) { Store() } }
        private val products get() = store.products
        private val paid get() = store.paid
        private val owned get() = store.owned

        @JvmStatic fun newBuilder(context: Context) = Builder()

        /** Offers a product to the store (tests only). */
        @JvmStatic fun addProduct(skuDetails: SkuDetails) {
            products[skuDetails.sku] = skuDetails
        }

        /** Marks the next purchases of a product as paid (tests only). */
        @JvmStatic fun setPaid(sku: String) {
            paid.add(sku)
        }
    }
}
