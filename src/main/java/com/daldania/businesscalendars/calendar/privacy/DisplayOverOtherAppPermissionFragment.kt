/*
 * Onboarding screen that asks for the draw-over-other-apps permission. When the view is created
 * and the permission is already granted, onboarding ends at once. Otherwise a coroutine polls the
 * permission and, once it is granted, restarts PermissionActivity in a fresh task with the
 * AFTER_REQUIRE_OVERLAY_PERMISSION extra. The grant button opens the system overlay settings page
 * through the result launcher and shows OverlayGuideActivity on top of it 500 ms later. Coming
 * back from settings with the permission granted also ends onboarding. The binding and the poll
 * job exist only between onViewCreated and onDestroyView.
 */
package com.daldania.businesscalendars.calendar.privacy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.calldorado.Calldorado
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SplashActivity
import com.daldania.businesscalendars.calendar.databinding.FragmentDisplayOverAppBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isClickBlocked
import com.daldania.businesscalendars.calendar.extensions.openActivity
import com.daldania.businesscalendars.calendar.extensions.logEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DisplayOverOtherAppPermissionFragment : Fragment(R.layout.G0) {

    /**
     * Set in onViewCreated and nulled in onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentDisplayOverAppBinding? = null

    /**
     * Holds the job started by startOverlayCheck and is cancelled in onDestroyView; it stays null
     * when the permission was already granted at view creation.
     */
    private var overlayJob: Job? = null

    /**
     * Registered in a field initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onOverlayResult(result)
    }


    // Polls the overlay permission every 200 ms while the scope is active
    private fun startOverlayCheck(): Job {
        // Runs in the fragment's lifecycleScope, not the view's, so onDestroyView has to cancel it
        // explicitly.
        return lifecycleScope.launch {
            // Any exception inside the loop, such as requireContext failing after detach, ends the
            // job quietly instead of crashing.
            runCatching {
                while (isActive) {
                    if (Settings.canDrawOverlays(requireContext())) {
                        val activity = requireActivity()
                        // Clearing the task replaces the current stack; PermissionActivity sees
                        // the extra and forwards straight to SplashActivity.
                        activity.startActivity(
                            Intent(activity, PermissionActivity::class.java).apply {
                                addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                                putExtra("AFTER_REQUIRE_OVERLAY_PERMISSION", true)
                            }
                        )
                        // Leaves the loop after the first positive check, so the activity is
                        // started only once.
                        break
                    }
                    // Checks run at 0, 200, 400 ms and so on, so a grant at 1.1 s is seen on the
                    // check at 1.2 s.
                    delay(200)
                }
            }
        }
    }

    private val binding get() = _binding!!

    private fun finishOnboarding() {
        // Clearing the show-permission flag keeps this screen from coming back; the host activity
        // is then replaced by SplashActivity.
        requireActivity().config.setShowPermissionScreen(false)
        requireActivity().logEvent("FIRST_OPEN_ACCEPT_END_PERMISSION")
        startActivity(Intent(requireActivity(), SplashActivity::class.java))
        requireActivity().finish()
    }


    /**
     * The result code is not inspected; only the permission state on return decides whether
     * onboarding ends.
     */
    private fun onOverlayResult(result: ActivityResult) {
        if (Settings.canDrawOverlays(requireContext())) {
            Calldorado.f(requireContext(), "optin_permission_overlay_accepted_first")
            requireActivity().config.setShowPermissionScreen(false)
            finishOnboarding()
            requireActivity().finish()
        }
    }

    // --- Listeners ---
    private fun setupListeners() = with(binding) {
        btnSafety.setOnClickListener { view -> onGrantClick(view) }
    }

    private fun onGrantClick(view: View) {

        // Ignores the tap whenever the isClickBlocked extension reports true.
        if(requireContext().isClickBlocked()){
            return
        }
        // Overlay permission handling
        else if (!Settings.canDrawOverlays(requireContext())) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${requireActivity().packageName}")
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            permissionLauncher.launch(intent)

            // The view lifecycle scope drops the guide launch if the view is destroyed within 500
            // ms, and the delay lets the settings page open first so the guide appears above it.
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
             requireActivity().openActivity( OverlayGuideActivity::class.java)
            }

        }
        else {
            // The permission is already held, so the settings page is skipped.
            finishOnboarding()
        }


    }

    // --- Overrides ---
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the poll so it cannot start PermissionActivity after the view is gone.
        overlayJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind views and start listeners
        this._binding = FragmentDisplayOverAppBinding.bind(view)
        // Polls only when the permission is missing; setupListeners still runs in both branches.
        if (!Settings.canDrawOverlays(requireContext())) {
            overlayJob = startOverlayCheck()
        } else {
            finishOnboarding()
        }
        setupListeners()
    }
}
