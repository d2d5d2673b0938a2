package app.chat.dialogs

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.QuerySnapshot

/**
 * Handles the Users lookup that follows a successful reauthentication in [owner].
 */
abstract class AccountDeleteListener(val owner: ReauthDeleteListener) : OnSuccessListener<QuerySnapshot>
