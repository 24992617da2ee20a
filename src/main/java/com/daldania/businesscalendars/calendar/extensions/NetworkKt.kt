package com.daldania.businesscalendars.calendar.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.ConnectivityManager
import android.net.Uri
import android.os.SystemClock
import android.text.Editable
import android.util.Patterns
import androidx.core.content.ContextCompat

private const val CLICK_INTERVAL_MS = 600L
private const val LOCATION_UPDATE_DISTANCE_M = 1000f
private var lastClickTime = 0L

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

@JvmName("isNetworkAvailableOf")
fun isNetworkAvailable(context: Context) = context.isNetworkAvailable()

/** The push token goes to the app's server, so it is only asked for while online. */
fun Context.canSendPushToken() = isNetworkAvailable()

fun Context.hasLocationPermission() =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

/** The stored position is renewed once the user is more than a kilometre away from it. */
fun Context.updateUserLocationIfNeed(location: Location, old: Location) = location.distanceTo(old) > LOCATION_UPDATE_DISTANCE_M

fun Context.isValidEmail(text: Editable?) = !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text).matches()

fun Context.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Activity.openActivity(cls: Class<*>) = startActivity(Intent(this, cls))

fun Context.callNumber(number: String) =
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

fun Context.sendSms(number: String) =
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

/** True for a tap that follows the last accepted one too closely, so a double tap acts once. */
fun Context.isClickBlocked(): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) return true
    lastClickTime = now
    return false
}
