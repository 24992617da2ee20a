// Stand-in for the Calldorado SDK's ads debug view model (SDK side, not in the tree): it holds the
// repository and the two debug-screen openers the factory hands it.
package com.calldorado.ui.debug_dialog_items.adsdebug

import androidx.lifecycle.ViewModel

class AdsDebugViewModel(
    val repository: AdsDebugRepository,
    val onOpenApplovinDebug: () -> Unit,
    val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModel()
