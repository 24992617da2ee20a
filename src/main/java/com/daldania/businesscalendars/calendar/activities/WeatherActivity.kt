/*
 * Shows a weather screen that pairs a five-day forecast, an hourly forecast and the calendar
 * events of one chosen day. onCreate inflates the binding, applies theme colours, sets up ads and
 * reads the starting day offset from the intent into dayIndex, then initView starts two ApiWrapper
 * requests whose callbacks fill the day and hour lists. Selecting a day calls updateDailyEvent,
 * which loads that day's events from eventsHelper and lists them with one extra trailing item. The
 * two detail buttons turn a day's forecast into JSON with Gson and pass it to
 * WeatherDetailActivity.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.core.adslib.sdk.AdManager
import com.google.gson.Gson
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.f
import com.simplemobiletools.commons.helpers.b
import com.simplemobiletools.commons.interfaces.RefreshRecyclerViewListener
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.adapters.WeatherDayAdapter
import com.daldania.businesscalendars.calendar.adapters.WeatherEventAdapter
import com.daldania.businesscalendars.calendar.adapters.WeatherHoursAdapter
import com.daldania.businesscalendars.calendar.api.ApiResponseListener
import com.daldania.businesscalendars.calendar.api.ApiWrapper
import com.daldania.businesscalendars.calendar.api.weather.DataDailyWeather
import com.daldania.businesscalendars.calendar.api.weather.DataHoursWeather
import com.daldania.businesscalendars.calendar.databases.`object`.Event
import com.daldania.businesscalendars.calendar.databinding.ActivityWeatherBinding
import com.daldania.businesscalendars.calendar.dialogs.DetailEventBottomDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.eventsHelper
import com.daldania.businesscalendars.calendar.extensions.initBanner
import com.daldania.businesscalendars.calendar.extensions.isPremium
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.Formatter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import androidx.core.content.ContextCompat

/**
 * Also implements RefreshRecyclerViewListener, but its refreshItems callback does nothing here.
 */
class WeatherActivity : SimpleActivity(), RefreshRecyclerViewListener {
    private lateinit var binding: ActivityWeatherBinding
    /**
     * Offset in days from the current date of the forecast day shown first, where 0 means today.
     * It comes from the CODE_DAY_WEATHER intent extra and is readable from outside but set only in
     * onCreate.
     */
    var dayIndex = 0
        private set
    private var todayDayCode: String = ""

    /**
     * Thiết lập quảng cáo cho Activity.
     *
     * Load banner ads nếu người dùng không phải là người dùng premium.
     */
    private fun setupAds() {
        // The banner is initialised only for non-premium users. nativeAd gets the same call in
        // both branches, while frameOne gets it only for premium users.
        val adManager = AdManager(this, this.lifecycle, "WeatherActivity")
        if (!isPremium()) {
            this.initBanner(
                adManager,
                this.binding.bannerAd,
                this.binding.frameOne,
                false
            )
            binding.nativeAd.a()
        } else {
            binding.nativeAd.a()
            binding.frameOne.a()
        }
    }

