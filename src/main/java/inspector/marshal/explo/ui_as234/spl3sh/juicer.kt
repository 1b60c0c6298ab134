/*
 * Runs a splash screen with a three-second progress animation while a Play Billing client checks
 * for existing subscriptions. A purchased subscription whose skus contain "easy_peasy" sets
 * CrownMad.crownMad and plug. When the timer ends, plug selects the next screen: appliedart if
 * set, polymer if not. Because the billing result arrives asynchronously, plug is true only if the
 * query answers within the three seconds; a later answer changes nothing. The connection is
 * started before the timer, and onFinish or onDestroy ends it.
 */
package inspector.marshal.explo.ui_as234.spl3sh

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

import inspector.marshal.explo.CrownMad
import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart
import inspector.marshal.explo.databinding.ActvtAs234SplashBinding
import inspector.marshal.explo.ui_as234.polymer

class juicer : AppCompatActivity() {
    lateinit var binding: ActvtAs234SplashBinding
    var plug = false
    lateinit var champion: BillingClient
    private var pbTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the navigation bar while the splash is visible.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        binding = ActvtAs234SplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        champion = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { _, _ -> }
            .build()
        champion.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(two: BillingResult) {
                if (two.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Subscriptions are queried only after setup returns OK. A failed setup leaves
                    // plug false.
                    champion.queryPurchasesAsync(BillingClient.SkuType.SUBS){two,three ->
                        if (two.responseCode == BillingClient.BillingResponseCode.OK)
                            for (purchase in three){
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                                    purchase.skus.contains("easy_peasy")) {
                                    CrownMad.crownMad = true
                                    plug  = true
                                }
                            }
                    }
                }
            }
            // The connection is not retried, so a disconnect also leads to polymer.
            override fun onBillingServiceDisconnected() {}
        })
        pbWorks(this)

    }

    private fun pbWorks(ctx_act: juicer) {
        binding.prBrOnSplash.progress = 0
        // Ticks every 10 ms for 3000 ms, about 300 updates.
        pbTimer = object : CountDownTimer(3000, 10) {
            override fun onTick(millisUntilFinished: Long) {
                // With 1500 ms left, (3000 − 1500) / 3000 = 0.5, so v is 50.
                val v = (100.0 * ((3000 - millisUntilFinished) / 3000f)).toInt()
                binding.prBrOnSplash.progress = 7 + v
                if (binding.mtvPbTextPercentage.text != "$v${R.string.per_cent}")
                    // The label shows v + 1, so at v = 50 it reads "51%".
                    binding.mtvPbTextPercentage.text = v.plus(1).toString() + "%"
            }
            override fun onFinish() {
                champion.endConnection()
                if (plug){
                    val it = Intent(ctx_act, appliedart::class.java)
                    startActivity(it)
                    finish()
                }
                else{
                    val it = Intent(ctx_act, polymer::class.java)
                    startActivity(it)
                    finish()
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Leaving before the timer ends: it launches nothing, and the connection it would end is ended here.
        pbTimer?.cancel()
        champion.endConnection()
        super.onDestroy()
    }
}
