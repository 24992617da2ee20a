/*
 * Checks the permission flow for id 5 on BaseSimpleActivity. The test expects READ_CONTACTS to be
 * requested, a denial to reach the callback as false, and a later call to give true once the
 * permission is granted.
 */
package com.simplemobiletools.commons.activities

import android.Manifest
import android.content.pm.PackageManager
import com.simplemobiletools.commons.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseSimpleActivityTest {
    @Test
    fun permissionByIdIsRequestedAndTheAnswerReachesTheCallback() {
        val activity = Robolectric.buildActivity(BaseSimpleActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val answers = ArrayList<Boolean>()

        activity.v(5) { answers.add(it) }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        // Answers the recorded request with its own code and permissions, carrying a denial.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The permission is already granted, so this callback is expected to receive true.
        activity.handlePermission(5) { answers.add(it) }
        assertEquals(listOf(false, true), answers)
    }
}
