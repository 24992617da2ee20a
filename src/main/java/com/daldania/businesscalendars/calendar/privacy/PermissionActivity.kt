/*
 * Hosts the permission onboarding navigation graph. setupNavigation inflates the graph and picks
 * its start destination from intent extras. The phone-permission extra selects one start
 * destination. The overlay extra ends onboarding and opens SplashActivity without assigning a
 * graph. With neither extra, an opt-in event is reported and a default start is used. A
 * destination listener updates the step view, header text and image for one destination. The back
 * button only pops from one destination and otherwise does nothing.
 */
package com.daldania.businesscalendars.calendar.privacy

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import com.calldorado.Calldorado
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.databinding.ActivityPermissionBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logEvent

class PermissionActivity : SimpleActivity() {

    private lateinit var binding: ActivityPermissionBinding

    /**
     * Resolved on first use, after setContentView; the cast throws if the container with that id
     * is not a NavHostFragment.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.y9) as NavHostFragment
    }
    private val navController by lazy {
        navHostFragment.navController
    }

    private fun setupNavigation() {
        with(navController) {
            // The graph is inflated in code so its start destination can be chosen before it is
            // assigned.
            val graph = navInflater.inflate(R.navigation.a)


            when {
                // Checked first, so the phone-permission extra wins when both extras are present.
                intent.hasExtra("AFTER_REQUIRE_PHONE_PERMISSION") -> {
                    graph.setStartDestination(R.id.Ca)
                }

                intent.hasExtra("AFTER_REQUIRE_OVERLAY_PERMISSION") -> {
                    config.setShowPermissionScreen(false)
                    logEvent("FIRST_OPEN_ACCEPT_END_PERMISSION")
                    startActivity(Intent(this@PermissionActivity, SplashActivity::class.java))
                    finish()
                    // Returns before a graph or listener is set, because the activity is
                    // finishing.
                    return
                }

                else -> {
                    Calldorado.f(this@PermissionActivity, "optin_shown_first")
                    graph.setStartDestination(R.id.Ka)
                }
            }

            // Assigning the graph navigates to the chosen start; a listener added afterwards is
            // still called at once for the current destination.
            this.graph = graph
            addOnDestinationChangedListener { controller, destination, arguments ->
                onDestinationChanged(
                    controller,
                    destination,
                    arguments
                )
            }
        }
    }

    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Only destination q1 changes the header; other destinations leave whatever it showed
        // before.
        if (destination.id == R.id.q1) {
            with(binding) {
                stepView.K(1, true)
                textView.text = getString(R.string.w0)
                image.setImageResource(R.drawable.T1)
            }
        }
    }

    /**
     * super is never called, so back never closes this activity; only destination ya pops.
     */
    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.ya) {
            navController.popBackStack()

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // binding has to be initialised before setupNavigation, because the destination listener
        // reads it.
        binding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()
    }
}
