/*
 * Shows a swiping banner of four home-screen widget previews and asks the launcher to pin the one
 * the user picks. onCreate builds the banner items in a fixed order, and that order is the key
 * shared by two paths. Tapping a banner item pins the widget for the tapped index. The pin button
 * pins the widget for currentPosition, which the banner's position listener keeps up to date. Each
 * pin method asks AppWidgetManager to pin one provider and passes a PendingIntent that opens
 * MainActivity once pinning succeeds.
 */
package com.daldania.businesscalendars.calendar.activities

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.core.adslib.sdk.AdManager
import com.simplemobiletools.commons.extensions.applyColorFilter
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityWidgetNewBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.helpers.MyWidgetDateProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetListProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetMonthlyProvider
import com.daldania.businesscalendars.calendar.helpers.MyWidgetTaskProvider
import com.daldania.businesscalendars.calendar.views.widgetdemo.BannerWidget
import com.daldania.businesscalendars.calendar.views.widgetdemo.BannerWidgetItem
import com.daldania.businesscalendars.calendar.views.widgetdemo.RecyclerViewBannerWidgetNormal

class WidgetActivity : SimpleActivity() {

    private lateinit var binding: ActivityWidgetNewBinding
    /**
     * All four pin requests share this code with an identical intent, so they resolve to one
     * PendingIntent that FLAG_UPDATE_CURRENT refreshes rather than duplicates.
     */
    private val requestCode = 14
    /**
     * Index of the banner item on screen, kept in 0 to 3 by the modulo in the position listener;
     * it starts at 0, so the pin button pins the monthly widget before any swipe.
     */
    private var currentPosition = 0

    /**
     * Pins the date widget provider. Below API level 26, or when the launcher cannot pin widgets,
     * it returns with no feedback to the user. The other three pin methods follow the same steps
     * with a different provider.
     */
    private fun pinDateWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(this, MyWidgetDateProvider::class.java)

            if (mAppWidgetManager!!.isRequestPinAppWidgetSupported) {
                val intent = Intent(this, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                // The null argument passes no extras to the new widget; the system sends the
                // PendingIntent, opening MainActivity, only after the widget has been pinned.
                mAppWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            }
        }
    }

    private fun pinListWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(this, MyWidgetListProvider::class.java)

            if (mAppWidgetManager!!.isRequestPinAppWidgetSupported) {
                val intent = Intent(this, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                mAppWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            }
        }
    }

    private fun pinMonthlyWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(this, MyWidgetMonthlyProvider::class.java)

            if (mAppWidgetManager!!.isRequestPinAppWidgetSupported) {
                val intent = Intent(this, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                mAppWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            }
        }
    }

    private fun pinTaskWidget() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = getSystemService(AppWidgetManager::class.java)
            val myProvider = ComponentName(this, MyWidgetTaskProvider::class.java)

            if (mAppWidgetManager!!.isRequestPinAppWidgetSupported) {
                val intent = Intent(this, MainActivity::class.java)
                val pendingIntent = PendingIntent.getActivity(
                    this, requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
                )
                mAppWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
            }
        }
    }

    /**
     * Order matters: the binding must be inflated and set as content before the top bar,
     * backgrounds and banner touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWidgetNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTopBar(binding.secondLinearLayout)
        setThemedBackground(binding.frameLayout)
        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (this.config().isDarkTheme()) R.color.E else R.color.M
            )
        )
        supportActionBar?.hide()

        val adManager = AdManager(this, lifecycle, "WidgetsActivity")
        initBanner(adManager, binding.bannerContainer, binding.frameLayout, this.config().isProUser())

        // Each item's index must match the widget that both when blocks below map it to (0
        // monthly, 1 date, 2 list, 3 task); reordering the items without changing those blocks
        // pins a widget other than the one shown.
        val listBanner: ArrayList<BannerWidgetItem> = ArrayList()
        listBanner.add(
            BannerWidgetItem(
                title = getString(R.string.K1),
                content = getString(R.string.J1),
                srcWidget = R.drawable.P,
            )
        )
        listBanner.add(
            BannerWidgetItem(
                title = getString(R.string.G1),
                content = getString(R.string.F1),
                srcWidget = R.drawable.N,
            )
        )
        listBanner.add(
            BannerWidgetItem(
                title = getString(R.string.I1),
                content = getString(R.string.H1),
                srcWidget = R.drawable.O,
            )
        )
        listBanner.add(
            BannerWidgetItem(
                title = getString(R.string.M1),
                content = getString(R.string.L1),
                srcWidget = R.drawable.Q,
            )
        )

        binding.bannerWidget.setItems(listBanner)
        binding.bannerWidget.setIndicatorInterval(4000)
        binding.bannerWidget.setAutoPlaying(true)
        binding.bannerWidget.setShowIndicator(true)
        binding.bannerWidget.setIndicatorSelectedColor(this.config().primaryColor)
        binding.bannerWidget.setListeners(object :
            RecyclerViewBannerWidgetNormal.PositionItemChangeListener {
            override fun onPositionChanged(position: Int) {
                // The banner can report positions past the last item, so they are wrapped; with
                // four items, position 5 becomes 1, which selects the date widget.
                setCurrentPosition(position % listBanner.size)
            }
        }, object : BannerWidget.BannerWidgetClickListener {
            override fun onItemClick(pos: Int) {
                // Indices with no branch are ignored, so a fifth item would do nothing on tap.
                when (pos) {
                    0 -> clickPinMonthly(this@WidgetActivity)
                    1 -> clickPinDate(this@WidgetActivity)
                    2 -> clickPinList(this@WidgetActivity)
                    3 -> clickPinTask(this@WidgetActivity)
                }

            }
        })

        binding.linearLayout.setOnClickListener {
            onPinButtonClicked(it)
        }
        // The pin button is tinted with a fixed color in the dark theme and with the user's
        // primary color otherwise.
        val bg = binding.linearLayout.background
        bg.applyColorFilter(
            if (this.config().isDarkTheme()) {
                ContextCompat.getColor(this, R.color.c)
            } else {
                this.config().primaryColor
            }
        )
        binding.imageView.setOnClickListener {
            onBackButtonClicked(it)
        }

    }

    /**
     * Pins whichever widget the banner shows now; a currentPosition outside 0 to 3 does nothing.
     */
    private fun onPinButtonClicked(view: View) {
        when (currentPosition) {
            0 -> pinMonthlyWidget()
            1 -> pinDateWidget()
            2 -> pinListWidget()
            3 -> pinTaskWidget()
        }
    }

    /**
     * Behaves the same as the system back action.
     */
    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Receives an index the banner listener has already wrapped; it does no range check itself.
     */
    fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Static entry points that only forward to the private pin methods of the given activity; the
     * banner click listener calls them.
     */
    companion object {
        fun clickPinMonthly(activity: WidgetActivity) {
            activity.pinMonthlyWidget()
        }

        fun clickPinDate(activity: WidgetActivity) {
            activity.pinDateWidget()
        }

        fun clickPinList(activity: WidgetActivity) {
            activity.pinListWidget()
        }

        fun clickPinTask(activity: WidgetActivity) {
            activity.pinTaskWidget()
        }
    }

}
