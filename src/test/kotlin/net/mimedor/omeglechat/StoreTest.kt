/*
 * Runs the store tab for a user with 4 coins, two products in Config/config_main, and matching SKU
 * details added to BillingClient. The tests check the balance display, ordering by price,
 * cancelled and paid purchases, a rewarded video and free-coin requests. Coin totals are read from
 * both the shared preference coin and the Users document. The tab shows the preference, and a
 * purchase writes both.
 */
package net.mimedor.omeglechat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing.StoreViewHolder
import app.notifications.StoreFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.model.Placement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StoreTest {
    /**
     * Set by store(), and coins() needs it.
     */
    private lateinit var userId: String

    private fun store(): Pair<HomeActivity, StoreFragment> {
        installPicasso()
        userId = account("buyer@example.com", fields = mapOf("coin" to 4))
        // Config entry for one product; the SKU details added below supply the descriptions and
        // prices that the rows show.
        fun product(id: String, title: String, micros: Long) = mapOf("id" to id, "imageUrl" to "https://img.example/$id.png", "title" to title, "description" to "$title for you", "price" to "$")
        done(db.collection("Config").document("config_main").set(mapOf(
            "products" to listOf(product("coin_100", "100 Coins", 1990000), product("coin_50", "50 Coins", 990000)),
            "freeCoins" to mapOf("status" to true))))
        // Each SKU's JSON gives its price in micros: 1990000 is 1.99 and 990000 is 0.99.
        BillingClient.addProduct(SkuDetails("""{"productId":"coin_100","type":"inapp","price":"$1.99","price_amount_micros":1990000,"description":"a hundred"}"""))
        BillingClient.addProduct(SkuDetails("""{"productId":"coin_50","type":"inapp","price":"$0.99","price_amount_micros":990000,"description":"fifty"}"""))
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        activity.click(R.id.navigation_dashboard)
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<StoreFragment>().single()
    }

    private fun StoreFragment.row(i: Int) = recyclerView.findViewHolderForAdapterPosition(i) as StoreViewHolder

    /**
     * The coin field as a Long, or null when it is absent.
     */
    private fun coins() = done(db.collection("Users").document(userId).get()).getLong("coin")

    @Test
    fun theStoreShowsTheBalanceAndTheProductsByPrice() {
        val (activity, store) = store()
        assertEquals("4", store.coinCount.text.toString())
        // Only the preference changes here, yet the count updates, so the label follows the
        // preference.
        activity.sharedPreferences.edit().putInt("coin", 12).commit()
        assertEquals("12", store.coinCount.text.toString())

        assertEquals(2, store.recyclerView.adapter!!.itemCount)
        // Rows are ordered by price, so coin_50 at 990000 micros comes before coin_100 at 1990000;
        // the descriptions come from the SKU details.
        assertEquals(listOf("fifty", "a hundred"), (0..1).map { store.row(it).descriptionView!!.text.toString() })
    }

    @Test
    fun anUnpaidPurchaseChangesNothing() {
        val (activity, store) = store()
        // Row 0 is coin_50; without setPaid the purchase comes back cancelled.
        store.row(0).buyButton!!.performClick()
        idle()
        assertEquals("You have canceled the purchase", ShadowToast.getTextOfLatestToast())
        assertEquals(4L, coins())
        assertEquals(null, activity.banner())
    }

    @Test
    fun aPaidPurchaseIsConsumedAndAddsTheCoins() {
        val (activity, store) = store()
        // Marks coin_50 as paid so the next purchase flow succeeds.
        BillingClient.setPaid("coin_50")
        store.row(0).buyButton!!.performClick()
        idle()
        // The starting 4 coins plus 50 give 54, in both the preference and the document.
        assertEquals(54, activity.sharedPreferences.getInt("coin", 0))
        assertEquals(54L, coins())
        assertEquals("Success: You have purchased 50 coins", activity.banner())
        // An empty purchase list afterwards shows the purchase was consumed.
        assertTrue(BillingClient.newBuilder(activity).setListener(store).build().queryPurchases(BillingClient.SkuType.INAPP).purchasesList!!.isEmpty())
    }

    @Test
    fun aWatchedRewardedVideoGrantsItsReward() {
        val (activity, store) = store()
        // The ad button stays disabled until a rewarded video is available.
        assertFalse(store.videoAdButton.isEnabled)
        // The placement's 5 is the reward: 4 + 5 gives the 9 asserted below.
        IronSource.offerRewardedVideo(Placement(5))
        idle()
        assertTrue(store.videoAdButton.isEnabled)

        store.videoAdButton.performClick()
        idle()
        assertEquals(9L, coins())
        assertEquals("9", activity.findViewById<TextView>(R.id.top_coin_count).text.toString())
        // After one reward the button is disabled again.
        assertFalse(store.videoAdButton.isEnabled)
    }

    @Test
    fun freeCoinsAreRequestedOnlyWithAnEmptyBalance() {
        val (activity, store) = store()
        // With a balance of 4, the request is refused with a toast.
        store.coinRequestButton.performClick()
        assertEquals("Your coin balance must be 0 to request free coins", ShadowToast.getTextOfLatestToast())

        // Only the preference is zeroed while the document still holds 4, so the balance check
        // reads the preference.
        activity.sharedPreferences.edit().putInt("coin", 0).commit()
        store.coinRequestButton.performClick()
        idle()
        val request = done(db.collection("CoinRequests").get()).documents.single()
        // The request document stores the user's id and given set to false.
        assertEquals(listOf(auth.uid, false), listOf(request.get("userId"), request.get("given")))
        assertEquals("Your request for free coins has been sent", ShadowToast.getTextOfLatestToast())
    }
}
