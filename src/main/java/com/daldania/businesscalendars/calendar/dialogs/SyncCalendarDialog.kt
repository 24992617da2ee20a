/*
 * Shows a non-cancelable dialog that lists the CalDAV calendars from calDavDatabase, grouped by
 * account, with one tappable row per account that turns sync on or off for all of that account's
 * calendars at once. onCreate records the currently synced ids as a baseline. populateAccounts
 * then builds the groups, and addAccountSection inflates one row for each group. Every row tap
 * rewrites the synced id list in config straight away and keeps the joined string in
 * syncSelection. The OK footer saves the selection, and applySyncChanges compares the stored ids
 * with the baseline, so the callback runs only when the set of ids has changed.
 */
package com.daldania.businesscalendars.calendar.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.simplemobiletools.commons.extensions.beVisibleIf
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.activities.SimpleActivity
import com.daldania.businesscalendars.calendar.databinding.DialogSyncCalendarBinding
import com.daldania.businesscalendars.calendar.databinding.ItemAccountSyncDialogBinding
import com.daldania.businesscalendars.calendar.extensions.calDavDatabase
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.logAnalyticsEvent
import com.daldania.businesscalendars.calendar.models.CalDAVCalendar

class SyncCalendarDialog(
    private val activity: SimpleActivity,
    private val listener: dismissListener,
    private val callback: () -> Unit
) : Dialog(activity, R.style.f) {

    interface dismissListener {
        fun onDismiss()
    }

    /**
     * Account of the previous calendar in the grouping loop of populateAccounts; a change in this
     * value starts a new account group.
     */
    private var lastAccountName: String = ""
    /**
     * Comma-joined synced ids such as "2,5", read from config in onCreate and replaced by each row
     * tap and by the sync-all default.
     */
    private var syncSelection = ""
    /**
     * Synced ids as they were when the dialog opened; applySyncChanges compares the final ids with
     * this list to decide whether to call back.
     */
    private var selectedIds: ArrayList<Int> = arrayListOf()

    private lateinit var binding: DialogSyncCalendarBinding

    private fun addAccountSection(calendars: ArrayList<CalDAVCalendar>, syncedCalendarIds: ArrayList<Int>) {
        val context = binding.root.context
        // True when at least one calendar of the account is not synced, so the row starts checked
        // only when all of them are synced; ids 3 and 4 with synced [3] give true and an unchecked
        // box.
        var currentState = calendars.any { !syncedCalendarIds.contains(it.id) }

        ItemAccountSyncDialogBinding.bind(layoutInflater.inflate(R.layout.m1, binding.contentLayout, false)).apply {
            container.background = ContextCompat.getDrawable(
                context,
                R.drawable.z
            )?.apply {
                val color = if (context.config.isDarkTheme) {
                    ContextCompat.getColor(context, R.color.i)
                } else {
                    ContextCompat.getColor(context, R.color.C)
                }
                applyColorFilter(color)
            }

            checkbox.isChecked = !currentState

            // The tap flips the state and applies it to every calendar of this account: true
            // removes their ids, false adds any that are missing without duplicating them. Reading
            // the list fresh from config keeps changes made in other account rows; e.g. synced
            // [3,4,9] and this account [3,4] checked, a tap leaves [9], saved as "9".
            container.setOnClickListener {
                currentState = !currentState
                checkbox.toggle()
                val currentIds = context.config.syncedCalendarIds()

                calendars.forEach { calendar ->
                    if (currentState) {
                        currentIds.remove(calendar.id)
                    } else {
                        if (!currentIds.contains(calendar.id)) {
                            currentIds.add(calendar.id)
                        }
                    }
                }

                syncSelection = TextUtils.join(",", currentIds)
                context.config.setSyncedCalendarIds(syncSelection)
            }

            // 账户信息显示
            if (calendars.isNotEmpty()) {
                with(calendars[0]) {
                    title.text = accountName
                    // Account names containing the Gmail domain get one summary string, all other
                    // accounts the other.
                    summary.text = if (accountName.contains("@gmail.com")) {
                        context.getString(R.string.f0)
                    } else {
                        context.getString(R.string.y0)
                    }
                }
            }

            // 设置文字颜色
            title.setTextColor(context.config.textColor)
            summary.setTextColor(context.config.textColor)

            // 设置缩略图
            calendars.forEach { calendar ->
                if (calendar.displayName == calendar.accountName) {
                    icon.applyColorFilter(calendar.color)
                }
            }

            binding.contentLayout.addView(root)
        }
    }

    /**
     * Runs from OK after the selection is saved. It returns at once when nothing is synced and
     * sync is already off; otherwise sync stays enabled only if some id is selected. Sorting both
     * lists makes the order irrelevant: baseline [5,2] and new [2,5] both become [2,5], compare
     * equal, and no callback is made.
     */
    private fun applySyncChanges() {
        val newSyncedCalendarIds = activity.config.syncedCalendarIds()

        if (newSyncedCalendarIds.isEmpty() && !activity.config.isSyncEnabled) {
            return
        }

        activity.config.isSyncEnabled = newSyncedCalendarIds.isNotEmpty()
        // 排序后再次判断是否相等
        selectedIds.sort()
        newSyncedCalendarIds.sort()
        if (selectedIds == newSyncedCalendarIds) {
            return
        }

        callback()
    }

    private fun populateAccounts() {
        val syncedCalendarIds = activity.config.syncedCalendarIds()
        val localCalDAVCalendars = activity.calDavDatabase.getCalDAVCalendars("", true)

        // 显示/隐藏相关视图
        binding.messageView.beVisibleIf(localCalDAVCalendars.isEmpty())
        // When there are no calendars, the message view replaces the account rows.
        binding.contentLayout.beVisibleIf(localCalDAVCalendars.isNotEmpty())

        // 按账户名称和显示名称排序
        val sortedCalendars = localCalDAVCalendars.sortedWith(
            compareBy({ it.accountName }, { it.displayName })
        )

        // 处理同步状态
        if (activity.config.isSyncAllByDefault) {
            // With sync-all-by-default, every listed id not yet synced is appended, so the ids
            // differ from the onCreate baseline and OK then fires the callback.
            sortedCalendars.forEach {
                if (!syncedCalendarIds.contains(it.id)) {
                    syncedCalendarIds.add(it.id)
                }
            }
            syncSelection = TextUtils.join(",", syncedCalendarIds)
        }
        // Written back even without sync-all, in which case it is the string read from config in
        // onCreate.
        context.config.setSyncedCalendarIds(syncSelection)

        // 按账户分组
        val accountGroups = LinkedHashMap<String, ArrayList<CalDAVCalendar>>()
        // Sorting by account name keeps each account's calendars adjacent, so a change in
        // lastAccountName marks a new account. A group opens only when the account name equals the
        // owner name or contains the Gmail domain; otherwise no list exists, and the ?. add skips
        // that account's later calendars too. The LinkedHashMap keeps the sorted account order.
        sortedCalendars.forEach { calendar ->
            if (lastAccountName != calendar.accountName) {
                lastAccountName = calendar.accountName
                if (calendar.accountName == calendar.ownerName ||
                    calendar.accountName.contains("@gmail.com")
                ) {
                    accountGroups[calendar.accountName] = arrayListOf(calendar)
                }
            } else {
                accountGroups[calendar.accountName]?.add(calendar)
            }
        }

        // 添加账户部分
        accountGroups.forEach { (_, calendars) ->
            addAccountSection(calendars, syncedCalendarIds)
        }
    }

    // 交互事件-----------------------------------------
    private fun onSyncOkClicked(context: Context, view: View) {
        // Saved first because applySyncChanges reads the ids back from config.
        context.config.setSyncedCalendarIds(syncSelection)
        activity.logAnalyticsEvent("MAIN_DIALOG_SYNC_FIRST_OK")
        applySyncChanges()
        dismiss()
    }

    /**
     * Fires on every dismiss, including the one after OK, so the listener hears of each close.
     */
    private fun onDialogDismissed(di: DialogInterface) {
        listener.onDismiss()
    }

    // onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be set here before populateAccounts and
        // addAccountSection use it.
        binding = DialogSyncCalendarBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Back presses and outside taps cannot close the dialog, which leaves the OK footer as the
        // user's way out.
        setCancelable(false)
        // Taken before populateAccounts can add ids, so additions from sync-all count as a change.
        selectedIds = activity.config.syncedCalendarIds()

        // Sync is switched on while the dialog is open; applySyncChanges turns it off again if OK
        // is pressed with no ids selected.
        activity.config.isSyncEnabled = true

        val context = binding.root.context

        //文字颜色
        binding.summaryView.setTextColor(context.config.textColor)
        binding.titleView.setTextColor(context.config.textColor)
        binding.messageView.setTextColor(context.config.textColor)

        binding.syncCalendarLayout.background =
            ContextCompat.getDrawable(context, R.drawable.z)?.apply {
                applyColorFilter(
                    if (context.config.isDarkTheme) {
                        ContextCompat.getColor(context, R.color.G)
                    } else {
                        ContextCompat.getColor(context, R.color.a)
                    }
                )
            }

        syncSelection = context.config.syncSelectionIds()

        populateAccounts()

        // okView
        binding.footerText.apply {
            setOnClickListener {
                onSyncOkClicked(context, it)
            }

            background.applyColorFilter(activity.config.primaryColor)
        }

        setOnDismissListener { di ->
            onDialogDismissed(di)
        }
    }

}
