/*
 * Shows a subscription screen offering a monthly and a yearly plan. It fills in titles and prices
 * from BillingViewModel LiveData and buys whichever plan is selected. onCreate first checks
 * billing support, then binds the layout, attaches the application's BillingClientLifecycle,
 * creates the view model, wires the clicks and starts observing. selectedPeriod links the plan
 * cards to startPurchase. Once the entitlement list is non-empty, the purchase is saved in config
 * and AdsTestUtils and the process restarts from SplashActivity.
 */
package com.daldania.businesscalendars.calendar.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.icu.text.DecimalFormat
import android.icu.text.NumberFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.core.adslib.sdk.nonecopy.AdsTestUtils
import com.qonversion.android.sdk.Qonversion
import com.daldania.businesscalendars.calendar.App
import com.daldania.businesscalendars.calendar.R
import com.daldania.businesscalendars.calendar.databinding.ActivityProBinding
import com.daldania.businesscalendars.calendar.extensions.config
import com.daldania.businesscalendars.calendar.extensions.hasBillingSupport
import com.daldania.businesscalendars.calendar.extensions.isBillingUnavailable
import com.daldania.businesscalendars.calendar.extensions.logEvent
import com.daldania.businesscalendars.calendar.helpers.LocaleHelper
import com.daldania.businesscalendars.calendar.iap.BillingClientLifecycle
import com.daldania.businesscalendars.calendar.iap.BillingViewModel
import java.util.Locale

class ProActivity : SimpleActivity() {
    private lateinit var binding: ActivityProBinding

    private lateinit var billingLifecycle: BillingClientLifecycle
    private lateinit var billingViewModel: BillingViewModel
    /**
     * This is an index into billingLifecycle.getAllSkus(). The monthly card sets 0 and the yearly
     * card sets 1, and the default of 1 matches the yearly card that onCreate selects first.
     */
    private var selectedPeriod = 1

    private fun startPurchase() {
        logEvent("PRO_BUY_" + if (selectedPeriod == 0) "MONTH" else "YEAR")
        // The SKU is picked by position, so the order of getAllSkus() must match the 0 and 1 that
        // the cards assign.
        billingViewModel.purchaseSku(this, billingLifecycle.getAllSkus()[selectedPeriod])
    }

    private fun getSavingsText(priceYear: Long, priceMonth: Long): String {
        // priceYear arrives already divided by 12, so this is the percent saved per month, and
        // Long division truncates. For example, 5,000,000 and 9,990,000 micros give 500,000,000 /
        // 9,990,000 = 50, so "50%". priceMonth must be non-zero, because Long division by zero
        // throws ArithmeticException.
        val ans = 100 - (priceYear * 100 / priceMonth)
        return getString(R.string.n0, "$ans%")
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun observeBilling() {
        // The yearly title, amount and price text are nested, so text9 is only filled once all
        // three have arrived. Until then text10 shows title/y1.
        billingViewModel.getSkuTitle("id_yearly_02")
            .observe(this) { titleYear ->
                binding.text10.text = String.format("%s/%s", titleYear, getString(R.string.y1))
                billingViewModel.getPriceAmountMicros("id_yearly_02")
                    .observe(this) { priceAmountMicrosYear ->
                        billingViewModel.getPriceText("id_yearly_02")
                            .observe(this) { priceCurrencyCodeYear ->
                                // yearly price in micros to a price per month
                                val monthPrice = priceAmountMicrosYear / 1.2E7f
                                var formattedMonthPrice = ""
                                // android.icu needs API 24 (N), so older devices fall back to
                                // String.format with one decimal. For example, 60,000,000 micros /
                                // 1.2E7 = 5.0 shows as "5.00" here but "5.0" there.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    val df = NumberFormat.getNumberInstance(Locale.getDefault()) as DecimalFormat
                                    // In ICU the last group has three digits and earlier groups
                                    // have two, and two decimals are always shown, so 1234567.5
                                    // becomes 12,34,567.50 in an English locale.
                                    df.applyPattern("#,##,##,##,###.00")
                                    formattedMonthPrice = df.format(monthPrice)
                                } else {
                                    formattedMonthPrice = String.format("%.01f", monthPrice)
                                }

                                // text9 ends up as the currency symbol, a space, the monthly
                                // price, a slash and the B0 string, all inside parentheses.
                                val symbol = LocaleHelper.getCurrencySymbol(priceCurrencyCodeYear)
                                val newPrice = "$symbol $formattedMonthPrice"
                                // The per-month price now lives in text9, so text10 drops the /y1
                                // suffix.
                                binding.text10.text = titleYear
                                binding.text9.text = "(" + String.format(
                                    Locale.getDefault(), "%s/%s",
                                    newPrice, getString(R.string.B0)
                                ) + ")"
                            }
                    }
            }

        // The yearly micros are divided by 12 first, so getSavingsText compares two per-month
        // amounts.
        billingViewModel.getPriceAmountMicros("id_yearly_02")
            .observe(this) { priceAmountMicrosYear ->
                billingViewModel.getPriceAmountMicros("id_monthly_02")
                    .observe(this) { priceAmountMicrosMonth ->
                        binding.text7.text =
                            getSavingsText(
                                priceAmountMicrosYear / 12,
                                priceAmountMicrosMonth
                            )
                    }
            }

        billingViewModel.getSkuTitle("id_monthly_02")
            .observe(
                this@ProActivity
            ) { title -> binding.text3.text = title }

        // Any non-empty entitlement list counts as a purchase. The AdsTestUtils flag set below
        // makes later emissions skip this block, so the restart runs once.
        billingViewModel.getEntitlementSkus()
            .observe(this@ProActivity) { entitlements ->
                if (entitlements != null && entitlements.size > 0) {
                    if (!AdsTestUtils.isInAppPurchase(this)) {
                        Qonversion.getSharedInstance().syncPurchases()
                        AdsTestUtils.setInAppPurchase(this@ProActivity, true)
                        config(this@ProActivity).isProPurchased = true
                        config(this@ProActivity).purchaseToken = entitlements[0]
                        restartApp()
                    }
                }
            }
    }

