/*
 * Runs the app's paid features, in-app update, review and push handling under Robolectric.
 * Activities are started by class name through start(), which also gives the main looper and
 * background threads time to finish their work; each test then checks views, started intents,
 * toasts or notifications. Billing state comes from BillingClient.ownedPurchases and the key field
 * in Security, and reset() clears both and the BillingClientLifecycle singleton after every test,
 * so no purchase carries over into the next one. The push test also starts a BackendServer, points
 * the app at it and polls it for the token the messaging service sends.
 */
package com.daldania.businesscalendars.calendar.activities

import android.app.Activity
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import backend.BackendServer
import androidx.work.WorkManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.dialogs.IapDialog
import com.daldania.businesscalendars.calendar.dialogs.RateNewDialog
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.iap.BillingClientLifecycle
import com.daldania.businesscalendars.calendar.iap.Security
import com.daldania.businesscalendars.calendar.tap
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration

/** Pro screen, paid state, in-app update and review, and push messages. */
@RunWith(RobolectricTestRunner::class)
class ProTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        BillingClient.ownedPurchases.clear()
        appKey("")
        // Clears the static instance field by reflection, so no BillingClientLifecycle created in
        // this test survives into the next.
        BillingClientLifecycle::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    // The app's billing key, as only test code may set it (Security keeps it package-private).
    private fun appKey(key: String) = Security::class.java.getDeclaredField("base64PublicKey").apply { isAccessible = true }.set(null, key)

    /**
     * Looks the activity up by simple name in the app's activities package and takes it through
     * setup(). It then idles so that posted and background work lands before the test reads any
     * views.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(name: String): Activity = Robolectric.buildActivity(
        Class.forName("${app.packageName}.activities.$name") as Class<Activity>).setup().get().also { idle() }

    /**
     * Runs twenty rounds, each moving the main looper clock on by 100 ms and then sleeping 20 ms.
     * That fires delayed posts covering 2 s of looper time, and the real sleeps give worker
     * threads about 400 ms to post their results back.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    @Test
    fun proScreenListsTheOffersAndAPurchaseAttemptEndsUnpaid() {
        // Adds a package named com.android.vending to the shadow package manager, so the Play
        // Store counts as installed for this test.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        val pro = start("ProActivity")
        // The two offers show their product ids, monthly in text3 and yearly in text10.
        assertEquals("id_monthly_02", pro.findViewById<TextView>(R.id.text3).text.toString())
        assertEquals("id_yearly_02", pro.findViewById<TextView>(R.id.text10).text.toString())
        // Tapping text1 starts a purchase attempt; since nothing is ever bought, the app must
        // still report no in-app purchase afterwards.
        pro.findViewById<View>(R.id.text1).tap()
        idle()
        assertFalse(AdsTestUtils.isInAppPurchase(app))
    }

    @Test
    fun billingReportingPaidTakesTheBannerAway() {
        // Generates a fresh 2048-bit RSA pair. The public half becomes the app key and the private
        // half signs the purchase JSON, so the purchase passes a SHA1withRSA check against that
        // key.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        appKey(Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP))
        // In Play Billing purchase JSON, a purchaseState of 0 means purchased; acknowledged true
        // marks it as already confirmed.
        val json = """{"productIds":["id_yearly_02"],"purchaseState":0,"acknowledged":true,"purchaseToken":"t"}"""
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private); update(json.toByteArray()); Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
        // Checked before any purchase exists, so that the GONE asserted later can only come from
        // the purchase.
        assertEquals(View.VISIBLE, start("ChangeLanguageActivity").findViewById<View>(R.id.i2).visibility)
        // Owned as a subscription. SplashActivity is started next so the paid state is refreshed,
        // and then a new ChangeLanguageActivity is inspected.
        BillingClient.ownedPurchases[BillingClient.SkuType.SUBS] = listOf(Purchase(json, signature))
        start("SplashActivity")
        assertEquals(View.GONE, start("ChangeLanguageActivity").findViewById<View>(R.id.i2).visibility)
    }

    @Test
    fun iapDialogOpensTheProScreenAndIsOfferedTwiceAtMost() {
        val main = start("MainActivity") as MainActivity
        // Counts every IapDialog shown during this test, including dialogs that have since closed.
        val shown = { ShadowDialog.getShownDialogs().count { it is IapDialog } }
        // Shows the dialog, then clicks the first child of its content frame, which must start
        // ProActivity.
        main.showIapDialog()
        (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0).performClick()
        assertEquals(ProActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.showIapDialog()
        main.showIapDialog()
        // Three calls but only two shows, because the dialog is offered at most twice.
        assertEquals(2, shown())
    }

    @Test
    fun theMainScreenAsksPlayForAnUpdateAndSaysWhenItCannot() {
        // Play's own in-app update library, with no Play Store on this host, fails the check.
        start("MainActivity")
        assertEquals("Update failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fiveStarsStartPlaysReviewAndWithoutPlayTheStoreListingOpens() {
        val main = start("MainActivity") as MainActivity
        // ratingDone starts as true, so the false asserted at the end proves that the five-star
        // path reset it.
        main.config.useStoreRating = false
        main.config.ratingDone = true
        RateNewDialog(main).apply {
            show()
            // Sets five stars, then taps the submit view i.
            findViewById<RatingBar>(R.id.Qa).rating = 5f
            findViewById<View>(R.id.i).performClick()
        }
        idle()
        assertEquals("market://details?id=${app.packageName}", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(main.config.ratingDone)
    }

    @Test
    fun pushMessagePostsANotificationThatOpensTheAppItsDataQueuesTheWorkerAndTheTokenReachesTheBackend() {
        // Started before the service, so the token upload has a server to reach.
        val server = BackendServer().start()
        server.pointAt(app)
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName("${app.packageName}.fcm.MyFirebaseMessagingService") as Class<Service>).create().get()
        // The service class is only known by name, so both callbacks are called through
        // reflection.
        service.javaClass.getMethod("onNewToken", String::class.java).invoke(service, "push-token-1")
        // Sends a data message with a sync key plus a notification body; the data must queue
        // exactly one work request tagged with the worker's class name.
        service.javaClass.getMethod("onMessageReceived", RemoteMessage::class.java)
            .invoke(service, RemoteMessage("sender", mapOf("sync" to "1"), "Meeting at 10"))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("${app.packageName}.fcm.MyWorker").get().size)

        val end = System.currentTimeMillis() + 5000
        // Token upload happens off the main thread, so this polls for up to 5 s until the server
        // has recorded a token.
        while (server.tokens.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        server.stop()
        // single() fails if no token arrived and also if more than one was stored.
        assertEquals("push-token-1", server.tokens.values.single())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Unwraps the notification's PendingIntent to the Intent it was built from, which must
        // target MainActivity.
        val opened: Intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals("${app.packageName}.activities.MainActivity", opened.component!!.className)
    }
}
