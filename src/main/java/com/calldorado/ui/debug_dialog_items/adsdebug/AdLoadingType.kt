/*
 * Two ad loading modes, each paired with the label shown for it.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

enum class AdLoadingType(val displayedName: String) {
    SEQUENTIAL("Sequential"),
    PARALLEL("Parallel");

    companion object {
        @JvmStatic
        fun fromDisplayName(name: String): AdLoadingType? {
            // The label must match exactly, including case, and an unknown label returns null.
            return entries.find { it.displayedName == name }
        }
    }
}