    /**
     * Starts SplashActivity in a new task with the old task cleared, then ends the process with
     * exit(0), so no in-memory state from before the purchase carries over.
     */
    private fun restartApp() {
        val i = Intent(this, SplashActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(i)
        Runtime.getRuntime().exit(0)
    }

    private fun openSubscriptionSettings() {
        if (isBillingUnavailable(this)) {
            return
        }

        val sku = config(this).purchasedSku
        // A null or empty saved SKU opens the general subscriptions page. Otherwise the link names
        // the SKU and this package.
        val url = if (TextUtils.isEmpty(sku)) {
            "https://play.google.com/store/account/subscriptions"
        } else {
            String.format(
                "https://play.google.com/store/account/subscriptions?sku=%s&package=%s",
                sku, packageName
            )
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * id is the view id of the tapped card. Any other id deselects both cards and gives every text
     * its unselected colour.
     */
    private fun updatePlanSelection(id: Int) {
        binding.image2.isSelected = id == binding.constraintLayout1.id
        binding.image3.isSelected = id == binding.constraintLayout2.id

        // The monthly texts (text4, text3, text2) take their selected colours only when the
        // monthly card is chosen, and the yearly texts below mirror this.
        binding.text4.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout1.id) R.color.Q else R.color.U))
        binding.text3.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout1.id) R.color.h else R.color.U))
        binding.text2.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout1.id) R.color.Q else R.color.D))

        binding.text8.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout2.id) R.color.Q else R.color.U))
        binding.text10.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout2.id) R.color.h else R.color.U))
        binding.text9.setTextColor(ContextCompat.getColor(
            this@ProActivity,
            if (id == binding.constraintLayout2.id) R.color.j else R.color.D))
    }

    private fun setupClickListeners() {
        binding.image1.setOnClickListener { onBackPressed() }

        binding.constraintLayout1.setOnClickListener {
            updatePlanSelection(binding.constraintLayout1.id)
            selectedPeriod = 0
            logEvent("PRO_MONTH")
        }

        binding.constraintLayout2.setOnClickListener {
            updatePlanSelection(binding.constraintLayout2.id)
            selectedPeriod = 1
            logEvent("PRO_YEAR")
        }

        binding.text5.setOnClickListener { openSubscriptionSettings() }
        // Buys the plan selectedPeriod holds, which is the yearly one unless the monthly card was
        // tapped.
        binding.text1.setOnClickListener { startPurchase() }
    }

    override fun onBackPressed() {
        logEvent("PRO_BACK")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the Play Store there is no billing: the screen closes before any setup.
        if (!hasBillingSupport(this)) {
            Toast.makeText(this, getString(R.string.q), Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        logEvent("PRO_ACTIVITY")
        binding = ActivityProBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        billingLifecycle = (application as App).billingLifecycle
        // Registers the application-wide BillingClientLifecycle as an observer of this activity's
        // lifecycle, before the view model and its observers are set up.
        lifecycle.addObserver(billingLifecycle)

        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

        setupClickListeners()
        observeBilling()

        // The initial selection matches the default selectedPeriod of 1.
        updatePlanSelection(binding.constraintLayout2.id)
    }
}
