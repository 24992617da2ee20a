// Stand-in for the Calldorado SDK's ad slot variant of its ads debug screen (SDK side, not in the tree).
package com.calldorado.ui.debug_dialog_items.adsdebug

class AdVariant
