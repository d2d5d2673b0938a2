package app.billing

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.android.billingclient.api.ProxyBillingActivity

import e.c.a.a.a_2
import e.c.a.a.j_2
import e.c.a.a.l_2
import e.c.a.a.m_2
import e.c.a.a.o_2
import e.c.a.a.u_2
import e.i.b.f.g.k.b

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PurchaseClickListener(
    val skuDetails: j_2,
    val billingClient: a_2,
    val activity: Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val skuDetailsParams = ArrayList(listOf(skuDetails))

        // Validate the SKUs before building the flow parameters
        if (skuDetailsParams.isEmpty()) {
            throw IllegalArgumentException("SkuDetails must be provided.")
        }
        for (sku in skuDetailsParams) {
            if (sku == null) {
                throw IllegalArgumentException("SKU cannot be null.")
            }
        }
        // With several SKUs, all must share the first one's b() type. Either every c() is empty,
        // or every c() equals the first one's.
        if (skuDetailsParams.size > 1) {
            val first = skuDetailsParams[0]
            val firstType = first.b()
            for (sku in skuDetailsParams) {
                if (firstType != sku.b()) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
            }
            val firstPackage = first.c()
            if (TextUtils.isEmpty(firstPackage)) {
                for (sku in skuDetailsParams) {
                    if (!TextUtils.isEmpty(sku.c())) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            } else {
                for (sku in skuDetailsParams) {
                    if (firstPackage != sku.c()) {
                        throw IllegalArgumentException("All SKUs must have the same package name.")
                    }
                }
            }
        }

        // Every optional field is cleared, so only the SKU list in g and h=false reach the checks
        // below.
        val flowParams = e.c.a.a.d(null)
        flowParams.a = null
        flowParams.b = null
        flowParams.e = null
        flowParams.c = null
        flowParams.d = null
        flowParams.f = 0
        flowParams.g = skuDetailsParams
        flowParams.h = false

        // Launch the purchase flow for the flow parameters
        val client = billingClient as e.c.a.a.b
        // Each guard reports through client.a(...) and returns before any intent is built.
        if (!client.a()) {
            client.a(u_2.j)
            return
        }
        val skus = ArrayList<j_2>()
        skus.addAll(flowParams.g)
        val sku = skus[0]
        val type = sku.b()
        // The type is read from the first SKU only. The earlier same-type check is what makes that
        // enough.
        if (type == "subs" && !client.h) {
            b.b("BillingClient", "Current client doesn't support subscriptions.")
            client.a(u_2.l)
            return
        }
        val hasOldSku = flowParams.c != null
        if (hasOldSku && !client.i) {
            b.b("BillingClient", "Current client doesn't support subscriptions update.")
            client.a(u_2.m)
            return
        }
        // This is true only when every SKU has a non-empty c(). The other extra fields are cleared
        // above, so a SKU with a package name on its own requires client.j.
        var allHavePackageName = true
        for (item in flowParams.g) {
            if (item.c().isEmpty()) {
                allHavePackageName = false
                break
            }
        }
        val hasExtraParams = flowParams.h || flowParams.b != null || flowParams.a != null ||
                flowParams.e != null || flowParams.f != 0 || allHavePackageName
        if (hasExtraParams && !client.j) {
            b.b("BillingClient", "Current client doesn't support extra params for buy intent.")
            client.a(u_2.g)
            return
        }
        // For example, SKUs A and B give "A, B". The string only feeds log lines.
        var skuString = ""
        for (i in skus.indices) {
            skuString += skus[i].toString()
            if (i < skus.size - 1) {
                skuString += ", "
            }
        }
        b.a("BillingClient", "Constructing buy intent for $skuString, item type: $type")
        val future: Future<*>
        // Each key is put into the bundle only when its value is set, so unset fields are absent
        // rather than empty.
        if (client.j) {
            val bundle = Bundle()
            bundle.putString("playBillingLibraryVersion", client.b_3)
            if (flowParams.f != 0) {
                bundle.putInt("prorationMode", flowParams.f)
            }
            if (!TextUtils.isEmpty(flowParams.b)) {
                bundle.putString("accountId", flowParams.b)
            }
            if (!TextUtils.isEmpty(flowParams.e)) {
                bundle.putString("obfuscatedProfileId", flowParams.e)
            }
            if (flowParams.h) {
                bundle.putBoolean("vr", true)
            }
            if (!TextUtils.isEmpty(flowParams.c)) {
                bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(flowParams.c)))
            }
            if (!TextUtils.isEmpty(flowParams.d)) {
                bundle.putString("oldSkuPurchaseToken", flowParams.d)
            }
            if (client.l && client.p) {
                bundle.putBoolean("enablePendingPurchases", true)
            }
            if (sku.b.optString("skuDetailsToken").isNotEmpty()) {
                bundle.putString("skuDetailsToken", sku.b.optString("skuDetailsToken"))
            }
            if (!TextUtils.isEmpty(sku.c())) {
                bundle.putString("skuPackageName", sku.c())
            }
            if (!TextUtils.isEmpty(client.r)) {
                bundle.putString("accountName", client.r)
            }
            if (skus.size > 1) {
                val additionalSkus = ArrayList<String>(skus.size - 1)
                for (i in 1 until skus.size) {
                    additionalSkus.add(skus[i].a())
                }
                bundle.putStringArrayList("additionalSkus", additionalSkus)
            }
            // client.l gives 9, otherwise h gives 7, otherwise 6. Since h is false here, the
            // result is 9 or 6.
            val apiVersion = if (client.l) 9 else if (flowParams.h) 7 else 6
            future = client.a(m_2(client, apiVersion, sku, type, flowParams, bundle), 5000L, null)
        } else {
            // flowParams.c is null here, so hasOldSku is false and the o_2 request is used.
            future = if (hasOldSku) client.a(l_2(client, flowParams, sku), 5000L, null)
            else client.a(o_2(client, sku, type), 5000L, null)
        }
        try {
            // The 5000 ms wait here comes on top of the 5000 ms passed when submitting.
            val bundle = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
            val responseCode = b.a(bundle, "BillingClient")
            val debugMessage = b.b(bundle, "BillingClient")
            // A nonzero code is delivered with debugMessage and a null list, and no activity
            // starts.
            if (responseCode != 0) {
                b.b("BillingClient", "Unable to buy item, Error response code: $responseCode")
                val resultBuilder = e.c.a.a.e_2.a()
                resultBuilder.a = responseCode
                resultBuilder.b = debugMessage
                val result = resultBuilder.a()
                client.d_4.b.a.a(result, null)
                return
            }
            val intent = Intent(activity, ProxyBillingActivity::class.java)
            intent.putExtra("result_receiver", client.s)
            // `!!` throws when the bundle is null. The catch below reports that through u_2.j.
            intent.putExtra("BUY_INTENT", bundle!!.getParcelable<PendingIntent>("BUY_INTENT"))
            activity.startActivity(intent)
        } catch (ex: Exception) {
            // Timeout and cancellation map to u_2.k. Every other exception maps to u_2.j.
            if (ex is TimeoutException || ex is CancellationException) {
                b.b("BillingClient", "Time out while launching billing flow: ; for sku: $skuString; try to reconnect")
                client.a(u_2.k)
            } else {
                b.b("BillingClient", "Exception while launching billing flow: ; for sku: $skuString; try to reconnect")
                client.a(u_2.j)
            }
        }
    }
}
