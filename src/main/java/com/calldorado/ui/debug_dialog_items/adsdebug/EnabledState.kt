/*
 * Two-state on/off option, each state paired with its display label.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

enum class EnabledState(val displayedName: String) {
    ENABLED("Enabled"),
    DISABLED("Disabled");

    companion object {
        @JvmStatic
        fun fromDisplayName(name: String): EnabledState? {
            // Only an exact, case-sensitive label match is found, and anything else returns null.
            return entries.find { it.displayedName == name }
        }
    }
}
