/*
 * Runs a consent and phone-permission screen: tapping accept first records consent, then requests
 * READ_PHONE_STATE, or navigates straight on when P already reports it. The launcher result either
 * navigates to the granted destination or shows a dialog that sends the user to this app's system
 * settings. While the user is in settings, a coroutine keeps polling the permission and restarts
 * PermissionActivity in a fresh task once it is granted. The view binding and the watcher job are
 * the shared state; both are cleared or cancelled in onDestroyView.
 */
package com.daldania.businesscalendars.calendar.privacy

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.calldorado.Calldorado
import com.simplemobiletools.commons.extensions.P
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.FragmentPhoneContactPermissionBinding
import com.daldania.businesscalendars.calendar.dialogs.PermissionRequiredDialog
import com.daldania.businesscalendars.calendar.extensions.openUrl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class PhoneAndContactsPermissionFragment : Fragment() {
    // region Properties
    private var _binding: FragmentPhoneContactPermissionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Holds at most one settings watcher; openAppSettings cancels any earlier one before storing
     * the new job.
     */
    private var permissionWatchJob: Job? = null
    // endregion

    // region Permission Launcher
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        handlePermissionResult(permissions)
    }
    // endregion

    // region Lifecycle Methods
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentPhoneContactPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling the watcher here stops it from calling requireActivity() or starting an activity
     * after the view is gone, and clearing _binding releases the view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        permissionWatchJob?.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }
    // endregion

    // region View Setup
    private fun setupViews() {
        binding.tvBody.text = Html.fromHtml(getString(R.string.permission_description))

        // Consent is recorded before the permission request, so both happen on one tap.
        binding.btnAccept.setOnClickListener {
            acceptConsent()
            requestPhonePermission()
        }
        binding.btnViewConsents.apply {
            // The button is shown only when Calldorado.i returns true for this context.
            visibility =
                if (Calldorado.i(requireContext())) View.VISIBLE else View.GONE
            setOnClickListener {
                Calldorado.j(
                    requireContext(),
                    childFragmentManager,
                    object : Calldorado.USALegislationDialogResult {
                        override fun a(isDataSellEnabledResult: Boolean) {
                            // Handle USA legislation dialog result here if needed
                        }
                    }
                )
            }
        }

        // Moves on through actionNavigateNext without requesting the permission.
        binding.tvNavigateNext.setOnClickListener {
            findNavController().navigate(R.id.actionNavigateNext)
        }

        binding.tvPrivacyPolicy.setOnClickListener {
            context?.openUrl("https://policies.example/privacy")
        }

        binding.tvEula.setOnClickListener {
            context?.openUrl("https://policies.example/license")
        }
    }
    // endregion

    // region Permission Handling
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        // The outcome is decided by calling P again on the activity; the permissions map from the
        // launcher is not read.
        when {
            requireActivity().P(
                Manifest.permission.READ_PHONE_STATE,
            ) -> {
                Calldorado.f(
                    requireContext(),
                    "optin_permission_phone_accepted_first"
                )
                // Same destination as the already-granted branch of requestPhonePermission, so
                // both paths converge.
                findNavController().navigate(R.id.actionPhonePermissionGranted)
            }

            else -> PermissionRequiredDialog(requireContext()) { openAppSettings() }.show()
        }
    }

    /**
     * Asks the system only when P returns false; otherwise it navigates immediately with no
     * dialog.
     */
    private fun requestPhonePermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
        )
        when {
            !requireActivity().P(
                Manifest.permission.READ_PHONE_STATE,
            ) -> permissionLauncher.launch(permissions)

            else -> findNavController().navigate(R.id.actionPhonePermissionGranted)
        }
    }
    // endregion

    // region Consent Management
    private fun acceptConsent() {
        // The returned map is keyed by Calldorado.Condition.
        val consentMap = Calldorado.c(requireContext())

        // The analytics event and any condition update happen only when EULA is a key in the map;
        // Calldorado.k on the next lines runs in every case.
        if (consentMap.containsKey(Calldorado.Condition.EULA)) {
            // When EULA is present but false, EULA and PRIVACY_POLICY are both passed as true in a
            // single map.
            if (!consentMap[Calldorado.Condition.EULA]!!) {
                val acceptedConditions = HashMap<Calldorado.Condition, Boolean>().apply {
                    put(Calldorado.Condition.EULA, true)
                    put(Calldorado.Condition.PRIVACY_POLICY, true)
                }
                Calldorado.a(requireContext(), acceptedConditions)
            }

            Calldorado.f(requireContext(), "optin_cta_consent_first")
        }
        Calldorado.k(requireActivity())
    }
    // endregion

    // region Settings Handling
    private fun openAppSettings() {
        // Cancelling first keeps repeated taps on the dialog from stacking several polling loops.
        permissionWatchJob?.cancel()
        permissionWatchJob = launchPhoneSettingWatcher() // This sets up the observer
        // The package: URI opens the system details screen for this app's own package, where the
        // user can grant the permission.
        requireActivity().startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:${requireContext().packageName}")
        })
    }

    /**
     * Polls every 500 ms on the fragment's lifecycleScope, which outlives the view, so
     * onDestroyView must cancel it. runCatching ends the loop quietly if requireActivity() or
     * requireContext() throws once the fragment is detached. The loop stops after starting
     * the activity.
     */
    private fun launchPhoneSettingWatcher() = lifecycleScope.launch {
        runCatching {
            while (isActive) {
                if (requireActivity().P(Manifest.permission.READ_PHONE_STATE)) {
                    Calldorado.f(
                        requireContext(),
                        "optin_permission_phone_accepted_first"
                    )
                    val intent =
                        Intent(requireActivity(), PermissionActivity::class.java).apply {
                            // NEW_TASK with CLEAR_TASK removes the current task, so
                            // PermissionActivity becomes its root and Back cannot return to this
                            // fragment.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            // This extra tells PermissionActivity that it was started after the
                            // permission was granted from settings.
                            putExtra(
                                "AFTER_REQUIRE_PHONE_PERMISSION",
                                true
                            )
                        }
                    requireActivity().startActivity(intent)
                    return@launch
                }
                delay(500) // Check every half second
            }
        }
    }
    // endregion
}
