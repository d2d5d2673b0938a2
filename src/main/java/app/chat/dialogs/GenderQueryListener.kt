/*
 * Handles the result of a query for the user's document by setting its "gender" field to the given
 * value. The save's completion and failure go to GenderSaveListener and GenderSaveFailureListener,
 * which reach the fragment and gender through this object. An empty result does nothing.
 */
package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

internal class GenderQueryListener(val fragment: EditGenderFragment, val gender: String) :
    OnSuccessListener<QuerySnapshot> {


    override fun onSuccess(snapshots: QuerySnapshot) {
        if (!snapshots.isEmpty) {
            val list: List<DocumentSnapshot> = snapshots.documents
            // When several documents match, only the first is updated.
            val documentSnapshot: DocumentSnapshot = list[0]

            val reference: DocumentReference = documentSnapshot.reference
            reference.update(
                mapOf(
                    Pair("gender", gender)
                )

            ).addOnCompleteListener(
                GenderSaveListener(this)
            ).addOnFailureListener(
                GenderSaveFailureListener(
                    this
                )
            )
        }
    }
}
