/*
 * Shows one stored mood entry in detail and lets the user change its mood, note, date and time,
 * then save or delete it. onCreate reads a serialized MoodData from the intent extra "mood_data"
 * into initialMood and builds a separate copy, moodData, that collects edits while initialMood
 * stays the source for redrawing and for discarding. moodDateTime holds the chosen date and time;
 * the pickers and the mood adapter write into it and into moodData, and saveMood inserts moodData
 * through moodDao before finishing. isEditing switches the layout between view and edit modes
 * through updateViews, and pressing back while editing opens a DiscardEditDialog that has this
 * activity as its listener.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.dialogs.ConfirmationDialog
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.b
import com.simplemobiletools.commons.extensions.d
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.SelectMoodAdapter
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.databinding.ActivityMoodDetailBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.moodDao
import com.daldania.businesscalendars.calendar.helpers.Formatter
import com.daldania.businesscalendars.calendar.helpers.accentColorIds
import com.daldania.businesscalendars.calendar.helpers.avatarIconIds
import com.daldania.businesscalendars.calendar.helpers.avatarIconIdsAlt
import com.daldania.businesscalendars.calendar.models.MoodItem
import org.joda.time.DateTime
import java.text.SimpleDateFormat

/**
 * Suppresses the lint warning for SimpleDateFormat built without an explicit Locale, so every date
 * text below follows the device default locale.
 */
@SuppressLint("SimpleDateFormat")
class MoodDetailActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {

    /**
     * Assigned first in onCreate; every other method reads views through it, so none may run
     * before inflation.
     */
    private lateinit var binding: ActivityMoodDetailBinding
    /**
     * False means view mode; enableEditing sets it and onDiscard clears it, and onBackPressed
     * branches on it.
     */
    private var isEditing = false
    /**
     * Unchanged original entry from the intent; updateViews, onDiscard and deleteMood read from it
     * rather than from the edited copy.
     */
    private var initialMood: MoodData? = null
    /**
     * Assigned in populateMoodViews and onDiscard before any picker can open; both pickers read
     * and replace it.
     */
    private lateinit var moodDateTime: DateTime
    /**
     * Working copy that the mood adapter and pickers mutate and saveMood persists; onDiscard
     * replaces it with a fresh copy of initialMood.
     */
    private var moodData: MoodData? = null
    /**
     * Used only for tvMoodDate after a date is picked, while populateMoodViews and updateViews use
     * "EEEE, dd MMMM".
     */
    private var dateFormat = "EEE, dd MMM, yyyy"
    private var timeFormat = "HH:mm"

    private lateinit var adManager: AdManager
    private var discardEditDialog: DiscardEditDialog? = null

