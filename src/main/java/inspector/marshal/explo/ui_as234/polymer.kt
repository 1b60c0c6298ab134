/*
 * Shows a subscription paywall with a looping background video, privacy and terms links, a close
 * button and a buy button for the "easy_peasy" subscription. onCreate wires the views and
 * listeners, then builds the BillingClient with a purchase listener and starts its connection.
 * Once setup succeeds, it queries the subscription details, stores them in zs and writes the store
 * price into both texts. The buy button works only after zs has been filled by that query. A
 * purchased and acknowledged subscription sets CrownMad.crownMad to true and moves on to
 * appliedart.
 */
package inspector.marshal.explo.ui_as234

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

import inspector.marshal.explo.CrownMad
import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifImageView

class polymer: AppCompatActivity() {

    private lateinit var billingVideoView: VideoView
    private lateinit var buyButton: GifImageView
    private lateinit var privacyButton: TextView
    private lateinit var termsButton: TextView
    lateinit var scrollText: TextView
    lateinit var caramne: TextView
    private lateinit var closeButton: ImageView

    /**
     * Holds the details for "easy_peasy" once the SKU query returns OK. It stays null until then,
     * and the buy button checks it before launching the flow.
     */
    private var zs: SkuDetails? = null

    /**
     * Assigned near the end of onCreate. Every listener that touches it can only fire after
     * onCreate has returned, so it is always initialized by then.
     */
    private lateinit var advance: BillingClient


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zero)

        billingVideoView = findViewById(R.id.zero_videoview)
        buyButton = findViewById(R.id.z_gf)
        privacyButton = findViewById(R.id.z_pr)
        termsButton = findViewById(R.id.z_trms)
        scrollText = findViewById(R.id.scrrrrrrrr)
        caramne = findViewById(R.id.caramne)
        closeButton = findViewById(R.id.gway)

        // Closes the billing connection before leaving, so the client does not outlive this
        // screen.
        closeButton.setOnClickListener {
            advance.endConnection()

            startActivity(Intent(this, appliedart::class.java))
            finish()
        }

        // Turns the URLs, email addresses and phone numbers found in the text into URLSpans, which
        // the loop below then replaces.
        Linkify.addLinks(scrollText, Linkify.ALL)

        // Swap the generated link spans for ones drawn without an underline
        val spannable = SpannableString(scrollText.text)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            // Each replacement keeps the original span's start and end and its URL, so the links
            // stay clickable.
            spannable.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
        }
        scrollText.text = spannable

        // Builds an android.resource URI from the package name and the raw resource id to play the
        // bundled video.
        billingVideoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.upcomingcont))

        billingVideoView.setOnPreparedListener { mp ->
            mp.isLooping = true
            mp.start()
        }

        privacyButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.zprvclink)))
            startActivity(browserIntent)
        }

        termsButton.setOnClickListener {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.ztrmslink)))
            startActivity(browserIntent)
        }

        buyButton.setOnClickListener {
            // Tapping before the SKU query completes, or when it failed, only shows this toast.
            if (zs == null) {
                Toast.makeText(this, "No sku", Toast.LENGTH_SHORT).show()
            } else {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(zs!!)
                    .build()
                // The result of the flow comes back through the purchase listener set on the
                // client below, not here.
                advance.launchBillingFlow(this, flowParams)
            }
        }

        advance = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
                val code = billingResult.responseCode
                // Cancelled or failed flows, and a null list, are ignored without any message to
                // the user.
                if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (purchase in purchases) {
                        // A pending purchase is allowed by enablePendingPurchases but is skipped
                        // here, so it is neither acknowledged nor granted.
                        if (purchase.skus.contains("easy_peasy") && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val ack = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.purchaseToken)
                                .build()
                            // Access is granted only inside this callback when acknowledgement
                            // returns OK. A failed acknowledgement leaves the user on this screen.
                            advance.acknowledgePurchase(ack) { billingResult2 ->
                                if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK) {

                                    advance.endConnection()

                                    // Set before starting appliedart, so the next screen already
                                    // sees the unlocked state.
                                    CrownMad.crownMad = true
                                    startActivity(Intent(this, appliedart::class.java))
                                    finish()
                                }
                            }
                        }
                    }
                }
            }
            .build()

        // Connecting is asynchronous. The SKU query can only run once setup reports OK.
        advance.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                // Nothing reconnects after a disconnect, so zs keeps whatever value it had.
                Log.e("logs", "disconnect")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val code = billingResult.responseCode
                if (code == BillingClient.BillingResponseCode.OK) {
                    val params = SkuDetailsParams.newBuilder()
                        .setType(BillingClient.SkuType.SUBS)
                        .setSkusList(listOf("easy_peasy"))
                        .build()
                    advance.querySkuDetailsAsync(params) { billingResult2, skuDetailsList ->
                        if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                            for (skuDetails in skuDetailsList) {
                                // Only the requested id is taken. If it is missing from the list,
                                // zs stays null.
                                if (skuDetails.sku == "easy_peasy") {
                                    zs = skuDetails

                                    lifecycleScope.launch {
                                        // The query callback may run off the main thread, and
                                        // views must be changed on the main thread. The coroutine
                                        // is tied to the activity lifecycle.
                                        withContext(Dispatchers.Main) {
                                            // Put the store price in place of the placeholder price in the texts
                                            caramne.text = caramne.text.replace("\\$ 30.99".toRegex(), Regex.escapeReplacement(skuDetails.price))
                                            // Unlike the regex replace above, which escapes the
                                            // dollar sign in the pattern and in the price, this is
                                            // a literal replace. The text is reloaded from the
                                            // resource, so the earlier spans are lost and must be
                                            // rebuilt below.
                                            scrollText.text = getString(R.string.z_txt).replace("$ 30.99", skuDetails.price)
                                            // Linkify and the span swap are repeated because
                                            // setting new text dropped the spans made in onCreate.
                                            Linkify.addLinks(scrollText, Linkify.ALL)
                                            val spannable = SpannableString(scrollText.text)
                                            for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
                                                val start = spannable.getSpanStart(span)
                                                val end = spannable.getSpanEnd(span)
                                                spannable.removeSpan(span)
                                                spannable.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
                                            }
                                            scrollText.text = spannable
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

    }

    /**
     * A URLSpan that keeps the link colour and click handling but is drawn without an underline.
     */
    class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after the super call, because URLSpan's own updateDrawState turns the underline
            // on.
            ds.isUnderlineText = false
        }
    }

}
