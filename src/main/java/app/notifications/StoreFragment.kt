/*
 * Shows the coin store screen: it wires up the views, connects a Play Billing client and an
 * IronSource rewarded-video listener, and keeps the shown coin balance in step with the "coin"
 * entry of the default shared preferences. A completed purchase goes from onPurchasesUpdated to a
 * consume call, and that call's listener credits the coins through onPurchaseSuccess and addCoins.
 * addCoins writes the new balance locally and to the user's document in the Firestore "Users"
 * collection. That document is found by the cached "firebaseId" preference or, failing that, by an
 * e-mail query whose result caches the id. onCreateView must run first, because every other method
 * uses the lateinit fields it sets.
 */
package app.notifications

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.StoreAdapter
import app.model.StoreItem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.RewardedVideoListener
import app.alert.view.Alerter
import net.mimedor.omeglechat.R

/**
 * Set as the billing client's purchase listener in onCreateView, so results of the purchase flow
 * arrive in onPurchasesUpdated.
 */
class StoreFragment : Fragment(), PurchasesUpdatedListener {
    /** SharedPreferences holds its change listeners weakly; this keeps them alive with the fragment. */
    val preferenceListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    lateinit var recyclerView : RecyclerView
    lateinit var layoutManager : LinearLayoutManager
    var adapter: StoreAdapter? = null
    lateinit var videoAdButton : Button
    lateinit var coinRequestButton : Button
    lateinit var sharedPreferences: SharedPreferences
    lateinit var coinCount : TextView
    var topCoinCount : TextView ? = null
    lateinit var firestore : FirebaseFirestore
    lateinit var auth: FirebaseAuth
    var user : FirebaseUser? = null
    lateinit var billingClient : BillingClient
    lateinit var rewardedVideoListener : RewardedVideoListener
    var initialized = false

    private val storeItems = ArrayList<StoreItem>()

    /**
     * The ids follow the "coin_<amount>" pattern that onPurchaseSuccess parses, so a new entry
     * must keep a numeric suffix.
     */
    private val storeItemList = listOf<StoreItem>(

        StoreItem("coin_50", "ic_coin_50.png", "50 Coins", "You will get 50 Coins to rock with strangers", "$ 0.99"),
        StoreItem("coin_100", "ic_coin_100.png", "100 Coins", "You will get 100 Coins to rock with strangers", "$ 1.99"),
        StoreItem("coin_500", "ic_coin_500.png", "500 Coins", "You will get 500 Coins to rock with strangers", "$ 3.99"),
        StoreItem("coin_1000", "ic_coin_1000.png", "1000 Coins", "You will get 1000 Coins to rock with strangers", "$ 5.99")

    )

    override fun onStop() {
        super.onStop()

    }

    override fun onPause() {
        super.onPause()
        // Building the listener runs its init block, which unregisters every earlier listener. The
        // new instance was never registered, so no coin listener is active until onResume.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(CoinPreferenceListener())
    }

    override fun onResume() {
        super.onResume()
        // A fresh instance replaces the listener registered by onStart or onCreateView, so exactly
        // one stays registered.
        sharedPreferences.registerOnSharedPreferenceChangeListener(CoinPreferenceListener())
    }

    override fun onStart() {
        super.onStart()
        // Reloads the balance from preferences in case it changed while the fragment was stopped.
        coinCount.text = getCoinCount()
        sharedPreferences.registerOnSharedPreferenceChangeListener(CoinPreferenceListener())

    }

    fun consumePurchases(){
        // Consumes every in-app purchase the billing client reports as owned, so those coin packs
        // can be bought again. A null list skips the loop.
        val purchase = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
        purchase?.let {
            for (item in it) {

                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(item.purchaseToken)

                // Results only reach the log; no coins are credited on this path.
                billingClient.consumeAsync(consumeParams.build(), PurchaseLogger)

            }
        }



    }

