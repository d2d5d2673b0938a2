package app.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import e.i.e.m.i0.d0
import e.i.e.m.r_2
import e.i.e.t.o_2
import j.x.d.l_2
import net.mimedor.omeglechat.R
import app.billing.NotificationAdapter
import app.model.NotificationItem
import java.util.ArrayList

/**
 * Shows documents from Notifications after finding the Users document whose email matches mUser.
 */
class NotificationsFragment : Fragment() {

    public lateinit var recyclerView: RecyclerView
    public lateinit var linearLayoutManager: LinearLayoutManager
    public lateinit var notificationAdapter: NotificationAdapter
    public lateinit var mFirestore: o_2
    public lateinit var mAuth: FirebaseAuth
    public var mUser: r_2? = null
    /**
     * NotificationsListener edits this list in place, so it must stay the same object passed to
     * the adapter.
     */
    public var notifications: ArrayList<NotificationItem> = arrayListOf()

    override fun A() {
        E = true
    }

    override fun C() {
        E = true
    }

    override fun D() {
        E = true
    }

    override fun E() {
        E = true
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        val view = inflater.inflate(R.layout.fragment_notifications, container, false)
        this.mFirestore = o_2.b()
        this.mAuth = FirebaseAuth.getInstance()
        this.recyclerView = view.findViewById(R.id.notification_recyclerview)
        // If mAuth.f is null, the !! in the query below throws.
        this.mUser = this.mAuth.f

        // Set up list
        val context = this.requireActivity()
        // The adapter must exist before NotificationsQueryListener starts, since
        // NotificationsListener calls notifyDataSetChanged on it.
        val adapter = NotificationAdapter(context, notifications)
        this.notificationAdapter = adapter
        val layoutManager = LinearLayoutManager(this.context)
        this.linearLayoutManager = layoutManager
        recyclerView.layoutManager = this.linearLayoutManager

        val dividerDecoration = l_2(this.requireActivity(), this.linearLayoutManager.s)
        recyclerView.a(dividerDecoration)
        recyclerView.adapter = adapter

        // Start listening for notifications
        this.mFirestore.a("Users").a("email", (this.mUser as d0?)?.b_3?.e_4!!)
                .a().a(NotificationsQueryListener<e.i.e.t.d0>(this))

        return view
    }

}
