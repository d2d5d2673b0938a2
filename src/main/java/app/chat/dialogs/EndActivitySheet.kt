/*
 * Shows a bottom sheet asking whether to leave. Cancel only dismisses the sheet, while OK finishes
 * the hosting activity and removes its task. Both buttons share one nested listener class, which
 * picks its action from the index it was built with.
 */
package app.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.mimedor.omeglechat.R

class EndActivitySheet : BottomSheetDialogFragment() {

    private lateinit var cancelButton: Button
    private lateinit var okButton: Button


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = layoutInflater.inflate(R.layout.fragment_bottom_sheet_end_activity, container, false)

        cancelButton = root.findViewById(R.id.cancel_btn)
        okButton = root.findViewById(R.id.ok_btn)

        // Index 0 maps to dismissSheet and 1 to closeTask; any other index would make the click do
        // nothing.
        cancelButton.setOnClickListener(EndActivitySheetClickListener(0, this))
        okButton.setOnClickListener(EndActivitySheetClickListener(1, this))



        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        private fun dismissSheet(sheet: EndActivitySheet) {
            sheet.dismiss()
        }

        /**
         * finishAndRemoveTask finishes the task's activities and drops it from recents;
         * requireActivity throws if the sheet is no longer attached.
         */
        private fun closeTask(sheet: EndActivitySheet) {

            sheet.requireActivity().finishAndRemoveTask()


        }



    }

    class EndActivitySheetClickListener(private val index: Int, private val sheet: EndActivitySheet): View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                0 -> dismissSheet(sheet = sheet)
                1 -> closeTask(sheet = sheet)
            }
        }
    }


}