    object PurchaseLogger : ConsumeResponseListener {
        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
            if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                Log.d("STORE_FRAGMENT", "onPurchases Updated consumeAsync, purchases token removed: $purchaseToken")
            }
            else {
                Log.d("STORE_FRAGMENT", "onPurchases some troubles happened: ${billingResult.responseCode}")

            }
        }
    }

    /**
     * Returns the stored balance as text, or "0" when the key is missing.
     */
    fun getCoinCount() : String {
        return sharedPreferences.getInt("coin",0).toString()
    }

    /**
     * Shows the rewarded video IronSource has ready; the outcome comes back through the listener
     * set in onCreateView.
     */
    object VideoAdClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            IronSource.showRewardedVideo()
        }
    }

    /**
     * Copies the "coin" preference into both coin counters. Each instance enters
     * preferenceListeners from its init block, which runs before the caller registers it, so just
     * building one drops the previous listener.
     */
    inner class CoinPreferenceListener : SharedPreferences.OnSharedPreferenceChangeListener {
        init {
            // one listener at a time: a new one replaces the one registered before
            preferenceListeners.forEach(sharedPreferences::unregisterOnSharedPreferenceChangeListener)
            preferenceListeners.clear()
            preferenceListeners.add(this)
        }
        override fun onSharedPreferenceChanged(p0: SharedPreferences?, p1: String?) {
            // A null key gives false here, so cleared or unrelated keys are ignored.
            if(p1.equals("coin")) {
                coinCount.text = p0!!.getInt("coin",0).toString()
                topCoinCount?.text = coinCount.text
            }
        }
    }

    inner class RequestSentListener : OnSuccessListener<DocumentReference> {
        override fun onSuccess(p0: DocumentReference?) {
            Toast.makeText(requireActivity(),"Your request for free coins has been sent",Toast.LENGTH_SHORT).show()

        }
    }

    inner class RequestFailedListener: OnFailureListener {
        override fun onFailure(p0: Exception) {
            Toast.makeText(requireActivity(),"Unable to send your free coin request",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * On success only the first purchase in the list is consumed. The coins are credited later, in
     * PurchaseListener, once the consume succeeds.
     */
    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        if(p0.responseCode == BillingClient.BillingResponseCode.OK && p1 != null) {


            // Queried only for the log line below.
            val purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            val params = ConsumeParams.newBuilder()

            Log.d("STORE_FRAGMENT", "Purchase List: "+purchases.purchasesList.toString()  )
            val purchase = p1.firstOrNull()
            purchase?.let { pur ->

                val consumeParams = params.setPurchaseToken(pur.purchaseToken)
                billingClient.consumeAsync(consumeParams.build(), PurchaseListener(pur))
            }
        }

        else {
            // Response codes not matched below fall through without any feedback.
            when(p0.responseCode) {

                BillingClient.BillingResponseCode.USER_CANCELED ->

                    Toast.makeText(context, "You have canceled the purchase", Toast.LENGTH_SHORT).show()

                // An owned but unconsumed pack blocks buying it again, so all owned purchases are
                // consumed; no coins are credited on this path.
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {

                    consumePurchases()
                }

                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE ->

                    Toast.makeText(context, "Billing Unavailable", Toast.LENGTH_SHORT).show()

            }
        }
    }

    /**
     * Carries the purchase through the asynchronous consume, so its sku is known when the response
     * arrives.
     */
    inner class PurchaseListener(val purchase: Purchase) : ConsumeResponseListener {
        override fun onConsumeResponse(p0: BillingResult?, p1: String?) {

            if(p0!!.responseCode == BillingClient.BillingResponseCode.OK) {
                // Consumes any other owned packs, then credits this purchase's coins. Nothing is
                // credited when the consume does not return OK.
                consumePurchases()
                onPurchaseSuccess(purchase.sku)

            }

        }
    }

    /**
     * Credits the coins of the bought item and shows a success alert.
     */
    fun onPurchaseSuccess(itemId : String) {
        // For sku "coin_100" this leaves "100", so 100 coins are added. A suffix that is not a
        // number makes parseInt throw NumberFormatException.
        val count = itemId.replace("coin_","")
        addCoins(Integer.parseInt(count))
        val alert = Alerter.create(requireActivity())
        alert.setTitle("Success")
        alert.setText("You have purchased ${Integer.parseInt(count)} coins")
        alert.setBackgroundColorRes(R.color.colorAccent)
        alert.setIcon(R.drawable.ic_check_circle_white_24dp)
        alert.show()
    }



    fun addCoins(coins : Int) {

        // Example: with 120 stored and 50 coins bought, 170 is written locally and the same 170 is
        // sent to Firestore.
        val dbCount = sharedPreferences.getInt("coin",0)
        val editor = sharedPreferences.edit()
        editor.putInt("coin",dbCount.plus(coins) )
        editor.apply()
        editor.commit()
        // Passing null makes setCoinText read back the value just written.
        setCoinText(null)
        // Needs a signed-in user. The e-mail is used only when no document id is cached.
        val email = auth.currentUser!!.email

        val firebaseId = sharedPreferences.getString("firebaseId",null)

        val updateMap = mapOf(

            "coin" to dbCount.plus(coins)

        )

        // With a cached id the document is updated directly. Otherwise the user document is looked
        // up by e-mail, and UserUpdateListener does the update.
        if(firebaseId != null) {
            val docRef = firestore.collection("Users").document(firebaseId!!)
            docRef.update(updateMap)
       }
        else {
            val beta = firestore.collection("Users").whereEqualTo("email", email).get()
            beta.addOnSuccessListener(UserUpdateListener(updateMap))
        }

    }


    /**
     * Handles the e-mail lookup started by addCoins. It caches the first matching document's id,
     * stores a balance taken from that document's "coin" field, and pushes the prepared update map
     * to the same document.
     */
    inner class UserUpdateListener(private val map : Map<String,Int>) : OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(p0: QuerySnapshot?) {
            val editor = sharedPreferences.edit()
            if(p0!!.documents[0] != null) {
                editor.putString("firebaseId",p0.documents[0].id)
                editor.putInt("coin",p0!!.documents[0].getLong("coin")!!.toInt().plus(p0.documents[0].getLong("coin")!!.toInt()))

                // The cast widens Map<String,Int> to the Map<String,Any> that update expects.
                firestore.collection("Users").document(p0.documents[0].id).update(map as Map<String, Any>)
            }

            editor.apply()
            editor.commit()
            // Refreshes only this screen's counter, not topCoinCount.
            coinCount.text = sharedPreferences.getInt("coin",0).toString()
        }

    }


    override fun onDestroy() {
        super.onDestroy()

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_store, container, false)
        firestore = FirebaseFirestore.getInstance()
        auth = FirebaseAuth.getInstance()
        // The top-bar counter belongs to the hosting activity, so it may be null, and every write
        // to it is null-safe.
        topCoinCount = activity?.findViewById(R.id.top_coin_count)
        recyclerView = view.findViewById(R.id.store_recyclerview)
        videoAdButton = view.findViewById(R.id.video_ad_btn)
        coinRequestButton = view.findViewById(R.id.free_coin_btn)
        coinCount = view.findViewById(R.id.coin_count)

        // Must be set before any CoinPreferenceListener is built, since its init block reads it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        sharedPreferences.registerOnSharedPreferenceChangeListener(CoinPreferenceListener())
        user = auth.currentUser

        layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager

        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()

        // BillingSetupListener receives the outcome of the connection; queries and consume calls
        // need the client to be connected.
        billingClient.startConnection(BillingSetupListener(this))

        // Receives IronSource's rewarded-video callbacks and is handed the fragment and the video
        // button.
        rewardedVideoListener = RewardedAdListener(this, videoAdButton)
        IronSource.setRewardedVideoListener(rewardedVideoListener)

        videoAdButton.setOnClickListener(VideoAdClickListener)
        coinRequestButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                // Free coins can be requested only at a zero or negative balance. The request is a
                // new "CoinRequests" document with "given" set to false.
                if(sharedPreferences.getInt("coin",0) <= 0 ) {
                    val userId = user?.uid
                    // Firestore fills in this timestamp on the server when the document is
                    // written.
                    val currentDate = FieldValue.serverTimestamp()
                    val map =
                        hashMapOf(
                            "userId" to userId,
                            "timestamp" to currentDate,
                            "given" to false
                        )

                    firestore.collection("CoinRequests")
                        .add(map).addOnSuccessListener(RequestSentListener()).addOnFailureListener(RequestFailedListener())
                }
                else {
                    Toast.makeText(requireActivity(),"Your coin balance must be 0 to request free coins",Toast.LENGTH_SHORT).show()

                }
            }
        })



        coinCount.text = getCoinCount()

        // Throws if no user is signed in or the user has no e-mail.
        val userEmail = user?.email!!
        val firebaseId = sharedPreferences.getString("firebaseId", null)

        // Uses the same id-or-e-mail lookup as addCoins. With a cached id the remote balance is
        // only shown; otherwise UserCoinListener caches the id and also stores the remote balance
        // locally.
        if(firebaseId != null) {

            firestore.collection("Users").document(firebaseId!!).get().addOnSuccessListener(object : OnSuccessListener<DocumentSnapshot>{
            override fun onSuccess(p0: DocumentSnapshot?) {
                setCoinText(p0?.getLong("coin")!!.toInt().toString())
            }

        })
        }
        else {
            val beta = firestore.collection("Users").whereEqualTo("email", userEmail)
            val temp = beta.get()
            temp.addOnSuccessListener(UserCoinListener())
        }

        // Hides the free-coin button after its click handler has been set.
        coinRequestButton.visibility = View.GONE

        return view
    }

    /**
     * Shows the given text as coin count here and in the top bar.
     * Without text, the balance stored in the shared preferences is shown.
     */
    fun setCoinText(str : String?) : Unit {
        if(str == null) {
            coinCount.text = sharedPreferences.getInt("coin",0).toString()
            topCoinCount?.text = sharedPreferences.getInt("coin",0).toString()
        }
        else {
            coinCount.text = str
            topCoinCount?.text = str
        }

    }


    /**
     * Stores the document id and coin balance of the user found by e-mail.
     */
    inner class UserCoinListener : OnSuccessListener<QuerySnapshot> {
        override fun onSuccess(p0: QuerySnapshot?) {
            val docs = p0?.documents
            // Nothing happens when no user matches the e-mail.
            if(docs?.isEmpty() == false) {
                var firebaseId = docs?.get(0)?.id
                val editor = sharedPreferences.edit()
                editor.putString("firebaseId",firebaseId)
                editor.putInt("coin",docs?.get(0)?.getLong("coin")!!.toInt())
                editor.apply()
                editor.commit()


                // Reads back the balance just written, so both counters show the remote value.
                setCoinText(null)
                Toast.makeText(requireActivity(),"Weird bug",Toast.LENGTH_SHORT).show()
            }


        }

    }

}
