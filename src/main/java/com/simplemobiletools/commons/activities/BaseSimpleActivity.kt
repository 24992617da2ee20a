package com.simplemobiletools.commons.activities

import android.content.pm.PackageManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.simplemobiletools.commons.extensions.getContrastColor
import com.simplemobiletools.commons.extensions.getPermissionString
import com.simplemobiletools.commons.extensions.getThemeColor
import com.simplemobiletools.commons.extensions.hasPermission

/**
 * Base of the app's screens: asks for permissions by id and colours the system bars after the theme.
 */
open class BaseSimpleActivity : AppCompatActivity() {
    var actionOnPermission: ((granted: Boolean) -> Unit)? = null
    var isAskingPermissions = false

    private val GENERIC_PERM_HANDLER = 100

    /**
     * Calls back at once when the permission is held, otherwise after the user answers the request.
     */
    fun handlePermission(permissionId: Int, callback: (granted: Boolean) -> Unit) {
        actionOnPermission = null
        if (hasPermission(permissionId)) {
            callback(true)
        } else {
            isAskingPermissions = true
            actionOnPermission = callback
            ActivityCompat.requestPermissions(this, arrayOf(getPermissionString(permissionId)), GENERIC_PERM_HANDLER)
        }
    }

    fun v(permissionId: Int, callback: (granted: Boolean) -> Unit) = handlePermission(permissionId, callback)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isAskingPermissions = false
        if (requestCode == GENERIC_PERM_HANDLER && grantResults.isNotEmpty()) {
            actionOnPermission?.invoke(grantResults[0] == PackageManager.PERMISSION_GRANTED)
            actionOnPermission = null
        }
    }

    /**
     * Gives the status bar the theme's dark primary colour, with dark icons when that colour is light.
     */
    fun C() {
        val statusBarColor = getThemeColor(androidx.appcompat.R.attr.colorPrimaryDark)
        window.statusBarColor = statusBarColor
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility = if (statusBarColor.getContrastColor() == android.graphics.Color.BLACK) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
