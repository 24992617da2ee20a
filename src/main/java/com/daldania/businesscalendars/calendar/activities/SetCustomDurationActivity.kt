/*
 * Lets the user pick a duration that is always held in minutes. The user can tap one of nine
 * preset buttons, or type a number whose unit, a factor of 1 or 60, is chosen from a popup menu.
 * onCreate loads the shared value and calls refreshLabels. refreshLabels hands the value to
 * selectDuration, which fills the text field and highlights the matching preset. After that,
 * typing recomputes duration through a text watcher plus refreshHighlight, and the menu rescales
 * it through setDurationUnit. Only the confirm tap writes duration back to sharedDurationMinutes
 * and finishes with a result code. The back icon calls onBackPressed without writing it here.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.WindowInsets
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.R as CommonsR
import com.simplemobiletools.commons.extensions.anyToInt
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.simplemobiletools.commons.extensions.navigationBarHeight
import com.simplemobiletools.commons.extensions.realScreenSize
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityCustomDurationBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.toPixelsRaw
import com.daldania.businesscalendars.calendar.helpers.sharedDurationMinutes

/**
 * Lets the user pick a duration from nine preset buttons or type a count in minutes or hours. The
 * result is kept in minutes and saved through sharedDurationMinutes.
 */
class SetCustomDurationActivity : SimpleActivity(),PopupMenu.OnMenuItemClickListener{

    /**
     * These are the two base factors. Every duration in this class is a count of minutes, so the
     * hour presets and HOUR_UNIT are built as multiples of 60.
     */
    private val ONE_MINUTE = 1
    private val MINUTES_PER_HOUR = 60

    /**
     * Minute presets. selectDuration and refreshHighlight compare duration to these by plain
     * equality, so a preset button is marked only when duration matches one exactly.
     */
    private val FIVE_MINUTES = 5
    private val TEN_MINUTES = 10
    private val FIFTEEN_MINUTES = 15
    private val TWENTY_MINUTES = 20
    private val THIRTY_MINUTES = 30
    private val FORTY_FIVE_MINUTES = 45

    /**
     * Hour presets stored in minutes: 60, 120 and 180. They share one scale with the minute
     * presets, and all nine values differ, so each equality chain picks at most one button.
     */
    private val ONE_HOUR = 1 * MINUTES_PER_HOUR
    private val TWO_HOURS = 2 * MINUTES_PER_HOUR
    private val THREE_HOURS = 3 * MINUTES_PER_HOUR

    /**
     * Factors that turn the number typed in etDuration into minutes. MINUTE_UNIT is 1 and
     * HOUR_UNIT is 60, so a typed "2" gives a duration of 2 or 120.
     */
    private val MINUTE_UNIT = ONE_MINUTE
    private val HOUR_UNIT = 1 * MINUTES_PER_HOUR

    /**
     * The current selection in minutes. The default of 15 is replaced in onCreate by
     * sharedDurationMinutes before any view reads it.
     */
    private var duration = FIFTEEN_MINUTES
    /**
     * The factor applied to the field's number. It must be set before etDuration's text changes,
     * because the text watcher multiplies by whatever unit is current at that moment.
     */
    private var durationUnit = MINUTE_UNIT

    /**
     * Built once in onCreate and anchored to tvFooter. It is shown on every tap of llSecondOption,
     * and its item clicks come back to onMenuItemClick.
     */
    private lateinit var popupMenu: PopupMenu

    /**
     * Assigned in onCreate. Every other method reaches views through it, so none of them may run
     * before the inflate call below.
     */
    private lateinit var binding: ActivityCustomDurationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityCustomDurationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Theme text and image colors go on these two containers first. Later per-view calls in
        // refreshLabels and selectDuration can then override individual children.
        updateTextAndImageColors(binding.llFirstOption)
        updateTextAndImageColors(binding.llFooter)

