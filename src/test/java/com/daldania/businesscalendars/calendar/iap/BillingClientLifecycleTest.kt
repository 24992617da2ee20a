/*
 * Checks that BillingClientLifecycle counts a subscription as paid only when its signature
 * verifies against Security.base64PublicKey. queryPurchases puts one purchase into
 * BillingClient.ownedPurchases, starts a connection with create and polls queryCompleted for the
 * answer. After each test, reset clears the purchases, the key and the singleton so the next
 * getInstance builds a new one.
 */
package com.daldania.businesscalendars.calendar.iap

import android.os.Looper
import android.util.Base64
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BillingClientLifecycleTest {
    private val billing = BillingClientLifecycle.getInstance(RuntimeEnvironment.getApplication())
    private val json = """{"productIds":["id_monthly_02"],"purchaseState":0,"acknowledged":false,"purchaseToken":"t1"}"""

    @After
    fun reset() {
        BillingClient.ownedPurchases.clear()
        Security.base64PublicKey = ""
        // The singleton lives in a static field named instance; setting it to null through
        // reflection forces a fresh instance.
        BillingClientLifecycle::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Signs the purchase JSON with SHA1withRSA and returns the signature as unwrapped Base64.
     */
    private fun sign(keys: KeyPair) = Signature.getInstance("SHA1withRSA").run {
        initSign(keys.private)
        update(json.toByteArray())
        Base64.encodeToString(sign(), Base64.NO_WRAP)
    }

    private fun queryPurchases(signature: String): Boolean? {
        BillingClient.ownedPurchases[BillingClient.SkuType.SUBS] = listOf(Purchase(json, signature))
        // Cleared so that a value left from an earlier query is not taken as this query's result.
        billing.queryCompleted.value = null
        billing.create()
        // Waits up to 100 × 20 ms for the result; null means no answer came.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            billing.queryCompleted.value?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun onlyAPurchaseSignedWithTheAppKeyCountsAsPaid() {
        val generator = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }
        val appKeys = generator.generateKeyPair()
        Security.base64PublicKey = Base64.encodeToString(appKeys.public.encoded, Base64.NO_WRAP)

        // Signed with an unrelated key pair, so verification against the app key fails, while the
        // same JSON signed with the app key passes.
        assertEquals(false, queryPurchases(sign(generator.generateKeyPair())))
        assertEquals(true, queryPurchases(sign(appKeys)))
    }
}
