package net.mimedor.omeglechat

import android.os.Bundle
import android.widget.Toast

import androidx.navigation.NavController

import com.aceinteract.android.stepper.StepperNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import e.a.a.a.i_2

import i.a.a.a.d

import j.b.k.h

import j.j.e.a_2

class RegisterStepActivity : h() , i_2 {
    private lateinit var stepper: StepperNavigationView

    private lateinit var nextButton : FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_register_step)

        stepper = findViewById(R.id.stepper);

        nextButton = findViewById(R.id.fab)

        // Drive the stepper from the navigation host
        val controller: NavController = d.b(a_2.a(this, R.id.frame_stepper))
            ?: throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.frame_stepper}")
        StepperNavigationView.a(stepper, controller, null, 2);

        // Each tap requests the step after the current one; no upper bound is checked here.
        nextButton.setOnClickListener { view ->
            stepper.h_3.a(stepper.g_3.currentStep + 1);
        }

    }

    /**
     * Stepper completion callback; here it only shows a toast.
     */
    override fun j() {
        Toast.makeText(this, "stepper completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the new step index and only echoes it in a toast.
     */
    override fun b(i: Int) {
        Toast.makeText(this, "Step changed to: $i", Toast.LENGTH_SHORT).show();
    }

}