    /**
     * Khởi tạo giao diện người dùng cho [WeatherActivity].
     *
     * Thiết lập vị trí thời tiết và các listener cho nút back.
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Both null and an empty string count as having no saved location; in that case textSix
        // gets no text and is passed to a instead.
        if (config.weatherLocation != null && config.weatherLocation != "") {
            binding.textSix.text = config.weatherLocation
        } else {
            binding.textSix.a()
        }
        binding.imageOne.setOnClickListener {
            finish()

        }

        // Both requests are asynchronous, so the views they fill stay empty until each response
        // arrives. Errors are ignored, which leaves those views as they are.
        ApiWrapper.getInstance(this).getWeather5Day(object :
            ApiResponseListener<ArrayList<DataDailyWeather>> {
            override fun onResponse(response: ArrayList<DataDailyWeather>) {
                logEvent("API_COUNT_FILL_DATA_TO_VIEW")
                binding.recyclerTwo.adapter =
                    WeatherDayAdapter(
                        this@WeatherActivity,
                        response,
                        object :
                            WeatherDayAdapter.WeatherDayListener {
                            override fun onDayClick(
                                dataDailyWeather: DataDailyWeather,
                                pos: Int,
                            ) {
                                // ZZ parses an offset written with a colon, such as +07:00. If
                                // the string does not match this pattern, parseDateTime throws an
                                // IllegalArgumentException.
                                val df = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                                val dateTime = df.parseDateTime(dataDailyWeather.date)
                                val dayCode =
                                    Formatter.getDayCode(dateTime)
                                // isToday compares the forecast's own date with the current day
                                // code. recyclerThree and layoutTwo always receive opposite flags,
                                // the same pairing onCreate applies from dayIndex.
                                val isToday = Formatter.getCurrentDayCode() == dayCode
                                binding.recyclerThree.f(isToday)
                                binding.layoutTwo.f(!isToday)
                                // Events are looked up by treating the tapped position as a day
                                // offset from now, not by the parsed forecast date. For example,
                                // pos 2 loads the events of the day after tomorrow.
                                updateDailyEvent(
                                    Formatter.getDayCode(DateTime().plusDays(pos)),
                                )
                            }
                        },
                    )

                (binding.recyclerTwo.adapter as WeatherDayAdapter).updateSelection(dayIndex)
                // The first display mirrors a tap on position dayIndex. With dayIndex 3, the
                // fourth day is selected and scrolled into view, and the events of the day three
                // days from now are loaded.
                updateDailyEvent(
                    Formatter.getDayCode(DateTime().plusDays(dayIndex)),
                )
                binding.recyclerTwo.scrollToPosition(dayIndex)
            }

            override fun onError(anError: String?) {
            }
        })
        ApiWrapper.getInstance(this).getWeather12Hours(object :
            ApiResponseListener<ArrayList<DataHoursWeather>> {
            override fun onResponse(response: ArrayList<DataHoursWeather>) {
                // Only the first hourly entry feeds the header texts and icon, while the whole
                // list goes to WeatherHoursAdapter. An empty list leaves every one of these views
                // untouched.
                if (response.size > 0) {
                    val unitTemper = "°" + if (config.useCelsius) "C" else "F"
                    // A value reported in Fahrenheit is converted only when the user prefers
                    // Celsius. For example, unit "F" with useCelsius true runs through
                    // fahrenheitToCelsius and is labelled °C.
                    val temperFeel = if (response[0].temperature.unit == "F") {
                        if (config.useCelsius) {
                            Formatter.fahrenheitToCelsius(
                                response[0]
                                    .temperature.value,
                            )
                        } else {
                            response[0]
                                .temperature.value
                        }
                    } else {
                        response[0]
                            .temperature.value
                    }
                    binding.textOne.text = temperFeel + unitTemper
                    val temperFeelReal =
                        if (response[0].realFeelTemperature.unit == "F") {
                            if (config.useCelsius) {
                                Formatter.fahrenheitToCelsius(
                                    response[0]
                                        .realFeelTemperature.value,
                                )
                            } else {
                                response[0]
                                    .realFeelTemperature.value
                            }
                        } else {
                            response[0]
                                .realFeelTemperature.value
                        }
                    // The feels-like value is appended to whatever text textFour already holds, so
                    // the label set in the layout is kept in front of it.
                    binding.textFour.text = binding.textFour.text.toString() + " " + temperFeelReal + unitTemper
                    binding.textTen.text = response[0].iconPhrase
                    val currentTime = System.currentTimeMillis()
                    val atTime6AM: Long = DateTime(currentTime)
                        .withHourOfDay(6)
                        .withMinuteOfHour(0)
                        .millis
                    val atTime7PM: Long = DateTime(currentTime)
                        .withHourOfDay(19)
                        .withMinuteOfHour(0)
                        .millis
                    val iconImage =
                        if (currentTime > atTime6AM && currentTime < atTime7PM) {
                            Formatter.getWeatherIcon(response[0].weatherIcon)
                        } else {
                            Formatter.getWeatherIcon(response[0].weatherIcon)
                        }
                    binding.imageFour.setImageResource(iconImage)

                    binding.recyclerThree.adapter =
                        WeatherHoursAdapter(this@WeatherActivity, response)
                }
            }

            override fun onError(anError: String?) {
            }
        })
        // All five labels get the same theme-dependent colour. textThree is left out of the next
        // array, so it gets the colour but no drawable.
        val textArray = arrayOf(
            binding.textThree,
            binding.textNine,
            binding.textSeven,
            binding.textFive,
            binding.textEleven,
        )
        for (i in textArray.indices) {
            textArray[i].setTextColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.weather_text_dark else R.color.weather_text_light))
        }

        // Mảng các TextView cần thiết lập drawable riêng
        val drawableTextViews = arrayOf(
            binding.textNine,
            binding.textSeven,
            binding.textFive,
            binding.textEleven,
        )
        // Only the start (left) drawable is set; passing null for the other three positions clears
        // any top, end or bottom drawable.
        for (textView in drawableTextViews) {
            // Thiết lập drawable dựa trên theme (dark hoặc light)
            textView.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    this,
                    if (config.isDarkTheme) R.drawable.ic_weather_label_dark else R.drawable.ic_weather_label_light,
                ),
                null,

                null,

                null,
            )
        }
        binding.textTwo.setOnClickListener { v: View? ->
            openWeatherDetail()
        }
        binding.imageThree.setOnClickListener { v: View? ->
            openTodayDetail()
        }
    }

    /**
     * Mở màn hình chi tiết thời tiết.
     *
     * Truyền dữ liệu thời tiết của ngày đang chọn cho [WeatherDetailActivity].
     */
    private fun openWeatherDetail() {
        // If the five-day response has not arrived, the adapter is still null and the detail
        // screen opens with no CODE_DAY_WEATHER_DETAIL extra.
        logEvent("WEATHER_ACTIVITY_VIEW_DETAIL")
        val intent = Intent(this, WeatherDetailActivity::class.java)
        if (binding.recyclerTwo.adapter != null) {
            // Sends the day currently selected in the day list, whereas openTodayDetail sends the
            // adapter's first entry.
            val weatherJson = Gson().toJson((binding.recyclerTwo.adapter as WeatherDayAdapter).getSelectedWeather())
            intent.putExtra("CODE_DAY_WEATHER_DETAIL", weatherJson)
        }
        startActivity(intent)
    }

