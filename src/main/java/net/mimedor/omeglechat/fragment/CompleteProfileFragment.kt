/*
 * Shows the complete-profile screen as a fragment whose whole view comes from one layout; it keeps
 * no state, and its create and destroy-view callbacks only call super.
 */
package net.mimedor.omeglechat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import net.mimedor.omeglechat.R

class CompleteProfileFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.complete_profile_fragment, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
