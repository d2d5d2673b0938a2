/*
 * Runs the main tabbed screen: a bubble tab bar moves a four-page pager and sets the toolbar
 * title, and a label shows the coin balance. onCreate starts an update check, sets up Firebase and
 * the ad SDK, and subscribes to the signed-in user's Firestore data. If a document id is cached in
 * preferences it watches that document; otherwise it queries by email. The companion's
 * saveUserData copies a user record into preferences and the coin label, then asks for a gender if
 * it is still unset. The messaging token is written to the user's document once the instance id
 * task completes.
 */
package net.mimedor.omeglechat

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.fxn.BubbleTabBar
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.android.gms.tasks.OnCompleteListener
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

import com.ironsource.mediationsdk.IronSource
import p32929.updaterlib.AppUpdater

import app.chat.listeners.FcmTokenSaveListener
import app.chat.listeners.FirebaseIdListener
import app.chat.listeners.UserDataListener
import app.chat.listeners.AppUpdateListener
import app.chat.dialogs.EditGenderFragment
import app.chat.dialogs.EndActivitySheet
import app.billing.TabPagerAdapter
import app.home.listener.HomeViews

import net.mimedor.omeglechat.util.PresentationViewPager

/**
 * onCreate needs a signed-in Firebase user with a non-null email; otherwise the non-null assertion
 * on the email throws.
 */
class HomeActivity : AppCompatActivity() {

    // Vars
    lateinit var toolbarTitle: TextView
    /**
     * Page indices 0 to 3 match the tab bar cases below, and getPager exposes this so callers
     * holding the activity can switch pages.
     */
    lateinit var mPager: PresentationViewPager
    /**
     * Read once in onCreate and never refreshed, so a later sign-out is not reflected here.
     */
    var mUser: FirebaseUser? = null
    lateinit var storeBtn: LinearLayout
    lateinit var coinCount: TextView
    /**
     * Default preferences holding "coin" and "firebaseId", plus the profile fields that
     * saveUserData writes.
     */
    lateinit var sharedPreferences: SharedPreferences

    // Auth and Firestore declaration
    lateinit var mFirestore: FirebaseFirestore
    lateinit var mAuth: FirebaseAuth
    /** The user document's listener, removed when the activity is destroyed. */
    private var userListener: ListenerRegistration? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so it applies when the layout
        // is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Any exception from building or starting the update check is swallowed, so the screen
        // still loads without it.
        try {
            AppUpdater(
                    this,
                    PreferenceManager.getDefaultSharedPreferences(this).getString("updateUrl", "https://app.example/updater.json")!!,
                    AppUpdateListener(this)
            ).execute()
        } catch (e: Exception) { }

        // Firebase Auth and Firestore Initialisation
        mAuth = FirebaseAuth.getInstance()
        mFirestore = FirebaseFirestore.getInstance()
        mUser = mAuth.currentUser

        IronSource.init(this, "YOUR_APP_KEY")

        // App rating dialog configuration
        AppRating.Builder(this)
                .setMinimumLaunchTimes(5)
                .setMinimumDays(5)
                .setMinimumLaunchTimesToShowAgain(5)
                .setMinimumDaysToShowAgain(7)
                .setRatingThreshold(RatingThreshold.FOUR)
                .showIfMeetsConditions()