    /**
     * Mở màn hình chi tiết thời tiết của ngày hôm nay.
     */
    private fun openTodayDetail() {
        logEvent("WEATHER_ACTIVITY_OPEN_TODAY_DETAIL")
        val intent = Intent(this, WeatherDetailActivity::class.java)
        if (binding.recyclerTwo.adapter != null) {
            val weatherJson =
                Gson().toJson((binding.recyclerTwo.adapter as WeatherDayAdapter).getFirstWeather())
            intent.putExtra("CODE_DAY_WEATHER_DETAIL", weatherJson)
        }
        startActivity(intent)
    }

    /**
     * Cập nhật các sự kiện cho ngày được chọn.
     *
     * @param dayCode Mã ngày.
     */
    private fun updateDailyEvent(dayCode: String) {
        // Captured here because, inside the anonymous listener below, this would refer to the
        // listener rather than the activity needed by the dialog and the Intent.
        val context = this
        b {
            // The day code becomes a start and end timestamp pair, and eventsHelper.getEvents is
            // queried for events in that range.
            val startTs = Formatter.getDayStartTs(dayCode)
            val endTs = Formatter.getDayEndTs(dayCode)
            // A new list is built on every call, so events from a previously selected day never
            // carry over.
            val listEvent = ArrayList<Event>()
            eventsHelper.getEvents(startTs, endTs) {
                // The adapter is replaced on the UI thread because the event callback may not run
                // on it.
                this.runOnUiThread {
                    // An empty result clears the adapter of recyclerOne and returns early.
                    if (it.isEmpty()) {
                        binding.recyclerOne.adapter = null
                        return@runOnUiThread
                    }
                    // Events are ordered by start timestamp before display, so their order does
                    // not depend on the order getEvents returns them in.
                    listEvent.addAll(
                        it.sortedBy { event ->
                            event.startTS
                        },
                    )
                    // A trailing Event(-1) is appended after the real events, so the adapter's
                    // list is one entry longer than the query result.
                    listEvent.add(Event(-1))
                    binding.recyclerOne.adapter =
                        WeatherEventAdapter(
                            this,
                            listEvent,
                            object : WeatherEventAdapter.WeatherEventListener {

                                override fun onEventClick(
                                    event: Event,
                                    pos: Int,
                                ) {
                                    DetailEventBottomDialog(context, event).show()
                                }

                                override fun onAddEventClick() {
                                    logEvent("WEATHER_ACTIVITY_ADD_EVENT")
                                    val intent = Intent(context, CreateEventOrTaskActivity::class.java)
                                    // The selected day code string is passed to the create screen
                                    // as the new_event_start_ts extra.
                                    intent.putExtra("new_event_start_ts", dayCode)
                                    context.startActivity(intent)
                                }
                            },
                        )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupAds and initView run, since both read it and a
        // lateinit access before this line would throw UninitializedPropertyAccessException.
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTheme(androidx.appcompat.R.style.g)

        getSupportActionBar()?.hide()

        setupTopBar(binding.layoutThree)
        setThemedBackground(binding.frameOne)
        // layoutOne and relativeLayout share one background colour, chosen by config.isDarkTheme
        // like the label colours in initView.
        binding.layoutOne.setBackgroundColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.weather_background_dark else R.color.weather_background_light))
        binding.relativeLayout.setBackgroundColor(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.weather_background_dark else R.color.weather_background_light))
        binding.imageTwo.getBackground().a(ContextCompat.getColor(this, if (config.isDarkTheme) R.color.weather_icon_background_dark else R.color.weather_icon_background_light))
        logEvent("WEATHER_ACTIVITY")
        setupAds()
        todayDayCode = Formatter.getCurrentDayCode()

        // The default of 0 opens on today. dayIndex has to be set before initView, because the
        // five-day callback reads it for selection, scrolling and the first event load.
        intent.getIntExtra("CODE_DAY_WEATHER", 0).apply {
            dayIndex = this
            binding.recyclerThree.f(this == 0)
            binding.layoutTwo.f(this != 0)
        }
        initView()
    }

    /**
     * Được gọi khi dữ liệu cần được làm mới.
     */
    override fun refreshItems() {
    }
}
