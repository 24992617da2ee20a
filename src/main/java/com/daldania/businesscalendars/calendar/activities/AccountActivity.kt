/*
 * Shows the device's calendars grouped by account and lets the user tick or untick each one,
 * storing the ticked ids in config.hiddenCalendarIds. onCreate inflates the binding, sets up ads
 * and theme colours, then requests calendar permissions; the permission callback calls
 * loadAccounts. loadAccounts reads calendars from calendarsDb, groups them by account name and
 * builds one section per account. Accounts whose name contains "@gmail.com" go into rowTwo through
 * addGoogleAccountSection, and the others go into rowOne through addLocalAccountSection. Each
 * checkbox, and each section's subtitle toggle, rewrites and saves the stored id list at once.
 */
package com.daldania.businesscalendars.calendar.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.e
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import com.simplemobiletools.commons.views.MyAppCompatCheckbox
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivitySettingAccountBinding
import com.daldania.businesscalendars.calendar.databinding.ItemAccountChildBinding
import com.daldania.businesscalendars.calendar.databinding.ItemAccountMenuLeftBinding
import com.daldania.businesscalendars.calendar.extensions.calendarsDb
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

class AccountActivity : SimpleActivity() {
    /**
     * Holds the account name of the last calendar seen in loadAccounts, so that consecutive
     * calendars of one account join the same list; being a field, its value carries over between
     * calls.
     */
    private var previousAccountName = ""
    private lateinit var binding: ActivitySettingAccountBinding

