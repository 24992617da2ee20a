/*
 * Declares one no-argument callback, refreshItems, that every implementing class must provide.
 */
package com.simplemobiletools.commons.interfaces

interface RefreshRecyclerViewListener {
    fun refreshItems()
}
