/*
 * Runs the home screen: it binds its views into the shared HomeViews holders, and the find button
 * then reads the country, coin and gender values from the default SharedPreferences. It shows a
 * PendingRoomsSheet and writes a PendingRooms document to Firestore, whose completion
 * RoomDocumentListener handles. observePendingRooms keeps a RoomChangeListener registration in
 * listenerRegistration, and onDestroy removes it. startChat opens ChatActivity. onCreateView must
 * run before the other lifecycle methods, since they dereference genderFilter and the switch views
 * with !!.
 */
package net.mimedor.omeglechat.ui.home

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.chat.dialogs.PendingRoomsSheet
import app.home.listener.HomeViews.bottomSheetFragment
import app.home.listener.HomeViews.findBtn
import app.home.listener.HomeViews.frame
import app.home.listener.HomeViews.genderFilter
import app.home.listener.HomeViews.homeFragmentManager
import app.home.listener.HomeViews.listenerRegistration
import app.home.listener.HomeViews.mAuth
import app.home.listener.HomeViews.mFirestore
import app.home.listener.HomeViews.mGender
import app.home.listener.HomeViews.mUser
import app.home.listener.HomeViews.preferences
import app.home.listener.HomeViews.switchDisabled
import app.home.listener.HomeViews.switchEnabled
import app.home.listener.HomeViews.topCoinCount
import app.home.listener.IgnoreFailureListener
import app.home.listener.PreferenceChangeListener
import app.home.listener.RoomChangeListener
import app.home.listener.RoomDocumentListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.integration.IntegrationHelper
import io.ghyeok.stickyswitch.widget.StickySwitch
import net.mimedor.omeglechat.ChatActivity
import net.mimedor.omeglechat.HomeActivity
import net.mimedor.omeglechat.R

class HomeFragment : Fragment() {
    /** SharedPreferences holds its change listeners weakly; this keeps them alive with the fragment. */
    val preferenceListeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Shows the "coin" integer from the preferences passed in, or 0 when the key is absent.
     */
    fun updateCoinCount(preferences: SharedPreferences) {
        topCoinCount.text = "${preferences.getInt("coin",0)}"
    }

    /**
     * A LEFT switch direction maps to "Male" and any other direction to "Female"; the result is
     * sent as the "prefer" field.
     */
    private fun getSelectedGender(): String {
        val stickySwitch = mGender
        val switchDirection = stickySwitch.direction
        return if (switchDirection == StickySwitch.Direction.LEFT) "Male" else "Female"
    }

    /**
     * The other user's id may be null and is passed on as is; genderFilter must already be bound
     * or the !! throws.
     */
    fun startChat(roomUid: String, connectedUserId: String?) {
        val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra("genderFilter", genderFilter!!.isChecked)
        intent.putExtra("roomId", roomUid)
        intent.putExtra("connectedUserId", connectedUserId)
        startActivity(intent)
    }

    /**
     * Overwrites listenerRegistration, so a registration held there before is not removed by this
     * call; onDestroy removes only the latest one.
     */
    fun observePendingRooms(roomReference: DocumentReference) {
        listenerRegistration = roomReference.addSnapshotListener(RoomChangeListener(this))
    }

