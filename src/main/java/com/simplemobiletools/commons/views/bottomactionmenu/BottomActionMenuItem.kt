/*
 * Holds one menu entry; as a data class, equality and copy cover all five mutable properties.
 */
package com.simplemobiletools.commons.views.bottomactionmenu

data class BottomActionMenuItem(
    var id: Int,
    var title: String,
    var icon: Int,
    var showAsAction: Boolean,
    var isVisible: Boolean,
)
