/*
 * Lists the theme categories of one mode and, when the user picks a theme item, either downloads
 * it or applies it. onViewCreated reads the mode and a URL root from the arguments and wires the
 * adapter's selection callback. Items not yet downloaded go to downloadTheme, sometimes after a
 * dialog and a rewarded ad; downloaded ones go straight to applyTheme. downloadTheme fetches and
 * unzips the theme, saves a ThemeData record and offers an apply dialog, while applyTheme writes
 * the item's images, id and colors into preferences and asks the host MainActivity to refresh.
 */
package com.daldania.businesscalendars.calendar.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.core.adslib.sdk.RewardedVideoListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.MainActivity
import com.daldania.businesscalendars.calendar.adapters.ThemeCategoryAdapter
import com.daldania.businesscalendars.calendar.api.theme.ThemeCategory
import com.daldania.businesscalendars.calendar.api.theme.ThemeItem
import com.daldania.businesscalendars.calendar.api.theme.ThemeMode
import com.daldania.businesscalendars.calendar.databases.themedatabase.ThemeData
import com.daldania.businesscalendars.calendar.databinding.FragmentThemeModeBinding
import com.daldania.businesscalendars.calendar.dialogs.ApplyThemeDialog
import com.daldania.businesscalendars.calendar.dialogs.DownloadThemeDialog
import com.daldania.businesscalendars.calendar.download.DownloadFile
import com.daldania.businesscalendars.calendar.download.UnzipFile
import com.daldania.businesscalendars.calendar.extensions.hasPurchased
import com.daldania.businesscalendars.calendar.extensions.isNetworkAvailable
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.prefs
import com.daldania.businesscalendars.calendar.extensions.themeHelper
import java.io.File