    // Calendars are loaded once at least one calendar permission is granted
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val isGranted = permissions.any { it.value }
            binding.labelOne.b(isGranted)
            if (isGranted) {
                loadAccounts()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        initAdsHandler()
        // Runs after the binding is inflated, because the launcher callback touches
        // binding.labelOne and the account rows.
        checkPermission()

        binding.iconOne.setOnClickListener {
            onBackPressed()
        }

        setThemedBackground(binding.contentFrame)
        setThemedBackground(binding.adContainer)

        // update bg row
        binding.rowFour.setBackgroundColor(
            ContextCompat.getColor(
                this, if (config.isDarkTheme) R.color.E else R.color.M
            )
        )


        setupTopBar(binding.rowFive)

        // update color bg of the local holder, the google holder and rowThree
        val colorGoodGrey = ContextCompat.getColor(
            this, if (config.isDarkTheme) R.color.G else R.color.C
        )
        binding.rowOne.background.applyColorFilter(colorGoodGrey)
        binding.rowTwo.background.applyColorFilter(colorGoodGrey)
        binding.rowThree.background.applyColorFilter(colorGoodGrey)
        binding.labelOne.setTextColor(config.textColor) // color of the permission-denied label


        // Opens this app's system settings page; calendars load again only when the permission
        // launcher fires, and checkPermission is called only from onCreate.
        binding.labelOne.setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.parse("package:" + packageName)
            intent.data = uri
            startActivity(intent)
        }
    }

    /**
     * Builds one section for a single Google account, with one checkbox per calendar whose view id
     * is set to the calendar id so the subtitle toggle can find it. A box starts ticked when its
     * id is in hiddenIds. Ticking adds the id to config.hiddenCalendarIds and unticking removes
     * it, and the joined list is saved each time; for example, ids 3 and 7 are saved as "3,7".
     */
    private fun addGoogleAccountSection(calendar: ArrayList<CalDAVCalendar>, hiddenIds : ArrayList<Int>) {
        // Becomes false if any box starts ticked; later taps on single boxes never update it, so
        // the subtitle toggle works from this starting value.
        var isHideAll = true
        binding.labelTwo.e()
        binding.rowTwo.e()
        val layoutOne = ItemAccountMenuLeftBinding.inflate(layoutInflater, binding.rowTwo, false)

        for (account in calendar) {
            val childGoogle = ItemAccountChildBinding.inflate(
                layoutInflater, layoutOne.container, false
            )

            val checkCalendar = childGoogle.checkbox
            checkCalendar.tag = account.displayName
            checkCalendar.text = account.displayName
            checkCalendar.id = account.id
            val isVisible = hiddenIds.contains(account.id)
            checkCalendar.isChecked = isVisible
            checkCalendar.setTextColor(
                ContextCompat.getColor(
                    this, if (isVisible) {
                        R.color.y
                    } else android.R.color.darker_gray
                )
            )

            // isHideAll stays true only if every box in this account starts unchecked.
            if (checkCalendar.isChecked) isHideAll = false
            checkCalendar.setOnCheckedChangeListener { _, isChecked ->
                val hiddenIds = config.hiddenCalendarIds
                if (isChecked) {
                    var colorYou =
                        ContextCompat.getColor(this, R.color.y)
                    checkCalendar.setTextColor(colorYou)
                    hiddenIds.add(account.id)

                } else {
                    // Unticked text uses a literal colour here, while a box that starts unticked
                    // uses android.R.color.darker_gray.
                    checkCalendar.setTextColor(
                        Color.parseColor("#7F8389")
                    )
                    hiddenIds.remove(account.id)
                }
                config.saveHiddenCalendarIds(TextUtils.join(",", hiddenIds))
            }

            layoutOne.container.addView(childGoogle.root)
        }

        // Each tap flips isHideAll. When it becomes true, every id is removed and every box
        // unchecked; when it becomes false, every id is added and every box checked. If all boxes
        // start checked, the first tap unchecks them all.
        layoutOne.subtitleView.setOnClickListener {
            // Example: with box A ticked and box B unticked, isHideAll starts false, so the first
            // tap sets it true, removes both ids and unticks both; the next tap adds both ids and
            // ticks both.
            isHideAll = !isHideAll
            val hiddenIds = config.hiddenCalendarIds

            for (i in calendar) {
                if (isHideAll) {
                    hiddenIds.remove(i.id)
                } else {
                    // Checks contains first, so this toggle never adds an id twice.
                    if (!hiddenIds.contains(i.id)) {
                        hiddenIds.add(i.id)
                    }


                }
                try {
                    // Finds each box by calendar id, which was assigned as its view id above.
                    val appCheckBox = layoutOne.container.findViewById<View>(i.id)
                    if (appCheckBox is MyAppCompatCheckbox) {
                        // Changing isChecked also fires that box's own listener, which saves the
                        // list too; the save after the loop then writes the list built here.
                        appCheckBox.isChecked = !isHideAll
                    }
                } catch (e: Exception) {
                }

            }
            config.saveHiddenCalendarIds(TextUtils.join(",", hiddenIds))
        }
        if (calendar.isNotEmpty()) {
            // Every calendar passed in shares one account name, so the first one titles the
            // section.
            layoutOne.titleView.text = calendar.get(0).accountName
            layoutOne.titleView.setTextColor(
                config.textColor
            )
        }

        ensureBackgroundThread {
        }
        binding.rowTwo.addView(layoutOne.root)
    }


    /**
     * Same layout as the Google section, but only calendars whose accountName equals ownerName get
     * a checkbox. loadAccounts can still pass others, because after an account's first calendar it
     * appends without checking the owner.
     */
    private fun addLocalAccountSection(calendar: ArrayList<CalDAVCalendar>, hiddenIds : ArrayList<Int>) {
        var isHideAll = true
        binding.labelThree.e()
        binding.rowOne.e()
        val layoutTwo = ItemAccountMenuLeftBinding.inflate(layoutInflater, binding.rowOne, false)
        for (account in calendar) {
            if (account.accountName == account.ownerName) {
                val childLocal = ItemAccountChildBinding.inflate(
                    layoutInflater, layoutTwo.container, false
                )
                val checkCalendar = childLocal.checkbox
                checkCalendar.tag = account.displayName
                checkCalendar.text = account.displayName
                checkCalendar.id = account.id
                val isVisible = hiddenIds.contains(account.id)
                checkCalendar.isChecked = isVisible
                checkCalendar.setTextColor(
                    ContextCompat.getColor(
                        this, if (isVisible) {
                            R.color.y
                        } else android.R.color.darker_gray
                    )
                )


                // Only a ticked box clears isHideAll; unticked boxes leave it as it is.
                if (!checkCalendar.isChecked) {
                } else {
                    isHideAll = false
                }
                checkCalendar.setOnCheckedChangeListener { _, isChecked ->
                    val hiddenIds = config.hiddenCalendarIds
                    if (isChecked) {
                        var colorYou =
                            ContextCompat.getColor(this, R.color.y)
                        checkCalendar.setTextColor(colorYou)
                        hiddenIds.add(account.id)

                    } else {
                        checkCalendar.setTextColor(
                            Color.parseColor("#7F8389")
                        )
                        hiddenIds.remove(account.id)
                    }
                    config.saveHiddenCalendarIds(TextUtils.join(",", hiddenIds))
                }

                layoutTwo.container.addView(childLocal.root)
            }
        }

        layoutTwo.subtitleView.setOnClickListener{
            isHideAll = !isHideAll
            val hiddenIds = config.hiddenCalendarIds
            // Iterates only the calendars that were given a checkbox; the others are skipped and
            // their ids are left as they are.
            for (i in calendar) {
                if (i.accountName != i.ownerName) continue
                if (isHideAll) {
                    hiddenIds.remove(i.id)
                } else {
                    if (!hiddenIds.contains(i.id)) {
                        hiddenIds.add(i.id)
                    }

                }
                try {
                    val appCheckBox = layoutTwo.container.findViewById<View>(i.id)
                    if (appCheckBox is MyAppCompatCheckbox) {
                        appCheckBox.isChecked = !isHideAll
                    }
                } catch (e: Exception) {
                }

            }
            config.saveHiddenCalendarIds(TextUtils.join(",", hiddenIds))
        }
        if (calendar.isNotEmpty()) {
            layoutTwo.titleView.text = calendar.get(0).accountName
            layoutTwo.titleView.setTextColor(
                config.textColor
            )
        }

        ensureBackgroundThread {
        }
        binding.rowOne.addView(layoutTwo.root)
    }

    private fun loadAccounts() {
        val hiddenById = config.hiddenCalendarIds
        // The result is sorted below so that each account's calendars sit next to each other,
        // which the previousAccountName comparison relies on.
        val accountIds =  calendarsDb().getCalDAVCalendars("", true)

        val dataRowOne = HashMap<String, ArrayList<CalDAVCalendar>>()
        val dataRowTwo = HashMap<String, ArrayList<CalDAVCalendar>>()

        // Sort by account name, then by display name
        val sortedCalendars = accountIds.sortedWith(
            compareBy<CalDAVCalendar>({ it.accountName }, { it.displayName })
        )

        // Both rows are cleared first, so a repeated load does not stack duplicate sections.
        binding.rowTwo.removeAllViews()
        binding.rowOne.removeAllViews()
        for (calendar in sortedCalendars) {
            if (previousAccountName != calendar.accountName) {
                previousAccountName =  calendar.accountName
                if (!calendar.accountName.contains("@gmail.com")) {
                    if (calendar.accountName == calendar.ownerName) {
                        dataRowTwo.put(calendar.accountName, arrayListOf(calendar))
                    }
                } else {
                    dataRowOne.put(calendar.accountName, arrayListOf(calendar))
                }
            } else {
                if (!calendar.accountName.contains("@gmail.com")) {
                    dataRowTwo.get(calendar.accountName)?.add(calendar)
                } else {
                    dataRowOne.get(calendar.accountName)?.add(calendar)
                }
            }

        }

        // Sections are added in HashMap iteration order, which need not follow the sorted account
        // order.
        for (entry in dataRowOne.entries) {
            val accountCalendars = entry.value
            // Build the layout for each Google account
            addGoogleAccountSection(accountCalendars, hiddenById)
        }
        for (entry in dataRowTwo.entries) {
            val accountCalendars = entry.value
            // Build the layout for each local account
            addLocalAccountSection(accountCalendars, hiddenById)
        }
    }

    private fun initAdsHandler(){
        // The banner is tied to this activity's lifecycle, and config.adsEnabled is passed through
        // to initBanner along with both containers.
        val adManager = AdManager(this, lifecycle, "AccountActivity")
        initBanner(
            adManager,
            binding.adContainer,
            binding.contentFrame,
            config.adsEnabled
        )
    }

    /**
     * Requests both calendar permissions together; permissionLauncher's callback handles the
     * result.
     */
    private fun checkPermission() {
        val permissions = arrayOf(
            android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR
        )
        permissionLauncher.launch(permissions)
    }


}
