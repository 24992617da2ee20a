/*
 * Runs a screen for recording one mood entry: the user picks one of five mood items, may change
 * the date and time, may type a note, and the entry is then stored through moodDao. The fields
 * moodDateTime and moodData are shared state that the mood list and both pickers keep changing
 * until save. onCreate must create the binding first, and must set adManager in setupAds before
 * the DiscardEditDialog is built, since that call force-unwraps it. The back press and the ivIcon
 * click both open the discard dialog, whose onDiscard callback closes the screen without saving.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.helpers.b
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.SelectMoodAdapter
import com.daldania.businesscalendars.calendar.databases.mooddatabase.MoodData
import com.daldania.businesscalendars.calendar.databinding.ActivityCreateMoodBinding
import com.daldania.businesscalendars.calendar.dialogs.DiscardEditDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.extensions.moodDao
import com.daldania.businesscalendars.calendar.models.MoodItem
import java.text.SimpleDateFormat
import org.joda.time.DateTime

@SuppressLint("SimpleDateFormat")
class CreateMoodActivity : SimpleActivity(), DiscardEditDialog.DiscardEditListener {
    private var datePattern = "EEE, dd MMM, yyyy"
    private var timePattern = "HH:mm"
    /**
     * Saving is blocked until this becomes true; only onMoodSelected sets it, and nothing sets it
     * back to false.
     */
    private var moodSelected = false
    private var adManager: AdManager? = null
    private var discardDialog: DiscardEditDialog? = null

    private lateinit var binding: ActivityCreateMoodBinding
    private lateinit var moodData: MoodData
    /**
     * Starts as the current moment in onCreate; the date and time pickers replace it, and each
     * change is copied into moodData.moodTime.
     */
    private lateinit var moodDateTime: DateTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateMoodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        logEvent("CREATE_MOOD_ACTIVITY")

        applyTheme()

        moodDateTime = DateTime()
        moodData = MoodData(null)

        setupAds()
        populateViews()

        // This relies on setupAds having already run, because adManager!! throws if adManager is
        // still null.
        discardDialog = DiscardEditDialog(this, this, adManager!!, true, this)
        discardDialog!!.create()

        setupListeners()
    }

    private fun setupAds() {
        adManager = AdManager(this, lifecycle, "MoodActivity")
        if (isPremium()) {
            binding.tvHeader.a()
            binding.nativeContainer.a()
        } else {
            initBanner(adManager, binding.bannerContainer, binding.tvHeader, false)
            binding.nativeContainer.a()
        }
    }

    private fun populateViews() {
        binding.titleText.setBackgroundResource(R.drawable.u)

        // Both labels start from a fresh DateTime rather than moodDateTime, but both are the
        // current moment when the screen opens.
        val formattedDate = SimpleDateFormat(datePattern).format(DateTime().toDate())
        val formattedTime = SimpleDateFormat(timePattern).format(DateTime().toDate())

        binding.btnSave.text = formattedDate
        binding.btnCancel.text = formattedTime

        // Picking an item copies its fields into moodData, including moodTime from the current
        // moodDateTime, so the date and time chosen before picking are kept. The note copied here
        // is the item's empty string and is replaced at save time.
        binding.recyclerView.adapter = SelectMoodAdapter(this, config.moodIconStyle, createMoodItems(), object : SelectMoodAdapter.MoodSelectListener {
            override fun onMoodSelected(moodItem: MoodItem) {
                binding.titleText.setBackgroundResource(R.drawable.v)
                logEvent("CREATE_MOOD_SELECT_" + moodItem.scores)
                moodSelected = true

                moodData.moodIcon = moodItem.srcFocus.toString()
                moodData.moodName = moodItem.name
                moodData.moodTime = moodDateTime.millis
                moodData.moodScores = moodItem.scores
                moodData.moodDescription = moodItem.note
            }
        })

        // Label depends on the current part of the day
        val time = DateTime()
        // withHourOfDay and withMinuteOfHour keep the current seconds and millis, so each bound is
        // only approximately on the hour. Example: 09:30 gives e0 and 15:00 gives c0. Both tests
        // are strict, so 20:00, 03:00 and the boundary instants fall through to d0.
        val midMorning = DateTime().withHourOfDay(6).withMinuteOfHour(0)
        val midNoon = DateTime().withHourOfDay(12).withMinuteOfHour(0)
        val midEvening = DateTime().withHourOfDay(18).withMinuteOfHour(0)

        binding.textQuestion.text = when {
            time.isBefore(midNoon) && time.isAfter(midMorning) -> getString(R.string.e0)
            time.isBefore(midEvening) && time.isAfter(midNoon) -> getString(R.string.c0)
            else -> getString(R.string.d0)
        }
    }

    private fun setupListeners() {
        binding.ivIcon.setOnClickListener { showDiscardDialog() }

        binding.titleText.setOnClickListener {
            logEvent("CREATE_MOOD_SAVE")
            // Without a selected mood, moodData would still have its empty fields, so a toast is
            // shown instead of saving.
            if (moodSelected) {
                saveMoodAsync()
            } else {
                Toast.makeText(this, getString(R.string.R0), Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnSave.setOnClickListener {
            logEvent("CREATE_MOOD_CHANGE_DATE")
            val pickerStyle = if (config.isDarkTheme) R.style.b else R.style.c
            // DatePickerDialog months are zero-based and Joda months are one-based. The initial
            // month is passed minus one and the callback adds one back; for example, Joda month 3
            // is shown as picker month 2.
            val pickerDialog = DatePickerDialog(this, pickerStyle,
                { _, year, monthOfYear, dayOfMonth ->
                    moodDateTime = DateTime()
                        .withDate(year, monthOfYear + 1, dayOfMonth)
                        .withTime(moodDateTime.hourOfDay, moodDateTime.minuteOfHour, 0, 0)
                    binding.btnSave.text = SimpleDateFormat(datePattern).format(moodDateTime.toDate())
                    // tvLabel is filled in only here, so it shows the long date form only after
                    // the user changes the date.
                    binding.tvLabel.text = SimpleDateFormat("EEEE, dd MMMM").format(moodDateTime.toDate())

                    moodData.moodTime = moodDateTime.millis
                },
                moodDateTime.year, moodDateTime.monthOfYear - 1, moodDateTime.dayOfMonth
            )
            pickerDialog.show()
        }

        binding.btnCancel.setOnClickListener {
            logEvent("CREATE_MOOD_CHANGE_TIME")
            val pickerStyle = if (config.isDarkTheme) R.style.b else R.style.c
            val is24HourView = config.use24HourFormat

            val pickerDialog = TimePickerDialog(this, pickerStyle, { _, hourOfDay, minute ->
                moodDateTime = moodDateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute)
                binding.btnCancel.text = SimpleDateFormat(timePattern).format(moodDateTime.toDate())

                moodData.moodTime = moodDateTime.millis
            }, moodDateTime.hourOfDay, moodDateTime.minuteOfHour, is24HourView)
            pickerDialog.show()
        }

        binding.editTextQuestion.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The background of the note field switches between drawable a and drawable b,
                // depending on whether any text is present.
                if (s?.isNotEmpty()!!) {
                    binding.editTextQuestion.setBackgroundResource(R.drawable.a)
                } else {
                    binding.editTextQuestion.setBackgroundResource(R.drawable.b)
                }
            }
        })
    }

    private fun showDiscardDialog() {
        // onCreate always sets discardDialog, so the second branch runs only if it is null.
        if (discardDialog != null) {
            discardDialog!!.show()
        } else {
            DiscardEditDialog(this, this, adManager!!, false, this).show()
        }
    }

    private fun saveMoodAsync() {
        // The result code 1214 together with the ADD_MOOD_DATA extra lets the calling screen tell
        // that a mood was saved before finish closes this one.
        b {
            // Text typed in the note field replaces the item note copied in onMoodSelected.
            if (binding.editTextQuestion.text != null) {
                moodData.moodDescription = binding.editTextQuestion.text.toString()
            }

            moodDao.insert(moodData)

            val resultIntent = Intent()
            resultIntent.putExtra("ADD_MOOD_DATA", true)
            setResult(1214, resultIntent)
            finish()
        }
    }

    /**
     * The items are ordered from score 5 down to 1. The score goes into moodData.moodScores and
     * into the logged event name, for example CREATE_MOOD_SELECT_5.
     */
    private fun createMoodItems(): ArrayList<MoodItem> {
        val ret = ArrayList<MoodItem>()

        ret.add(MoodItem(R.drawable.k0, R.drawable.l0, R.color.q, getString(R.string.a0), 5, ""))
        ret.add(MoodItem(R.drawable.m0, R.drawable.n0, R.color.s, getString(R.string.g0), 4, ""))
        ret.add(MoodItem(R.drawable.q0, R.drawable.r0, R.color.w, getString(R.string.P1), 3, ""))
        ret.add(MoodItem(R.drawable.i0, R.drawable.j0, R.color.o, getString(R.string.j), 2, ""))
        ret.add(MoodItem(R.drawable.o0, R.drawable.p0, R.color.u, getString(R.string.k1), 1, ""))

        return ret
    }

    private fun applyTheme() {
        setupTopBar(binding.llFooter)

        // Each colour depends on config.isDarkTheme, so the screen follows the app theme once,
        // when it opens.
        binding.llContent.setBackgroundResource(if (config.isDarkTheme) R.color.E else R.color.M)
        binding.llOption.background?.a(
            ContextCompat.getColor(
                this,
                if (config.isDarkTheme) R.color.G else R.color.C
            )
        )
        binding.tvDate.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.Q))
    }

    /**
     * Called by DiscardEditDialog when the user confirms leaving; finish closes the screen, and
     * the unsaved moodData is never inserted.
     */
    override fun onDiscard() {
        logEvent("CREATE_MOOD_BACK")
        finish()
    }

    /**
     * The back press goes through the discard dialog, so leaving the screen always needs a
     * confirmation.
     */
    override fun onBackPressed() {
        showDiscardDialog()
    }

}