    private fun addPendingRoom(prefer: String?, gender: String?) {
        val bottomSheet = PendingRoomsSheet()
        Log.d("HOME_FRAGMENT","SHOW_DIALOG")
        // A non-cancelable sheet cannot be dismissed by back or an outside tap, so it stays up
        // until code removes it.
        bottomSheet.isCancelable = false;
        // An IllegalStateException from committing the transaction, for example after the state is
        // saved, is swallowed, so the Firestore write below still runs.
        try {
            if (!bottomSheet.isAdded()) {
                homeFragmentManager
                    .beginTransaction()
                    .add(
                        0,
                        bottomSheet,
                        "BOTTOM_SHEET_DIALOG"
                    )
                    .commit();
            } else {
                homeFragmentManager
                    .beginTransaction()
                    .remove(bottomSheetFragment!!)
                    .commit();
            }
        }catch (e:IllegalStateException){

        }
        val userId = mUser?.uid

        // A new room starts with connected false and connectedWith and room null; the timestamp is
        // filled in by the server, so ordering does not depend on the device clock.
        val roomMap =
                hashMapOf(
                        "userId" to userId,
                        "timestamp" to FieldValue.serverTimestamp(),
                        "gender" to gender,
                        "prefer" to prefer,
                        "connected" to false,
                        "connectedWith" to null,
                        "room" to null
                )
        mFirestore.collection("PendingRooms")
                .add(roomMap)
                .addOnCompleteListener(RoomDocumentListener(this))
                .addOnFailureListener(IgnoreFailureListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the listener registered in onCreateView goes with its view
        preferenceListeners.forEach(preferences::unregisterOnSharedPreferenceChangeListener)
        // Clearing the list keeps listeners from an old view from being unregistered again after
        // the view is recreated.
        preferenceListeners.clear()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Uses the same rule as the checkbox click listener: checked shows switchEnabled and hides
        // switchDisabled, otherwise the reverse.
        if (genderFilter!!.isChecked) {
            switchDisabled!!.visibility = View.GONE
            switchEnabled!!.visibility = View.VISIBLE
        } else {
            switchDisabled!!.visibility = View.VISIBLE
            switchEnabled!!.visibility = View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        if (genderFilter!!.isChecked) {
            switchDisabled!!.visibility = View.GONE
            switchEnabled!!.visibility = View.VISIBLE
        } else {
            switchDisabled!!.visibility = View.VISIBLE
            switchEnabled!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Stops room snapshots reaching RoomChangeListener once this fragment is gone.
        listenerRegistration?.remove()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_home, container, false)
        // These assignments fill the shared HomeViews holders that the listener classes also read,
        // so they have to happen before any of those listeners can fire.
        mAuth = FirebaseAuth.getInstance()
        mFirestore = FirebaseFirestore.getInstance()
        mUser = mAuth.currentUser
        genderFilter = root.findViewById(R.id.gender_filter)
        switchEnabled = root.findViewById(R.id.switch_enabled)
        switchDisabled = root.findViewById(R.id.switch_disabled)
        findBtn = root.findViewById(R.id.find_btn)
        // The coin counter is looked up in the activity layout, not in this fragment's root view.
        topCoinCount = this.requireActivity().findViewById(R.id.top_coin_count)
        mGender = root.findViewById(R.id.sticky_switch)
        frame = root.findViewById(R.id.bannerContainer)

        // The cast requires the host to be HomeActivity and throws ClassCastException under any
        // other activity.
        homeFragmentManager = (activity as HomeActivity).supportFragmentManager

        bottomSheetFragment = PendingRoomsSheet()
        IntegrationHelper.validateIntegration(requireActivity())
        // Enable adapter debug mode
        IronSource.setAdaptersDebug(true)
        // The view starts in the unfiltered state until the checkbox is checked.
        switchDisabled!!.visibility = View.VISIBLE
        switchEnabled!!.visibility = View.GONE
        preferences = PreferenceManager.getDefaultSharedPreferences(context)
        preferences.registerOnSharedPreferenceChangeListener(PreferenceChangeListener(this))

        genderFilter?.setOnClickListener { view ->
            val checkBox = view as CheckBox
            if (checkBox.isChecked) {
                switchDisabled!!.visibility = View.GONE
                switchEnabled!!.visibility = View.VISIBLE
            } else {
                switchDisabled!!.visibility = View.VISIBLE
                switchEnabled!!.visibility = View.GONE
            }
        }
        findBtn.setOnClickListener(button@{
            val isGenderFilterSet = genderFilter!!.isChecked
            // If the stored country is "RU" or "ru", the click does nothing; a missing country
            // reads as "" and the search goes ahead.
            if(preferences.getString("country","")=="RU"||preferences.getString("country","")=="ru"){
                return@button
            }

            // Coins default to 0 and gender to "Male". A filtered search needs coins > 0, so with
            // 0 coins only the toast appears. An unfiltered search sends a null prefer and skips
            // the coin check. No coins are deducted here.
            val coins = preferences.getInt("coin",0)
            val userGender = preferences.getString("gender","Male")
            if (isGenderFilterSet) {
                if(coins>0){
                    addPendingRoom(getSelectedGender(), userGender)
                }else{
                    Toast.makeText(context,"You don't have enough coins.",Toast.LENGTH_SHORT).show()
                }
            } else {
                addPendingRoom(null, userGender)
            }
        })
        return root
    }
}