    // Mood options ordered from score 5 down to score 1
    private fun buildMoodItems(): ArrayList<MoodItem> {
        // The list position of each item equals 5 minus its score (score 5 at index 0, score 1 at
        // index 4), which setSelectedPosition and the accentColorIds lookups depend on.
        val moodItems = arrayListOf<MoodItem>()
        if (config.isDarkTheme()) {
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_5,
                    R.drawable.ic_mood_5_focus,
                    R.color.mood_color_5,
                    getString(R.string.mood_name_5),
                    5L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_4,
                    R.drawable.ic_mood_4_focus,
                    R.color.mood_color_4,
                    getString(R.string.mood_name_4),
                    4L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_3,
                    R.drawable.ic_mood_3_focus,
                    R.color.mood_color_3,
                    getString(R.string.mood_name_3),
                    3L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_2,
                    R.drawable.ic_mood_2_focus,
                    R.color.mood_color_2,
                    getString(R.string.mood_name_2),
                    2L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_1,
                    R.drawable.ic_mood_1_focus,
                    R.color.mood_color_1,
                    getString(R.string.mood_name_1),
                    1L,
                    ""
                )
            )
        } else {
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_5,
                    R.drawable.ic_mood_5_focus,
                    R.color.mood_color_5,
                    getString(R.string.mood_name_5),
                    5L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_4,
                    R.drawable.ic_mood_4_focus,
                    R.color.mood_color_4,
                    getString(R.string.mood_name_4),
                    4L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_3,
                    R.drawable.ic_mood_3_focus,
                    R.color.mood_color_3,
                    getString(R.string.mood_name_3),
                    3L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_2,
                    R.drawable.ic_mood_2_focus,
                    R.color.mood_color_2,
                    getString(R.string.mood_name_2),
                    2L,
                    ""
                )
            )
            moodItems.add(
                MoodItem(
                    R.drawable.ic_mood_1,
                    R.drawable.ic_mood_1_focus,
                    R.color.mood_color_1,
                    getString(R.string.mood_name_1),
                    1L,
                    ""
                )
            )
        }
        return moodItems
    }

    private fun setupAds() {
        // Must run before populateMoodViews and onBackPressed, because the discard dialog is built
        // from this AdManager.
        adManager = AdManager(this, lifecycle, "MoodDetailAct")

        // Non-premium users get the banner set up in flAds; premium users have flAds handled too,
        // and flNativeAds gets the same call in both branches.
        if (!isPremium()) {
            initBanner(adManager, binding.viewTopBanner, binding.flAds, config.bannerAdSetting())
            binding.flNativeAds.a()
        } else {
            binding.flNativeAds.a()
            binding.flAds.a()
        }
        // Built and created once here so onBackPressed can show it directly; this activity is
        // passed as the DiscardEditListener.
        discardEditDialog = DiscardEditDialog(this, this, adManager, true, this).apply {
            create()
        }
    }

    private fun populateMoodViews() {
        // Guards against a missing intent extra by closing the screen before any view reads the
        // entry.
        if (initialMood == null) {
            finish()
            return
        }

        updateViews()
        // Seeds the working date and time from the stored millis, so the pickers start at the
        // entry's own moment.
        moodDateTime = DateTime(initialMood?.moodTime)
        binding.edMoodNote.d(initialMood?.moodDescription?.isEmpty()!!)

        binding.edMoodNote.text = initialMood?.moodDescription

        // The icon table is indexed by the score itself (score 3 reads index 3), while the colour
        // table below uses 5 minus the score (score 3 reads index 2).
        binding.imgMood.setImageResource(
            if (config.isDarkTheme())
                avatarIconIdsAlt[initialMood?.moodScores!!.toInt()]
            else
                avatarIconIds[initialMood?.moodScores!!.toInt()]
        )

        binding.tvMoodName.text = initialMood?.moodName

        binding.tvMoodName.setTextColor(
            ContextCompat.getColor(this, accentColorIds[5 - initialMood!!.moodScores.toInt()])
        )

        binding.tvMoodDateTime.text =
            SimpleDateFormat("EEE, dd MMM, HH:mm").format(DateTime(initialMood?.moodTime).toDate())

        binding.tvMoodDate.text =
            SimpleDateFormat("EEEE, dd MMMM").format(DateTime(initialMood?.moodTime).toDate())

        binding.tvMoodTime.text =
            Formatter.formatTimeOfDay(this, DateTime(initialMood?.moodTime))

        binding.edEditMoodNote.text = initialMood?.moodDescription

        // The adapter gets a fresh list from buildMoodItems and reports taps back through the
        // listener below.
        val adapter = SelectMoodAdapter(
            this,
            config.isDarkTheme(),
            buildMoodItems(),
            object : SelectMoodAdapter.MoodSelectListener {
                // Changes only moodData and the header views; initialMood stays untouched so a
                // discard can restore it.
                override fun onMoodSelected(moodItem: MoodItem) {
                    logEvent("MOOD_DETAIL_SELECT_${moodItem.scores}")
                    binding.btnSave.setBackgroundResource(R.drawable.bg_save_button_active)
                    // Stores the focused drawable's resource id as a string; the note copied two
                    // lines below is replaced by the edit field's text when saveMood runs.
                    moodData?.moodIcon = moodItem.srcFocus.toString()
                    moodData?.moodName = moodItem.name
                    // Keeps any date or time already picked, since moodDateTime may have changed
                    // before the mood was tapped.
                    moodData?.moodTime = moodDateTime.millis
                    moodData?.moodScores = moodItem.scores
                    moodData?.moodDescription = moodItem.note
                    binding.imgMood.setImageResource(moodItem.srcFocus)
                    binding.tvMoodName.text = moodItem.name
                    binding.tvMoodName.setTextColor(
                        ContextCompat.getColor(
                            this@MoodDetailActivity,
                            accentColorIds[5 - moodItem.scores.toInt()]
                        )
                    )
                }
            })
        // Highlights the current mood; a score of 4 selects position 1, which holds the score 4
        // item.
        adapter.setSelectedPosition(5 - moodData?.moodScores!!.toInt())
        binding.rvMoods.adapter = adapter
    }

    private fun setupListeners() {
        binding.btnEdit.setOnClickListener { enableEditing(it) }
        binding.btnBack.setOnClickListener {
            onBackClick(it)
        }

        binding.tvMoodDate.setOnClickListener { showDatePicker(it) }
        binding.tvMoodTime.setOnClickListener { showTimePicker(it) }

        // Swaps the note field's background between the filled and empty drawables on each edit,
        // so it reflects whether any text is present.
        binding.edEditMoodNote.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s?.isNotEmpty()!!) {
                    binding.edEditMoodNote.setBackgroundResource(R.drawable.bg_mood_note_filled)
                } else {
                    binding.edEditMoodNote.setBackgroundResource(R.drawable.bg_mood_note_empty)
                }
            }
        })
        binding.btnSave.setOnClickListener {
            onSaveClick(it)
        }
        binding.btnDelete.setOnClickListener { showDeleteConfirmation(it) }
    }

    /**
     * Only flips the mode flag and redraws; updateViews reads isEditing to choose what the layout
     * shows.
     */
    private fun enableEditing(view: View) {
        logEvent("MOOD_DETAIL_ACTIVITY")
        isEditing = true
        updateViews()
    }

    private fun showDeleteConfirmation(view: View) {
        logEvent("MOOD_DETAIL_ACTIVITY")
        // The lambda runs confirmDelete only when the user confirms; cancelling leaves the entry
        // as it is.
        ConfirmationDialog(this) {
            confirmDelete()
        }

    }

    private fun confirmDelete() {
        b() {
            deleteMood()
        }
    }

    private fun deleteMood() {
        // Deletes by the original entry's id, so mood or date edits made before deleting do not
        // affect which row is removed.
        moodDao().deleteById(initialMood!!.id!!)
        finish()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun showDatePicker(view: View) {
        logEvent("MOOD_DETAIL_CHANGE_DATE")
        val themeId = if (config.isLightTheme()) {
            R.style.PickerDialogThemeLight
        } else {
            R.style.PickerDialogThemeDark
        }

        // DatePickerDialog months are zero based while Joda months start at 1: a pick of month
        // index 2 becomes March (3) here, and the dialog below is opened with monthOfYear - 1.
        val dateSetListener = DatePickerDialog.OnDateSetListener { datePicker, year, month, day ->
            val newDateTime = DateTime().withDate(year, month + 1, day)
            // Carries over the hour and minute already chosen and sets seconds and millis to zero,
            // so a date change never moves the time of day to now.
            moodDateTime = newDateTime.withTime(
                moodDateTime.hourOfDay, moodDateTime.minuteOfHour,
                0, 0
            )
            binding.tvMoodDate.text =
                SimpleDateFormat(dateFormat).format(
                    moodDateTime.toDate()
                )
            binding.tvMoodDateTime.text =
                SimpleDateFormat("EEE, dd MMM, HH:mm").format(
                    moodDateTime.toDate()
                )
            // Mirrors the new moment into moodData so it is already there before saveMood writes
            // it again.
            moodData?.moodTime = moodDateTime.millis
        }

        val dialog =
            DatePickerDialog(
                this, themeId, dateSetListener,
                moodDateTime.year, moodDateTime.monthOfYear - 1, moodDateTime.dayOfMonth
            )
        dialog.show()
    }

    // time picker
    private fun showTimePicker(view: View) {
        logEvent("MOOD_DETAIL_CHANGE_TIME")
        val themeId = if (config.isLightTheme()) {
            R.style.PickerDialogThemeLight
        } else {
            R.style.PickerDialogThemeDark
        }
        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                moodDateTime = moodDateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
                binding.tvMoodTime.text =
                    Formatter.formatTimeOfDay(this, moodDateTime)

                binding.tvMoodDateTime.text =
                    SimpleDateFormat("EEE, dd MMM, HH:mm").format(
                        moodDateTime.toDate()
                    )

                moodData?.moodTime = moodDateTime.millis
            }
        val dialog = TimePickerDialog(
            this,
            themeId,
            timeSetListener,
            moodDateTime.hourOfDay,
            moodDateTime.minuteOfHour,
            config.is24HourFormat()
        )
        dialog.show()
    }

    private fun onSaveClick(view: View) {
        logEvent("MOOD_DETAIL_SAVE")
        b() {
            saveMood()
        }
    }

    private fun saveMood() {
        // Takes the note from the edit field, overriding the empty note set by the mood adapter
        // when a mood was picked.
        if (binding.edEditMoodNote.text != null) {
            moodData?.moodDescription = binding.edEditMoodNote.text.toString()
        }
        moodData?.moodTime = moodDateTime.millis
        // Writes moodData with the same id as initialMood; the non-null assertion holds because
        // onCreate always builds the copy before this can run.
        moodDao().insert((moodData)!!)
        // Closes the screen straight after the insert, so the entry is not redrawn here after
        // saving.
        finish()
    }

    /**
     * Redraws everything from initialMood, not moodData, so it shows the stored entry; onDiscard
     * relies on this to undo edits on screen.
     */
    private fun updateViews() {
        // The edit sections get one visibility call and the view-only sections another, both
        // driven by the same isEditing flag.
        binding.linearEditMoodTime.f(isEditing)
        binding.linearEditMood.f(isEditing)
        binding.linearOption.b(isEditing)
        binding.edMoodNote.b(isEditing)
        binding.edMoodNote.d(initialMood?.moodDescription?.isEmpty()!!)
        binding.edMoodNote.d(initialMood?.moodDescription?.isEmpty()!!)

        binding.edMoodNote.text = initialMood?.moodDescription

        binding.imgMood.setImageResource(
            if (config.isDarkTheme())
                avatarIconIdsAlt[initialMood?.moodScores!!.toInt()]
            else
                avatarIconIds[initialMood?.moodScores!!.toInt()]
        )

        binding.tvMoodName.text = initialMood?.moodName

        binding.tvMoodName.setTextColor(
            ContextCompat.getColor(this, accentColorIds[5 - initialMood!!.moodScores.toInt()])
        )
        binding.tvMoodDateTime.text =
            SimpleDateFormat("EEE, dd MMM, HH:mm").format(DateTime(initialMood?.moodTime).toDate())

        binding.tvMoodDate.text =
            SimpleDateFormat("EEEE, dd MMMM").format(DateTime(initialMood?.moodTime).toDate())

        binding.tvMoodTime.text =
            Formatter.formatTimeOfDay(this, DateTime(initialMood?.moodTime))

        binding.edEditMoodNote.text = initialMood?.moodDescription

        (binding.rvMoods.adapter as? SelectMoodAdapter)?.setSelectedPosition(
            5 - initialMood?.moodScores?.toInt()!!
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // On API 33 and above the typed getSerializableExtra overload is used; older versions need
        // the deprecated untyped call and a cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            initialMood = intent?.getSerializableExtra(
                "mood_data",
                MoodData::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            initialMood = intent?.getSerializableExtra("mood_data") as MoodData?
        }

        // Each field of initialMood must be non-null here because of the non-null assertions, and
        // the copy keeps edits out of initialMood.
        moodData = MoodData(
            initialMood!!.id, initialMood!!.moodIcon!!, initialMood!!.moodName!!,
            initialMood!!.moodTime!!, initialMood!!.moodDescription!!,
            initialMood!!.moodListImage!!, initialMood!!.moodScores!!
        )


        logEvent("MOOD_DETAIL_ACTIVITY")
        // Theme colours are applied before ads and content, and listeners come last so no handler
        // runs before moodDateTime and the adapter exist.
        applyTheme()
        setupAds()
        populateMoodViews()
        setupListeners()
    }

    private fun applyTheme() {
        setThemedBackground(binding.linearTop)
        binding.edMoodNote.setTextColor(
            ContextCompat.getColor(this, if (config.isLightTheme()) R.color.color_text_light else R.color.color_text_dark)
        )
        binding.layoutContent.setBackgroundColor(
            ContextCompat.getColor(this, if (config.isLightTheme()) R.color.color_background_light else R.color.color_background_dark)
        )
        // Tints the edit panel's background only when it has one, picking the tint colour by light
        // or dark theme.
        binding.linearEditMood.background?.a(
            ContextCompat.getColor(this, if (config.isLightTheme()) R.color.color_edit_mood_tint_light else R.color.color_text_light)
        )

    }

    override fun onDiscard() {
        // Leaves edit mode, resets moodData and moodDateTime to initialMood, then redraws from it.
        isEditing = false
        moodData = MoodData(
            initialMood!!.id, initialMood!!.moodIcon!!, initialMood!!.moodName!!,
            initialMood!!.moodTime!!, initialMood!!.moodDescription!!,
            initialMood!!.moodListImage!!, initialMood!!.moodScores!!
        )
        // Resetting moodDateTime as well keeps later picker sessions from starting at a discarded
        // date or time.
        moodDateTime = DateTime(initialMood?.moodTime)
        updateViews()

    }

    override fun onBackPressed() {
        // While editing, back does not leave; the discard dialog decides, and in view mode the
        // activity simply finishes.
        if (isEditing) {
            if (discardEditDialog != null) {
                discardEditDialog?.show()
            } else {
                // Fallback when the prepared dialog is absent: a new dialog with the same
                // arguments is shown, and only this path logs the back-while-editing event.
                DiscardEditDialog(
                    this,
                    this,
                    adManager,
                    true,
                    this
                ).show()
                logEvent("MOOD_DETAIL_BACK_EDIT")
            }
        } else {
            logEvent("MOOD_DETAIL_ACTIVITY")
            finish()
        }
    }
}
