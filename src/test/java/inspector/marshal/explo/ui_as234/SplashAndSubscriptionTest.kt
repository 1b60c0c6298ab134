/*
 * Drives the splash activity juicer and the subscription screen polymer with the BillingClient in
 * this build. That client connects at once and reports only the purchases a test adds to
 * heldPurchases. The tests check the three-second progress, routing on paid state, the price and
 * link text, and both outcomes of the buy button. The base's @Before clears CrownMad.crownMad and
 * the held purchases, so each test starts unpaid.
 */
package inspector.marshal.explo.ui_as234

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import inspector.marshal.explo.As234TestBase
import inspector.marshal.explo.CrownMad
import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart
import inspector.marshal.explo.ui_as234.spl3sh.juicer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashAndSubscriptionTest : As234TestBase() {

    /**
     * Checks that the manifest's launcher is juicer, then starts it with the launch intent, as the
     * system would.
     */
    private fun launchSplash(): juicer {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(juicer::class.java.name, launch.component!!.className)
        return Robolectric.buildActivity(juicer::class.java, launch).setup().get()
    }

    /**
     * launchBillingFlow passes on only held purchases whose skus include the sku asked for.
     * acknowledgePurchase answers OK only for a held token. So this purchase unlocks only if
     * polymer asks for this sku.
     */
    private fun buy() = BillingClient.heldPurchases.add(
        Purchase(arrayListOf("easy_peasy"), Purchase.PurchaseState.PURCHASED, "token-1"))

    @Test
    fun splashRunsThreeSecondsThenOpensTheSubscriptionScreenWhenUnpaid() {
        val splash = launchSplash()
        // At 1500 ms of the 3 s run, progress is mid-range and the splash is still open.
        idle(1500)
        assertTrue(splash.binding.prBrOnSplash.progress in 40..70)
        assertFalse(splash.isFinishing)
        // 1500 + 1600 = 3100 ms, past 3 s. The bar is full, the text reads 100%, polymer is
        // started and the splash finishes.
        idle(1600)
        assertEquals(splash.binding.prBrOnSplash.max, splash.binding.prBrOnSplash.progress)
        assertEquals("100%", splash.binding.mtvPbTextPercentage.text.toString())
        assertEquals(polymer::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertFalse(CrownMad.crownMad)
    }

    @Test
    fun splashOpensTheListWhenTheSubscriptionIsBought() {
        buy()
        val splash = launchSplash()
        // 3100 ms passes the 3 s splash. The held purchase sets crownMad, and the list opens in
        // place of polymer.
        idle(3100)
        assertTrue(CrownMad.crownMad)
        assertEquals(appliedart::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscriptionScreenShowsTheStorePriceWithLinksNotUnderlined() {
        val screen = Robolectric.buildActivity(polymer::class.java).setup().get()
        idle()
        // BillingClient.PRICE is the price reported for every product queried, so this shows the
        // button text comes from the store details.
        assertEquals("CONTINUE for ${BillingClient.PRICE} a week", screen.caramne.text.toString())
        val offer = screen.scrollText.text
        // The offer must carry the store price and not the fixed "$ 30.99".
        assertTrue(offer.contains(BillingClient.PRICE) && !offer.contains("$ 30.99"))
        val links = (offer as Spanned).getSpans(0, offer.length, URLSpan::class.java)
        // Exactly two link spans. Each must clear an underline already set on the paint.
        assertEquals(2, links.size)
        for (link in links) {
            assertTrue(link is polymer.URLSpanNoUnderline)
            val paint = TextPaint().apply { isUnderlineText = true }
            link.updateDrawState(paint)
            assertFalse(paint.isUnderlineText)
        }
    }

    @Test
    fun privacyAndTermsOpenTheirPagesAndCloseOpensTheList() {
        val screen = Robolectric.buildActivity(polymer::class.java).setup().get()
        // Each pair is a button id and the string holding its page address. tap waits 260 ms, so
        // every press clears the debounce.
        for ((button, page) in listOf(R.id.z_pr to R.string.zprvclink, R.id.z_trms to R.string.ztrmslink)) {
            tap(screen.findViewById<TextView>(button))
            val browser = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(Uri.parse(screen.getString(page)), browser.data)
        }
        tap(screen.findViewById(R.id.gway))
        assertEquals(appliedart::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun buyingUnpaidLaunchesTheFlowAndStays() {
        val screen = Robolectric.buildActivity(polymer::class.java).setup().get()
        tap(screen.findViewById(R.id.z_gf))
        // With nothing held, the flow reports an empty list. No activity starts and the screen
        // stays open and unpaid.
        assertNull(shadowOf(screen).nextStartedActivity)
        assertFalse(screen.isFinishing || CrownMad.crownMad)
    }

    @Test
    fun aBoughtPurchaseIsAcknowledgedUnlocksAndOpensTheList() {
        val screen = Robolectric.buildActivity(polymer::class.java).setup().get()
        // Bought after the screen is built, so the purchase arrives through the billing flow, not
        // at startup.
        buy()
        tap(screen.findViewById(R.id.z_gf))
        assertTrue(CrownMad.crownMad)
        assertEquals(appliedart::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
