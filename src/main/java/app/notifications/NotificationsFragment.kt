/*
 * Builds the notifications screen. It inflates the layout and attaches a vertical list with
 * dividers and a NotificationAdapter over the fragment's notifications list. It then looks up the
 * signed-in user's Users document by email. NotificationsQueryListener receives that lookup and
 * starts the live listener that fills the list and refreshes the adapter.
 */
package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import androidx.recyclerview.widget.DividerItemDecoration
import net.mimedor.omeglechat.R
import app.billing.NotificationAdapter
import app.model.NotificationItem
import java.util.ArrayList

class NotificationsFragment : Fragment() {

    public lateinit var recyclerView: RecyclerView
    public lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * NotificationsListener calls notifyDataSetChanged on this after each snapshot, so it must be
     * assigned before the lookup is started below.
     */
    public lateinit var notificationAdapter: NotificationAdapter
    /**
     * NotificationsQueryListener reads this same instance to query Notifications.
     */
    public lateinit var mFirestore: FirebaseFirestore
    public lateinit var mAuth: FirebaseAuth
    public var mUser: FirebaseUser? = null
    /**
     * Starts empty and is edited in place by NotificationsListener, which replaces items by id or
     * appends new ones.
     */
    public var notifications: ArrayList<NotificationItem> = arrayListOf()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        this.mFirestore = FirebaseFirestore.getInstance()
        this.mAuth = FirebaseAuth.getInstance()
        this.recyclerView = view.findViewById(R.id.notification_recyclerview)
        // If no user is signed in, the !! in the query below throws.
        this.mUser = this.mAuth.currentUser

        // Set up list
        val context = this.requireActivity()
        // The adapter is handed this fragment's notifications list, the one NotificationsListener
        // edits before it asks the adapter to redraw.
        val adapter = NotificationAdapter(context, notifications)
        this.notificationAdapter = adapter
        val layoutManager = LinearLayoutManager(this.context)
        this.linearLayoutManager = layoutManager
        recyclerView.layoutManager = this.linearLayoutManager

        // The divider takes the layout manager's orientation, vertical by default, so lines fall
        // between rows.
        val dividerDecoration = DividerItemDecoration(this.requireActivity(), this.linearLayoutManager.orientation)
        recyclerView.addItemDecoration(dividerDecoration)
        recyclerView.adapter = adapter

        // Start listening for notifications
        this.mFirestore.collection("Users").whereEqualTo("email", this.mUser?.email!!)
                .get().addOnSuccessListener(NotificationsQueryListener(this))

        return view
    }

}
