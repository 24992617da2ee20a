/*
 * Immutable snapshot of the values the ads debug screen shows. Being a data class, it can be
 * changed field by field with copy.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

/**
 * Preload amount, fail threshold and both delays default to the strings "1", "2", "1000" and
 * "3000". Key fields default to the text "null", not a null reference. Preload and every fill
 * toggle start on, and loading starts parallel.
 */
data class AdsSdkDebugState(
    val preloadAmount: String = "1",
    val failThreshold: String = "2",
    val backFillDelay: String = "1000",
    val initialBackFillDelay: String = "3000",
    val logText: String = "",
    val applovinNativeKey: String = "null",
    val applovinMrecKey: String = "null",
    val gamNativeKey: String = "null",
    val gamMrecKey: String = "null",
    val adMobKey: String = "null",
    val isPreloadEnabled: Boolean = true,
    val shouldApplovinNativeFill: Boolean = true,
    val shouldApplovinMrecFill: Boolean = true,
    val shouldGamNativeFill: Boolean = true,
    val shouldGamMrecFill: Boolean = true,
    val shouldAdMobFill: Boolean = true,
    val selectedAdLoadingType: AdLoadingType = AdLoadingType.PARALLEL,
    val primaryAdProviderType: AdProviderType = AdProviderType.APPLOVIN_NATIVE,
    val secondaryAdProviderType: AdProviderType = AdProviderType.GAM_NATIVE,
)