        setThemedBackground(binding.frameContainer)
        // The content panel background depends on config.isDarkTheme and picks one of two color
        // resources.
        binding.llContent.setBackgroundColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.E else R.color.M))

        // The action bar is hidden. Closing and confirming happen through the imgFirstIcon and
        // tvTitle click listeners set further down.
        supportActionBar?.hide()
        // This activity is the listener, so unit choices end up in onMenuItemClick. R.menu.d
        // supplies the items, whose ids Fb and Eb are checked there.
        popupMenu= PopupMenu(this, binding.tvFooter)
        popupMenu.menuInflater.inflate(R.menu.d, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(this)

        // This keeps the content above the soft keyboard by padding its bottom edge. From API 30
        // the insets report the IME height directly. The padding then equals that height and falls
        // back to 0 when the keyboard hides.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.R){
            binding.llContent.setOnApplyWindowInsetsListener { view, insets ->
                val imeHeight = insets.getInsets(WindowInsets.Type.ime()).bottom
                binding.llContent.setPadding(0, 0, 0, imeHeight)
                // The same insets object is returned, so the listener only adjusts padding and
                // does not change what the framework receives.
                return@setOnApplyWindowInsetsListener insets
            }
        }else{
            // Older releases lack WindowInsets.Type.ime(), so the keyboard height is estimated on
            // every global layout pass. The estimate compares the visible display frame with the
            // screen.
            val contentLayout=binding.llContent
            contentLayout.viewTreeObserver.addOnGlobalLayoutListener {
                val rect = Rect()
                contentLayout.getWindowVisibleDisplayFrame(rect)

                // realScreenSize.y is the full physical height, so the gap below the visible
                // frame's bottom includes anything drawn over the lower edge, not only the
                // keyboard.
                val windowHeight = realScreenSize.y

                // Example: with a screen 2000 px tall and the visible frame ending at 1200, the
                // gap is 800 px.
                var keypadHeight = windowHeight - rect.bottom

                // treat a large bottom gap as the soft keyboard being shown
                if (keypadHeight > (windowHeight * 0.12)) {
                    // The threshold is 12% of the screen height, 240 px in the example above, so
                    // an 800 px gap counts as a keyboard. The navigation bar height, converted by
                    // toPixelsRaw, is subtracted so the padding only covers the rest of the gap.
                    keypadHeight -= navigationBarHeight.toPixelsRaw()
                    binding.llContent.setPadding(0, 0, 0, keypadHeight)
                } else {
                    // Gaps at or below the threshold clear the padding, so the panel regains its
                    // full height once the keyboard closes.
                    binding.llContent.setPadding(0, 0, 0, 0)
                }
            }
        }
        // The start is always in minutes. A stored 90 goes through selectDuration's non-preset
        // path and shows as "90". A stored 120 hits the TWO_HOURS branch, which switches the unit
        // itself and shows "2".
        duration = sharedDurationMinutes
        durationUnit = MINUTE_UNIT

        binding.apply {

            // The ad banner is set up before the labels. It goes into bannerContainer with
            // frameContainer passed alongside.
            setupAds()
            // refreshLabels ends in selectDuration(duration), and it runs before the text watcher
            // below is attached. The first setText on etDuration therefore does not reach
            // afterTextChanged.
            refreshLabels()
            // Button-to-value map: tvSecondAction is 5, tvSubtitle is 10, tvFirstLabel is 15,
            // tvFirstValue is 20, tvFirstHint is 30 and tvFirstAction is 45 minutes.
            tvSecondAction.setOnClickListener { selectDuration(FIVE_MINUTES) }
            tvSubtitle.setOnClickListener { selectDuration(TEN_MINUTES) }
            tvFirstLabel.setOnClickListener { selectDuration(FIFTEEN_MINUTES) }
            tvFirstValue.setOnClickListener { selectDuration(TWENTY_MINUTES) }
            tvFirstHint.setOnClickListener { selectDuration(THIRTY_MINUTES) }
            tvFirstAction.setOnClickListener { selectDuration(FORTY_FIVE_MINUTES) }

            // tvSecondLabel, tvSecondValue and tvSecondHint pass 60, 120 and 180 minutes.
            // selectDuration switches the unit to HOUR_UNIT for each of them.
            tvSecondLabel.setOnClickListener { selectDuration(ONE_HOUR) }
            tvSecondValue.setOnClickListener { selectDuration(TWO_HOURS) }
            tvSecondHint.setOnClickListener { selectDuration(THREE_HOURS) }


            // Confirm writes the current minute count, 0 if the field is empty, to
            // sharedDurationMinutes. It then returns result code 12144 to the caller and closes.
            // This is the only place in the class that writes the shared value.
            tvTitle.setOnClickListener {
                sharedDurationMinutes = duration
                setResult(12144)
                finish()
            }

            // The back icon delegates to onBackPressed, so any typed or selected value that was
            // not confirmed is not written by this class.
            imgFirstIcon.setOnClickListener {
                onBackPressed()
            }

            // Tapping the unit row opens the popup built in onCreate. The choice is applied in
            // onMenuItemClick, not here.
            llSecondOption.setOnClickListener {
                popupMenu.show()
            }

            // Typed text drives duration as number times durationUnit. Once attached, this watcher
            // also fires on the setText calls inside selectDuration, so preset taps pass through
            // here before their branch finishes.
            etDuration.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // A null or empty field means a duration of 0. No preset matches 0, so
                    // refreshHighlight leaves every button unmarked.
                    if (s == null) {
                        duration = 0
                    } else if (s.length > 0) {
                        // Example: "3" with HOUR_UNIT gives 180, which refreshHighlight marks as
                        // the three-hour preset. If anyToInt throws, the exception is only logged
                        // and duration keeps its previous value.
                        try {
                            duration = durationUnit * s.toString().anyToInt()
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        duration = 0
                    }
                    // Highlighting is redone after every edit so the presets track what was typed.
                    // For example, "45" in minutes marks tvFirstAction, and "46" marks nothing.
                    refreshHighlight()
                }
            })
        }
    }

    /**
     * Sets duration to time minutes and shows it in etDuration. For the nine presets it also
     * forces the matching unit, footer text and highlight. Any other value keeps the current unit
     * and is divided by it. Each preset branch sets durationUnit before setText, because setText
     * fires the watcher, which recomputes duration as unit times text. Done in the other order,
     * ONE_HOUR would become 1 minute. The watcher's refreshHighlight runs inside setText, and the
     * color calls that follow apply the same selection again.
     */
    @SuppressLint("SetTextI18n")
    private fun selectDuration(time: Int) {
        // Assigned first so the branch checks and the division in the last branch all see the
        // requested value.
        duration = time

        // Each preset branch follows one pattern. The chosen button gets R.color.C text and the
        // R.drawable.s background. The other eight get R.drawable.r or R.drawable.q and R.color.C
        // or R.color.b, chosen by config.isDarkTheme.
        if (time == FIVE_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // The field shows the preset in minutes under MINUTE_UNIT, so the watcher computes 1 ×
            // 5 and duration stays at 5.
            binding.etDuration.setText("5")
            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvSecondAction.setBackgroundResource(R.drawable.s)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == TEN_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // "10" under MINUTE_UNIT keeps duration at 10 when the watcher recomputes it from the
            // text.
            binding.etDuration.setText("10")
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvSubtitle.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == FIFTEEN_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // The text "15" matches the default held in the duration field, and the watcher
            // computes the same 15.
            binding.etDuration.setText("15")
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvFirstLabel.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == TWENTY_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // Under MINUTE_UNIT the watcher turns "20" back into exactly 20, so the later equality
            // checks still match TWENTY_MINUTES.
            binding.etDuration.setText("20")
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvFirstValue.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == THIRTY_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // The watcher's refreshHighlight has already marked tvFirstHint by this point. The
            // lines after it set the same marked look again.
            binding.etDuration.setText("30")
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvFirstHint.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == FORTY_FIVE_MINUTES) {
            durationUnit = MINUTE_UNIT
            binding.tvFooter.text = getString(CommonsR.string.B)
            // 45 is the largest minute preset. Anything larger typed in minutes, except 60, 120 or
            // 180, matches no button.
            binding.etDuration.setText("45")
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvFirstAction.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == ONE_HOUR) {
            // From this branch on the presets are in hours. The field shows the hour count, and
            // the unit of 60 turns it back into minutes, so "1" becomes 60.
            durationUnit = HOUR_UNIT
            binding.tvFooter.text = getString(CommonsR.string.u)
            binding.etDuration.setText("1")
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvSecondLabel.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == TWO_HOURS) {
            durationUnit = HOUR_UNIT
            binding.tvFooter.text = getString(CommonsR.string.u)
            // "2" × HOUR_UNIT gives 120, which equals TWO_HOURS, so the value and the highlight
            // stay consistent.
            binding.etDuration.setText("2")
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvSecondValue.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else if (time == THREE_HOURS) {
            durationUnit = HOUR_UNIT
            binding.tvFooter.text = getString(CommonsR.string.u)
            // "3" × 60 gives 180, matching THREE_HOURS. The footer switches to the same string
            // used for the other hour presets.
            binding.etDuration.setText("3")
            binding.tvSecondHint.setTextColor(ContextCompat.getColor(this, R.color.C))
            binding.tvSecondHint.setBackgroundResource(R.drawable.s)
            binding.tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            binding.tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            binding.tvSecondAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSubtitle.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstHint.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvFirstAction.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondLabel.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
            binding.tvSecondValue.setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.C else R.color.b))
        } else {
            // Non-preset values are divided by the current unit with integer division. From
            // onCreate the unit is MINUTE_UNIT, so 90 shows as "90". Under HOUR_UNIT the remainder
            // would be dropped, and 90 would show as "1".
            val realDuration = time / durationUnit
            // A negative duration leaves the field empty instead of showing a negative count.
            if (realDuration < 0) {
                binding.etDuration.setText("")
            } else {
                binding.etDuration.setText(Integer.toString(realDuration))
            }
        }

        // This syncs the footer with the unit after any branch. It is the only footer update on
        // the non-preset path, which does not set tvFooter itself.
        if (durationUnit == MINUTE_UNIT) {
            binding.tvFooter.text = getString(CommonsR.string.B)
        } else if (durationUnit == HOUR_UNIT) {
            binding.tvFooter.text = getString(CommonsR.string.u)
        }
    }

    /**
     * Fills the nine preset labels as number, newline and unit string, and tints the field, unit
     * row and buttons from config. It then calls selectDuration so the field and highlight show
     * duration. It must run after duration is loaded in onCreate, because that last step depends
     * on it.
     */
    @SuppressLint("SetTextI18n", "UseCompatTextViewDrawableApis")
    private fun refreshLabels() {
        binding.apply {
            tvSecondAction.text = FIVE_MINUTES.toString() + "\n" + getString(CommonsR.string.B)
            tvSubtitle.text = TEN_MINUTES.toString() + "\n" + getString(CommonsR.string.B)
            tvFirstLabel.text = FIFTEEN_MINUTES.toString() + "\n" + getString(CommonsR.string.B)
            tvFirstValue.text = TWENTY_MINUTES.toString() + "\n" + getString(CommonsR.string.B)
            tvFirstHint.text = THIRTY_MINUTES.toString() + "\n" + getString(CommonsR.string.B)
            tvFirstAction.text = FORTY_FIVE_MINUTES.toString() + "\n" + getString(CommonsR.string.B)

            // The hour labels use the literals 1, 2 and 3, not the hour constants, because those
            // constants hold minutes: 60, 120 and 180.
            tvSecondLabel.text = 1.toString() + "\n" + getString(CommonsR.string.u)
            tvSecondValue.text = 2.toString() + "\n" + getString(CommonsR.string.u)
            tvSecondHint.text = 3.toString() + "\n" + getString(CommonsR.string.u)

            // The text color from config goes on the confirm button, the field and the unit label,
            // so they follow the user's theme and not the preset colors.
            btnConfirm.setTextColor(config.textColor)
            etDuration.setTextColor(config.textColor)
            tvFooter.setTextColor(config.textColor)

            // One tint, picked by config.isDarkTheme between R.color.G and R.color.C, is applied
            // as a color filter to the field, the unit row and all nine preset backgrounds.
            val backgroundColor = ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.G else R.color.C)
            etDuration.background.applyColorFilter(backgroundColor)
            llSecondOption.background.applyColorFilter(backgroundColor)
            // The dropdown icon takes the plain text color so it matches tvFooter beside it.
            imgSecondIcon.applyColorFilter(config.textColor)

            tvSecondAction.background.applyColorFilter(backgroundColor)
            tvSubtitle.background.applyColorFilter(backgroundColor)
            tvFirstLabel.background.applyColorFilter(backgroundColor)
            tvFirstValue.background.applyColorFilter(backgroundColor)
            tvFirstHint.background.applyColorFilter(backgroundColor)
            tvFirstAction.background.applyColorFilter(backgroundColor)
            tvSecondLabel.background.applyColorFilter(backgroundColor)
            tvSecondValue.background.applyColorFilter(backgroundColor)
            tvSecondHint.background.applyColorFilter(backgroundColor)

            // This runs last so the field text and highlight overwrite whatever state the layout
            // starts with.
            selectDuration(duration)
        }
    }

    /**
     * Resets all nine presets to the unselected look for the current theme, then marks the one
     * whose minute value equals duration, if any. It never touches the field, unit or footer.
     * Calling it from the text watcher therefore does not fire the watcher again.
     */
    private fun refreshHighlight() {
        binding.apply {
            tvSecondAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvSubtitle.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvFirstLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvFirstValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvFirstHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvFirstAction.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvSecondLabel.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvSecondValue.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)
            tvSecondHint.setBackgroundResource(if (config.isDarkTheme) R.drawable.r else R.drawable.q)

            tvSecondAction.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvSubtitle.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvFirstLabel.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvFirstValue.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvFirstHint.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvFirstAction.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvSecondLabel.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvSecondValue.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))
            tvSecondHint.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, if (config.isDarkTheme) R.color.C else R.color.Q))

            // The match is on the minute total. "60" typed in minutes and "1" in hours both mark
            // tvSecondLabel, while 25 or 0 mark nothing and leave all nine unselected.
            if (duration == FIVE_MINUTES) {
                tvSecondAction.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvSecondAction.setBackgroundResource(R.drawable.s)
            } else if (duration == TEN_MINUTES) {
                tvSubtitle.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvSubtitle.setBackgroundResource(R.drawable.s)
            } else if (duration == FIFTEEN_MINUTES) {
                tvFirstLabel.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvFirstLabel.setBackgroundResource(R.drawable.s)
            } else if (duration == TWENTY_MINUTES) {
                tvFirstValue.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvFirstValue.setBackgroundResource(R.drawable.s)
            } else if (duration == THIRTY_MINUTES) {
                tvFirstHint.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvFirstHint.setBackgroundResource(R.drawable.s)
            } else if (duration == FORTY_FIVE_MINUTES) {
                tvFirstAction.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvFirstAction.setBackgroundResource(R.drawable.s)
            } else if (duration == ONE_HOUR) {
                tvSecondLabel.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvSecondLabel.setBackgroundResource(R.drawable.s)
            } else if (duration == TWO_HOURS) {
                tvSecondValue.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvSecondValue.setBackgroundResource(R.drawable.s)
            } else if (duration == THREE_HOURS) {
                tvSecondHint.setTextColor(ContextCompat.getColor(this@SetCustomDurationActivity, R.color.C))
                tvSecondHint.setBackgroundResource(R.drawable.s)
            }
        }
    }

    /**
     * Reads the number already in the field under the new unit instead of converting it. "2"
     * becomes 2 minutes or 120 minutes depending on the choice, and the text stays "2". An empty
     * field gives 0.
     */
    @SuppressLint("SetTextI18n")
    private fun setDurationUnit(newUnit: Int) {
        try {
            // The unit is assigned before parsing. If anyToInt throws, the new unit stays in place
            // while duration keeps its old value, and the exception is only logged.
            durationUnit = newUnit
            duration = if (binding.etDuration.text.toString() == "") 0 else binding.etDuration.text.anyToInt() * newUnit

            // The footer label follows the new unit. Values other than the two units leave it
            // unchanged.
            if (newUnit == MINUTE_UNIT) {
                binding.tvFooter.text = getString(CommonsR.string.B)
            } else if (newUnit == HOUR_UNIT) {
                binding.tvFooter.text = getString(CommonsR.string.u)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Fb applies MINUTE_UNIT and Eb applies HOUR_UNIT. refreshHighlight then marks the presets
     * against the rescaled value: "30" switched to hours becomes 1800 and loses its highlight. Any
     * other item id only refreshes the highlight. Returning false tells PopupMenu the click was
     * not handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.Fb->{
                setDurationUnit(MINUTE_UNIT)
                binding.tvFooter.text = getString(CommonsR.string.B)
            }
            R.id.Eb ->{
                setDurationUnit(HOUR_UNIT)
                binding.tvFooter.text = getString(CommonsR.string.u)
            }
        }
        refreshHighlight()
        return false
    }
    /**
     * Creates an AdManager tied to this activity's lifecycle under the "SetReminder" tag. It hands
     * that manager to initBanner with the banner and frame containers, and passes
     * config.isAdsEnabled through unchanged.
     */
    private fun setupAds() {
        val adManager= AdManager(this,lifecycle,"SetReminder")
        initBanner(adManager,binding.bannerContainer,binding.frameContainer, config.isAdsEnabled)
    }
}
