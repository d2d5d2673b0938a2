package app.home.listener

import com.google.firebase.firestore.DocumentReference
import e.i.b.f.l.e_2
import e.i.b.f.l.j_2
import net.mimedor.omeglechat.ui.home.HomeFragment

class RoomDocumentListener(private val fragment: HomeFragment) :
    e_2<DocumentReference> {
    override fun a(task: j_2<DocumentReference>) {
        // When e() is false, nothing happens and the fragment is never notified.
        if (task.e()) {
            val documentRef: DocumentReference = task.b()
            fragment.observePendingRooms(documentRef)
        }
    }
}
