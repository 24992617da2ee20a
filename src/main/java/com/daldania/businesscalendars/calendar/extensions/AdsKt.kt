package com.daldania.businesscalendars.calendar.extensions

import android.content.Context
import android.content.pm.PackageManager
import com.core.adslib.sdk.nonecopy.AdsTestUtils

/**
 * Every purchase flag answers from one check: the in-app purchase the ads library keeps. It starts
 * unpaid and only a recorded purchase (billing) turns it on.
 */
fun Context.isPremium(): Boolean = AdsTestUtils.isInAppPurchase(this)

fun Context.isPremiumUser() = isPremium()

@JvmName("isPremiumUserOf")
fun isPremiumUser(context: Context) = context.isPremium()

fun Context.isProUser() = isPremium()

fun Context.hasPurchased() = isPremium()

fun Context.isAdFree() = isPremium()

fun Context.isAdsRemoved() = isPremium()

@JvmName("isAdsRemovedOf")
fun isAdsRemoved(context: Context) = context.isPremium()

fun Context.shouldShowAds() = !isPremium()

fun Context.shouldShowNativeAds() = !isPremium()

/** Play billing needs the Play Store app on the device. */
fun hasBillingSupport(context: Context): Boolean = try {
    context.packageManager.getPackageInfo("com.android.vending", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun isBillingUnavailable(context: Context) = !hasBillingSupport(context)