@SuppressLint("NotifyDataSetChanged")
class ThemeModeFragment : Fragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var binding: FragmentThemeModeBinding
    /**
     * Assigned from the "mode" argument; its mode string picks dark or light in applyTheme and is
     * part of the download event name.
     */
    lateinit var themeMode: ThemeMode
    /**
     * Prefix for remote paths: the zip that is downloaded and the demo image shown in the apply
     * dialog.
     */
    private lateinit var urlRoot: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root itself.
        binding = FragmentThemeModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, themeMode and urlRoot stay uninitialized and no adapter is set, so
        // downloadTheme and applyTheme must not be reached in that state.
        if (arguments == null) return
        // Throws if the "mode" entry is missing or is not a ThemeMode, and the next line throws if
        // "root" is missing.
        themeMode = requireArguments().getSerializable("mode") as ThemeMode
        urlRoot = requireArguments().getString("root")!!
        // IllegalStateException from requireContext or requireActivity, thrown when the fragment
        // is detached, is only printed, which leaves the list without an adapter.
        try {
            // App files directory with a trailing separator, so file names are appended directly:
            // a directory /x/files and a theme value t.png give /x/files/t.png.
            val pathCover = requireContext().filesDir.absolutePath + File.separator
            val contextForTheme = requireContext()
            // The list background is one of two color resources, picked by the dark-theme
            // preference; applyTheme and refreshThemeViews repeat the same choice.
            binding.recyclerView.setBackgroundColor(
                if (contextForTheme.prefs().isDarkTheme()) ContextCompat.getColor(contextForTheme, R.color.E)
                else ContextCompat.getColor(contextForTheme, R.color.M)
            )
            // The host activity is cast to MainActivity, so attaching this fragment to any other
            // activity throws ClassCastException here.
            binding.recyclerView.adapter = ThemeCategoryAdapter(
                requireContext(), requireActivity() as MainActivity, urlRoot, themeMode.calendar,
                object : ThemeCategoryAdapter.ThemeCategoryListener {
                    override fun onCategoryThemeSelected(
                        themeItem: ThemeItem, themeCategory:
                        ThemeCategory, pos: Int, isDownloaded: Boolean
                    ) {
                        if (!isDownloaded) {
                            // A free item is downloaded at once with no dialog, and
                            // isFeatureReward is false.
                            if (themeItem.isFree) downloadTheme(themeItem, themeCategory.cat, false)
                            else DownloadThemeDialog(
                                requireContext(),
                                themeItem.isFree,
                                object : DownloadThemeDialog.DownloadThemListener {
                                    // A paid item downloads directly for users who have purchased;
                                    // other users first go through a rewarded ad when an ad
                                    // manager exists, and download directly when none does.
                                    override fun onDownloadRequested() {
                                        if (requireContext().hasPurchased()) {
                                            downloadTheme(themeItem, themeCategory.cat, false)
                                        } else {
                                            if ((requireActivity() as MainActivity).getAdManager() != null) (requireActivity() as MainActivity)
                                                .getAdManager()?.showRewardAds(object :
                                                    RewardedVideoListener {
                                                    // Only this path passes true as isFeatureReward,
                                                    // marking a download unlocked by watching the ad.
                                                    override fun onUnlockFeatures() {
                                                        downloadTheme(
                                                            themeItem, themeCategory.cat,
                                                            true
                                                        )
                                                    }

                                                    override fun onRetryVideoReward() {
                                                        downloadTheme(
                                                            themeItem, themeCategory.cat,
                                                            false
                                                        )
                                                    }

                                                    // If the ad fails to load, the download still goes
                                                    // ahead when the network is up; offline, the user
                                                    // only gets a toast.
                                                    override fun onRewardedVideoAdLoadedFail() {
                                                        if (requireContext().isNetworkAvailable()) {
                                                            downloadTheme(
                                                                themeItem, themeCategory.cat,
                                                                false
                                                            )
                                                        } else Toast.makeText(
                                                            activity,
                                                            requireContext().getString(R.string.q),
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                })
                                            else downloadTheme(themeItem, themeCategory.cat, false)
                                        }
                                    }
                                }).show()
                        } else
                            try {
                                // A downloaded item is applied from the files directory, and any
                                // exception thrown while applying is printed and swallowed so the
                                // callback does not crash.
                                if (requireContext().hasPurchased()) {
                                    applyTheme(requireContext(), themeItem, pathCover)
                                } else {
                                    applyTheme(requireContext(), themeItem, pathCover)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                    }
                })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun downloadTheme(
        themeItem: ThemeItem,
        category: String,
        isFeatureReward: Boolean
    ) {
        try {
            // The event name keeps spaces as they are: mode "Dark Mode" and item "Blue" give
            // THEME_DOWNLOAD_Dark Mode_Blue.
            context?.logEvent("THEME_DOWNLOAD_${themeMode.mode}" + "_" + themeItem.name)
            // Connectivity is checked before any download work starts; offline, a toast is shown
            // and nothing is fetched.
            if (!requireContext().isNetworkAvailable()) {
                Toast.makeText(activity, requireContext().getString(R.string.q), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            val pathCover = requireActivity().filesDir.absolutePath + File.separator
            val url = pathCover + themeItem.zip
            val downloadFile = DownloadFile(
                url, requireActivity(), true,
                object : DownloadFile.PostDownload {
                    // If the fragment has been detached by the time the download reports back, all
                    // follow-up work is skipped; otherwise fd, its parent directory path and the
                    // category go to UnzipFile, whose trailing lambda does the saving and
                    // prompting.
                    override fun onDownloaded(fd: File?) {
                        if (context != null) UnzipFile(
                            context!!,
                            fd, fd?.parentFile
                                ?.absolutePath, category
                        ) {
                            // The stored paths use the same files directory plus name scheme that
                            // applyTheme writes to preferences, so both point at the same files.
                            val themeData = ThemeData(
                                themeItem.id,
                                "$pathCover${themeItem.theme}",
                                "$pathCover${themeItem.background}", true
                            )
                            context!!.themeHelper().saveTheme(themeData, requireActivity()) { }
                            // The demo preview is loaded from urlRoot joined with the item's demo
                            // path.
                            ApplyThemeDialog(context!!, urlRoot + themeItem.demo, object :
                                ApplyThemeDialog.ApplyThemeListener {
                                override fun onApply() {
                                    if (isFeatureReward) applyTheme(
                                        context!!, themeItem,
                                        pathCover
                                    ) else if (requireActivity() is MainActivity) {
                                        applyTheme(
                                            context!!, themeItem,
                                            pathCover
                                        )
                                    } else applyTheme(
                                        context!!, themeItem, pathCover
                                    )
                                }

                                // Cancel does not apply the theme; it only refreshes the list so
                                // the newly downloaded state is shown.
                                override fun onCancel() {
                                    binding.recyclerView.adapter?.notifyDataSetChanged()
                                }
                            }).show()
                        }.unzip()
                    }

                    override fun onError() {}
                }
            )
            // The remote address is urlRoot plus the item's zip name.
            downloadFile.execute(urlRoot + themeItem.zip)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the item's image paths, id and colors into preferences, sets dark mode from the
     * chosen mode, then refreshes the host activity and this list.
     */
    private fun applyTheme(context: Context, themeItem: ThemeItem, pathCover: String?) {
        // Only the exact mode "Dark Mode" logs DARK; any other mode logs LIGHT. Spaces in the item
        // name become underscores, so "Ocean Blue" gives THEME_SELECT_DARK_Ocean_Blue.
        context.logEvent("THEME_SELECT_" + (if (themeMode.mode == "Dark Mode") "DARK" else "LIGHT") + "_" + themeItem.name.replace(" ", "_"))
        binding.recyclerView.adapter?.notifyDataSetChanged()
        context.prefs().setThemeImage(pathCover + themeItem.theme)
        context.prefs().setBackgroundImage(pathCover + themeItem.background)
        context.prefs().setThemeId(themeItem.id)
        // Color.parseColor throws on an unparsable color; such a value keeps the current theme
        // color and is only logged, so the apply still completes.
        try {
            context.prefs().setThemeColor(Color.parseColor(themeItem.color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // An empty weekend color leaves the stored weekend color unchanged, and its parse
            // failure is caught separately from the theme color.
            if (themeItem.colorWeekend.isNotEmpty()) context.prefs()
                .setWeekendColor(Color.parseColor(themeItem.colorWeekend))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // isDark is read after setDarkModeEnabled, so it holds the dark setting of this theme; the
        // status bar turns dark only when that is on and the chosen mode is "Dark Mode".
        if (requireActivity() is MainActivity) {
            context.prefs().setDarkModeEnabled(themeMode.mode == "Dark Mode")
            val isDark = requireActivity().prefs().isDarkTheme()
            (requireActivity() as MainActivity).applyDarkStatusBar(isDark && (themeMode.mode == "Dark Mode"))
            (requireActivity() as MainActivity).refreshThemeAndRate(true)
        }
        // The background is computed again here because setDarkModeEnabled above may have just
        // changed the dark-theme preference.
        binding.recyclerView.setBackgroundColor(
            if (context.prefs().isDarkTheme()) ContextCompat.getColor(context, R.color.E)
            else ContextCompat.getColor(context, R.color.M)
        )
        (requireActivity() as MainActivity).refreshCurrentFragment()
    }


    /**
     * Lets the host redraw the list and its background after theme preferences change elsewhere;
     * the view must already exist, because binding is read.
     */
    fun refreshThemeViews() {
        binding.recyclerView.adapter?.notifyDataSetChanged()
        val contextForTheme = requireContext()
        binding.recyclerView.setBackgroundColor(
            if (contextForTheme.prefs().isDarkTheme())
                ContextCompat.getColor(contextForTheme, R.color.E)
            else
                ContextCompat.getColor(contextForTheme, R.color.M)
        )
    }
}
