/*
 * Contract for the ads debug screen's backing store. It exposes a stream of log text and
 * read-write settings: numeric tuning values kept as strings, per-provider keys, per-provider fill
 * toggles, preload on/off, and the loading mode. It also sets the primary and secondary provider
 * types and can restore defaults.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import kotlinx.coroutines.flow.Flow

interface AdsDebugRepository {
    fun observeLogs(): Flow<String>
    fun getProviderTypeForVariant(variant: AdVariant): AdProviderType
    
    // Configuration properties
    var failThreshold: String
    /**
     * Numeric settings are typed as String, so callers parse them themselves.
     */
    var preloadAmount: String
    var backFillDelay: String
    var initialBackFillDelay: String
    
    var applovinNativeKey: String
    var applovinMrecKey: String
    var gamNativeKey: String
    var gamMrecKey: String
    var adMobKey: String
    
    var preloadEnabled: Boolean
    var applovinNativeFill: Boolean
    var applovinMrecFill: Boolean
    var gamNativeFill: Boolean
    var gamMrecFill: Boolean
    var adMobFill: Boolean
    
    var adLoadingType: AdLoadingType
    val loadingTypes: List<AdLoadingType>
    
    /**
     * Primary and secondary providers can only be set here, because this interface declares no
     * getters for them.
     */
    fun setPrimaryProviderType(typeValue: AdProviderType)
    fun setSecondaryProviderType(typeValue: AdProviderType)
    val providerTypes: List<AdProviderType>
    
    fun resetDefaults()
}
