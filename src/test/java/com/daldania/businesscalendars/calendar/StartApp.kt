package com.daldania.businesscalendars.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import backend.BackendServer
import com.android.providers.calendar.CalendarProvider2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Start command (README): `mvn -B -o test -Dtest=StartApp [-Dactivity=MainActivity -Daction=... -Dextras=k=v,...]`.
 * Robolectric starts the app through its manifest (the App class, then the launcher activity), follows the screens a
 * user reaches on first run (language choice, then main) and saves each as target/screens/NN-Name.png. With
 * -Dactivity it opens that activity instead; extras are `key=value`, a value `5L` is a Long, `5` an Int,
 * `true`/`false` a Boolean, anything else a String. The steps are printed to the StartApp output file in target/surefire-reports.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = File("target/screens").apply { mkdirs() }
    private var count = 0

    /** What a first-run user does on a screen that waits for them: the view they tap. */
    private val userTaps = mapOf("SelectLanguageActivity" to R.id.s2)

    @Test
    fun start() {
        val server = BackendServer().start()
        server.pointAt(app)
        Robolectric.setupContentProvider(CalendarProvider2::class.java, "com.android.calendar")
        try {
            val named = System.getProperty("activity")
            var intent: Intent? = if (named.isNullOrEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName) else namedIntent(named)
            while (intent != null && count < 8) intent = show(intent)
        } finally {
            server.stop()
        }
    }

    private fun namedIntent(name: String) = Intent().apply {
        setClassName(app, if (name.contains('.')) name else "${app.packageName}.activities.$name")
        System.getProperty("action")?.let { action = it }
        System.getProperty("extras")?.split(',')?.filter { it.contains('=') }?.forEach {
            val (key, value) = it.split('=', limit = 2)
            when {
                value.matches(Regex("-?\\d+L")) -> putExtra(key, value.dropLast(1).toLong())
                value.matches(Regex("-?\\d+")) -> putExtra(key, value.toInt())
                value == "true" || value == "false" -> putExtra(key, value.toBoolean())
                else -> putExtra(key, value)
            }
        }
    }

    /** Opens one screen, saves it and returns the intent of the next screen the app starts, if any. */
    private fun show(intent: Intent): Intent? {
        val name = intent.component?.className ?: return null.also { println("  then starts $intent") }
        val activity = try {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
        } catch (e: Throwable) {
            println("stopped at $name: $e")
            e.printStackTrace(System.out)
            return null
        }
        idle()
        save(activity)
        var next = shadowOf(app).nextStartedActivity
        val tap = userTaps[activity.javaClass.simpleName]
        if (next == null && tap != null) {
            println("  tap ${app.resources.getResourceEntryName(tap)}")
            activity.findViewById<android.view.View>(tap)!!.performClick()
            idle()
            next = shadowOf(app).nextStartedActivity
        }
        if (activity.isFinishing) println("  ${activity.javaClass.simpleName} finished itself")
        if (next == null) println("  no further screen")
        return next
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun save(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "%02d-%s.png".format(++count, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $count: ${activity.javaClass.name} -> $file")
    }
}
