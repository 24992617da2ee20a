/*
 * Shows the available themes in a tabbed pager. When the view is created, it requests all themes
 * from ApiWrapper, builds one ThemeModeFragment for each returned mode and installs them in a
 * ThemePagerAdapter that is linked to the tab layout. A failed request switches views depending on
 * network availability, and the retry control simply runs the same load again. A reset dialog
 * clears the stored theme in prefs, restores default colours and then asks the hosting
 * MainActivity to refresh. The host can call updateColors and refreshModeFragments again after a
 * theme change.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.simplemobiletools.commons.R
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.ThemePagerAdapter
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.theme.ThemeResponse
import com.daldania.businesscalendars.calendar.databinding.FragmentThemeBinding
import com.daldania.businesscalendars.calendar.dialogs.SetThemeDialog
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.prefs

class ThemeFragment : Fragment() {
    /**
     * Assigned in onCreateView and read by every later method, including the API callbacks, so
     * those must only run once the view has been created.
     */
    private lateinit var binding: FragmentThemeBinding

    /**
     * Others can read this, but only loadThemes replaces it, and it builds a fresh adapter on
     * every call, so a retry discards any pages from an earlier attempt.
     */
    var pagerAdapter: ThemePagerAdapter? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before colours and click handlers are set. requireContext and
        // requireActivity throw IllegalStateException when the fragment is detached, and this
        // catch absorbs that.
        try {
            loadThemes()
            updateColors()
            binding.textView4.setOnClickListener { retryLoad(it) }
            binding.imBackTheme.setOnClickListener { closeThemes(it) }
            binding.textView3.setOnClickListener { showResetDialog(it) }
        }catch (e: IllegalStateException){
            e.printStackTrace()
        }
    }


    private fun loadThemes() {
        try {
            val fragmentManager = childFragmentManager
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            pagerAdapter = ThemePagerAdapter(fragmentManager)
            ApiWrapper.getInstance(requireContext())
                .getAllThemFromApi(object : ApiResponseListener<ThemeResponse?> {
                    override fun onResponse(response: ThemeResponse?) {
                        // The response can arrive after the fragment has been removed, and
                        // returning here avoids touching views or requireActivity on a detached
                        // fragment.
                        if (!isAdded) return
                        binding.linearParentNoInternet.a()  // Hide the no-internet view once data arrives
                        binding.pagerTheme.e()  // Show the ViewPager
                        // Pages are only built when the host is a MainActivity. With any other
                        // host the adapter stays empty, but it is still attached below.
                        if (requireActivity() is MainActivity) {
                            if (response != null) {
                                for (mode in response.data) {
                                    val fragment = ThemeModeFragment()
                                    val bundle = Bundle()
                                    // Each page receives the shared url root and its own mode
                                    // object as arguments.
                                    bundle.putString("root", response.urlRoot)
                                    bundle.putSerializable("mode", mode)
                                    fragment.arguments = bundle

                                    pagerAdapter?.addFragment(
                                        fragment,
                                        if (mode.mode == "Light Mode") {
                                            requireContext().getString(R.string.z)
                                        } else {
                                            requireContext().getString(R.string.n)
                                        },
                                    )
                                }
                            }
                        }
                        // The adapter is attached only after all pages are added, and the tab
                        // layout is linked after that, so it takes its titles from the filled
                        // adapter.
                        binding.pagerTheme.setAdapter(pagerAdapter)
                        binding.tabLayout.setupWithViewPager(binding.pagerTheme)
                        try {
                            binding.frameLoading.a()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }

                    }

                    // Unlike onResponse, this callback has no isAdded check, so each view access
                    // is wrapped in its own try.
                    override fun onError(anError: String?) {
                        try {
                            binding.frameLoading.a()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                        if (context != null) {
                            try {
                                // The no-internet view is only changed when the device reports no
                                // network, so other errors leave it as it was.
                                if (!context?.isNetworkAvailable()!!) binding.linearParentNoInternet.e()
                            } catch (e: IllegalStateException) {
                                e.printStackTrace()
                            }
                        }
                        try {
                            binding.pagerTheme.a()
                        }catch (e: Exception){
                            e.printStackTrace()
                        }
                    }
                })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the whole load again, which creates a new adapter and sends a new API request.
     */
    private fun retryLoad(view: View) {
        loadThemes()
    }

    private fun closeThemes(view: View) {
        // Only a MainActivity host can close the settings view, so with any other host the click
        // does nothing.
        if (requireActivity() is MainActivity) (requireActivity() as MainActivity).showOrHideSettingView(false)
    }

    private fun showResetDialog(view: View) {
        SetThemeDialog(
            requireActivity(),
            true,
            object : SetThemeDialog.SetThemeListener {
                override fun onThemeSelected() {
                    logEvent(requireContext(), "THEME_RESET")
                    // All stored theme fields are reset before any view is redrawn, so
                    // updateColors and the host refresh below read the reset values.
                    requireContext().prefs().setThemeImageUrl("")
                    requireContext().prefs().setThemeName("")
                    requireContext().prefs().setThemeId("")
                    requireContext().prefs().selectedThemeId = -1L
                    requireContext().prefs().backgroundColor =
                        ContextCompat.getColor(
                            requireContext(),
                            com.daldania.businesscalendars.calendar.R.color.K,
                        )
                    // The theme color goes back to its default, while the background takes its
                    // color resource.
                    requireContext().prefs().primaryColor = Color.parseColor("#EC2E2A")
                    // Lets the pager redraw its existing pages against the reset prefs.
                    binding.pagerTheme.adapter?.notifyDataSetChanged()
                    updateColors()

                    // Cleared before the host refresh calls, so the flag is already false when
                    // MainActivity refreshes its theme and current fragment.
                    requireContext().prefs().setThemeApplied(false)
                    if (requireActivity() is MainActivity) {
                        (requireActivity() as MainActivity).refreshThemeAndRate(false)
                        (requireActivity() as MainActivity).refreshCurrentFragment()
                    }
                }
            },
        ).show()
    }

    fun refreshModeFragments() {
        // Nothing happens when no adapter has been built yet.
        pagerAdapter?.fragments?.let { fragments ->
            for (fragment in fragments) {
                // Each page is refreshed in its own try, so one failing page does not stop the
                // remaining pages from refreshing.
                try {
                    fragment.refreshThemeViews()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun updateColors() {
        try {
            // All four containers take the same colour resource: E when prefs report a dark theme
            // and M otherwise.
            binding.tabLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().prefs().isDarkTheme) com.daldania.businesscalendars.calendar.R.color.E else com.daldania.businesscalendars.calendar.R.color.M,
                ),
            )
            binding.linearLayout1.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().prefs().isDarkTheme) com.daldania.businesscalendars.calendar.R.color.E else com.daldania.businesscalendars.calendar.R.color.M,
                ),
            )
            binding.linearParentNoInternet.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().prefs().isDarkTheme) com.daldania.businesscalendars.calendar.R.color.E else com.daldania.businesscalendars.calendar.R.color.M,
                ),
            )
            binding.pagerTheme.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (requireContext().prefs().isDarkTheme) com.daldania.businesscalendars.calendar.R.color.E else com.daldania.businesscalendars.calendar.R.color.M,
                ),
            )
            // Text colours come directly from the textColor stored in prefs, not from a resource.
            binding.textView3.setTextColor(requireContext().prefs().textColor)
            binding.textView1.setTextColor(requireContext().prefs().textColor)
            // The back control is passed the same prefs text colour through a.
            binding.imBackTheme.a(requireContext().prefs().textColor)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
