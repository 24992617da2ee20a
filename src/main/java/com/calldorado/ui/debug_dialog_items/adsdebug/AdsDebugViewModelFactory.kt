/*
 * Supplies the ads debug ViewModel with a repository and two callbacks that are fixed when the
 * factory is constructed.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class AdsDebugViewModelFactory(
    private val repository: AdsDebugRepository,
    private val onOpenApplovinDebug: () -> Unit,
    private val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModelProvider.Factory {
    
    /**
     * modelClass and extras are ignored, so each call returns a new AdsDebugViewModel, whatever
     * class was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return AdsDebugViewModel(repository, onOpenApplovinDebug, onOpenApplovinCreativeDebug) as T
    }
}