        val bar: BubbleTabBar = findViewById(R.id.bubbleTabBar)
        toolbarTitle = findViewById(R.id.toolbarTitle)
        mPager = findViewById(R.id.viewPager)
        storeBtn = findViewById(R.id.coin_btn)
        coinCount = findViewById(R.id.top_coin_count)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)


        // Each tab id sets a pager index and a title together; an id not listed here leaves both
        // unchanged.
        bar.setOnBubbleClickListener { i ->
            when (i) {
                R.id.navigation_home -> {
                    mPager.currentItem = 0
                    toolbarTitle.text = getString(R.string.home_title)
                }
                R.id.navigation_dashboard -> {
                    mPager.currentItem = 1
                    toolbarTitle.text = getString(R.string.store_title)
                }
                R.id.navigation_notifications -> {
                    mPager.currentItem = 2
                    toolbarTitle.text = getString(R.string.notifications)
                }
                R.id.navigation_store -> {
                    mPager.currentItem = 3
                    toolbarTitle.text = getString(R.string.settings_title)
                }
            }
        }
        bar.setupBubbleTabBar(mPager)
        mPager.setDurationScroll(500)
        val tabAdapter = TabPagerAdapter(supportFragmentManager)
        // Title order follows the pager indices used by the tab handler, 0 through 3.
        tabAdapter.titles = arrayListOf(
                "Home",
                "Dashboard",
                "Notifications",
                "Store"
        );
        mPager.adapter = tabAdapter

        // Shows the cached balance, or 0 if none is stored, until the Firestore listener delivers
        // fresh data.
        coinCount.text = sharedPreferences.getInt("coin", 0).toString()
        val email = mUser?.email!!
        val firebaseId = sharedPreferences.getString("firebaseId", null)
        // Both branches store their registration in userListener, so onDestroy removes whichever
        // one was added.
        if(null != firebaseId){
            userListener = mFirestore.collection("Users").document(firebaseId).addSnapshotListener(UserDataListener(this))
        }else {
            userListener = mFirestore.collection("Users").whereEqualTo("email", email).addSnapshotListener(FirebaseIdListener(this))
        }

        storeBtn.setOnClickListener {
            mPager.currentItem = 1
        }

        // tokenListener is a property initialised when the activity is constructed, so it already
        // exists when it is registered here.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(tokenListener)
    }

    /**
     * A failed task is logged and dropped. A null token is ignored.
     */
    private val tokenListener = OnCompleteListener<InstanceIdResult> { task ->
        if (!task.isSuccessful) {
            Log.w(TAG, "getInstanceId failed", task.exception)
            return@OnCompleteListener
        }
        val token = task.result?.token
        if(null != token){
            val firebaseId = sharedPreferences.getString("firebaseId", null)
            // With a cached id, the token goes straight into that document's fcmToken field; the
            // success callback does nothing.
            if(null != firebaseId){
                val data = hashMapOf("fcmToken" to token)
                mFirestore.collection("Users").document(firebaseId).update(data).addOnSuccessListener {

                }
                return@OnCompleteListener
            }
            // With no cached id, the documents matching the email query are passed to
            // FcmTokenSaveListener along with the token; mUser must be non-null here.
            mFirestore.collection("Users").whereEqualTo("email", mUser!!.email).get().addOnSuccessListener(FcmTokenSaveListener(token))
        }
    }

    /**
     * Back does not finish the activity directly; each press adds a fresh, cancelable
     * EndActivitySheet. If the transaction throws IllegalStateException, the exception is ignored
     * and the press does nothing.
     */
    override fun onBackPressed() {
        val bottomSheetFragment = EndActivitySheet()
        Log.d(TAG, "SHOW_DIALOG")
        bottomSheetFragment.isCancelable = true
        try {
            if(!bottomSheetFragment.isAdded) {
                val trans = supportFragmentManager.beginTransaction()
                trans.add(bottomSheetFragment, "BOTTOM_SHEET_END_ACTIVITY")
                trans.commit()
            }else {
                val trans = supportFragmentManager.beginTransaction()
                trans.remove(HomeViews.bottomSheetFragment)
                trans.commit()
            }
        }catch (e: IllegalStateException){}
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The ad SDK is told about resume and pause so it follows the activity lifecycle.
        IronSource.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        IronSource.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the registration stops Firestore from calling back into a destroyed activity.
        userListener?.remove()
    }

    /**
     * Each result is forwarded to every fragment attached to the support manager, so requests
     * started by fragments reach them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment: Fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }


    companion object {

        private const val TAG = "HOME_ACTIVITY"

        /**
         * JvmStatic lets Java callers use these accessors as plain static methods.
         */
        @JvmStatic
        fun getPager(homeActivity: HomeActivity): PresentationViewPager {
            return homeActivity.mPager
        }

        @JvmStatic
        fun getToolbarTitle(homeActivity: HomeActivity): TextView {
            return homeActivity.toolbarTitle
        }

        @JvmStatic
        @SuppressLint("ApplySharedPref")
        fun saveUserData(activity: HomeActivity, userData: MutableMap<String, Any?>) {
            // email and gender must be present Strings and coin a Long, as Firestore returns whole
            // numbers; a missing key or another type throws here. For example, coin 120L is stored
            // as Int 120 and shown as "120".
            val email = userData["email"] as String
            val gender = userData["gender"] as String
            val coin = userData["coin"] as Long
            // These optional fields are written as text only when non-null; when one is null, any
            // earlier stored value is left in place.
            val profilePicture = userData["profilePicture"]
            val firstName = userData["name"]
            val lastName = userData["lastName"]
            val country = userData["country"]
            Log.d(TAG, email)
            Log.d(TAG, coin.toString())
            val preferences = activity.sharedPreferences.edit()
            preferences.putInt("coin", coin.toInt())
            preferences.putString("gender", gender)
            preferences.putString("email", email)
            if (profilePicture != null)
                preferences.putString("profilePicture", profilePicture.toString())
            if (firstName != null)
                preferences.putString("firstName", firstName.toString())
            if (lastName != null)
                preferences.putString("lastName", lastName.toString())
            if (country != null)
                preferences.putString("country", country.toString())
            preferences.apply()
            preferences.commit()
            activity.coinCount.text = coin.toString()
            // gender was just written, so this test matches only when the document's own gender is
            // "NOT_SET".
            if (activity.sharedPreferences.getString("gender", "NOT_SET") == "NOT_SET") {
                val editGenderFragment = EditGenderFragment()
                Log.d(TAG, "SHOW_DIALOG")
                // Returns early if a dialog with this tag is already attached, so repeated
                // snapshots do not stack dialogs.
                if (activity.supportFragmentManager.findFragmentByTag("UPDATE_GENDER_DIALOG") != null) return
                // The dialog cannot be dismissed, so the user must choose a gender to continue.
                editGenderFragment.isCancelable = false
                try {
                    if (!editGenderFragment.isAdded) {
                        val trans = activity.supportFragmentManager.beginTransaction()
                        trans.add(editGenderFragment, "UPDATE_GENDER_DIALOG")
                        trans.commit()
                    } else {
                        val trans = activity.supportFragmentManager.beginTransaction()
                        trans.remove(HomeViews.bottomSheetFragment)
                        trans.commit()
                    }
                } catch (e: IllegalStateException) {
                }
            }
        }
    }


}
