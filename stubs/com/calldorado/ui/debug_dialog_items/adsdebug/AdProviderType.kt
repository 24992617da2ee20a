// Stand-in for the Calldorado SDK's ad provider kind of its ads debug screen (SDK side, not in the tree).
package com.calldorado.ui.debug_dialog_items.adsdebug

enum class AdProviderType {
    APPLOVIN_NATIVE,
    GAM_NATIVE
}
