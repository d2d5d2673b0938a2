// Stand-in for the Android-Stepper view (com.aceinteract.android.stepper), not served: a row of step
// titles from the menu given as app:stepperMenu; each step is the navigation destination with the
// item's id. goToNextStep navigates to the next one and tells the listener, or reports completion
// after the last.
package com.aceinteract.android.stepper

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Menu
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.navigation.NavController

interface StepperNavListener {
    fun onStepChanged(step: Int)
    fun onCompleted()
}

class StepperNavigationView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    var stepperNavListener: StepperNavListener? = null
    var currentStep = 0
        private set

    private val menu: Menu = PopupMenu(context, this).menu
    private var navController: NavController? = null

    init {
        val menuRes = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "stepperMenu", 0) ?: 0
        if (menuRes != 0) PopupMenu(context, this).menuInflater.inflate(menuRes, menu)
        for (i in 0 until menu.size()) addView(TextView(context).apply { text = menu.getItem(i).title; setPadding(16, 16, 16, 16) })
        showStep()
    }

    fun setupWithNavController(controller: NavController) {
        navController = controller
    }

    fun goToNextStep() {
        if (currentStep + 1 >= menu.size()) {
            stepperNavListener?.onCompleted()
            return
        }
        currentStep++
        navController?.navigate(menu.getItem(currentStep).itemId)
        showStep()
        stepperNavListener?.onStepChanged(currentStep)
    }

    private fun showStep() {
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTypeface(null, if (i == currentStep) Typeface.BOLD else Typeface.NORMAL)
    }
}
