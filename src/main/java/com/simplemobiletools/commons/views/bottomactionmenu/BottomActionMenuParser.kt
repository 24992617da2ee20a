/*
 * Declares a class with an empty companion object and no other members.
 */
package com.simplemobiletools.commons.views.bottomactionmenu

class BottomActionMenuParser {
    companion object {

    }
}
