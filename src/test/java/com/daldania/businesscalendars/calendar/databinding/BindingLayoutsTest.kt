/*
 * Finds every generated binding class by listing the compiled class folders of the two binding
 * packages. It calls each class's static inflate(LayoutInflater, ViewGroup, boolean) with no
 * parent. Any exception thrown inside inflate is recorded as class name and cause rather than
 * ending the loop, so one run reports every broken layout.
 */
package com.daldania.businesscalendars.calendar.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.daldania.businesscalendars.calendar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every binding class with inflate(LayoutInflater, ViewGroup, boolean) inflates its layout and finds all its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // An activity's inflater: layouts holding a FragmentContainerView need a FragmentActivity.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.create().get().layoutInflater
        val failures = mutableListOf<String>()
        for (pkg in listOf("com/daldania/businesscalendars/calendar/databinding", "com/simplemobiletools/commons/databinding")) {
            // Reads class files from target/classes; a missing folder yields an empty list rather
            // than an error.
            val names = File("target/classes/$pkg").list().orEmpty().filter { it.endsWith("Binding.class") }.sorted()
            for (name in names) {
                val cls = Class.forName(pkg.replace('/', '.') + "." + name.removeSuffix(".class"))
                val inflate = cls.methods.firstOrNull {
                    it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java))
                } ?: continue
                try {
                    // The method is static, so the receiver is null; with a null parent and attach
                    // set to false it only builds the views.
                    inflate.invoke(null, inflater, null, false)
                } catch (e: InvocationTargetException) {
                    failures += "${cls.simpleName}: ${e.targetException}"
                }
            }
        }
        // Comparing against an empty list puts every failure into the assertion message.
        assertEquals(emptyList<String>(), failures)
    }
}
