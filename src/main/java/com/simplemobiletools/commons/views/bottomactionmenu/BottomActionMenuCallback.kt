/*
 * Declares an empty interface; implementing it adds no methods.
 */
package com.simplemobiletools.commons.views.bottomactionmenu

interface BottomActionMenuCallback
