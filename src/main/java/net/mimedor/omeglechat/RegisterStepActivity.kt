/*
 * Hosts a multi-step registration flow: a StepperNavigationView is bound to the navigation host in
 * R.id.frame_stepper, and the floating button advances it. This activity receives the stepper's
 * callbacks and shows a toast for each step change and on completion.
 */
package net.mimedor.omeglechat

import android.os.Bundle
import android.widget.Toast

import androidx.navigation.NavController

import com.aceinteract.android.stepper.StepperNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import com.aceinteract.android.stepper.StepperNavListener

import androidx.navigation.Navigation

import androidx.appcompat.app.AppCompatActivity


class RegisterStepActivity : AppCompatActivity() , StepperNavListener {
    private lateinit var stepper: StepperNavigationView

    private lateinit var nextButton : FloatingActionButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_register_step)

        stepper = findViewById(R.id.stepper);

        nextButton = findViewById(R.id.fab)

        // Drive the stepper from the navigation host
        val controller: NavController = Navigation.findNavController(this, R.id.frame_stepper)
        stepper.setupWithNavController(controller);
        // Registering this activity as listener routes onStepChanged and onCompleted here.
        stepper.stepperNavListener = this

        // The view argument is unused; each click only asks the stepper to move one step forward.
        nextButton.setOnClickListener { view ->
            stepper.goToNextStep();
        }

    }

    override fun onCompleted() {
        Toast.makeText(this, "stepper completed", Toast.LENGTH_SHORT).show();
    }

    /**
     * i is the new step number as reported by the stepper, shown unchanged.
     */
    override fun onStepChanged(i: Int) {
        Toast.makeText(this, "Step changed to: $i", Toast.LENGTH_SHORT).show();
    }

}
