package inspector.marshal.explo

import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.BillingClient
import com.bumptech.glide.Glide

import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234FavsDb

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.time.Duration

/**
 * What every test shares: a new process's state before each test (unpaid, no database open) and
 * the ways a person waits and taps.
 */
abstract class As234TestBase {

    lateinit var list: appliedart

    @Before
    fun newProcess() {
        CrownMad.crownMad = false
        BillingClient.heldPurchases.clear()
        closeDb()
    }

    @After
    fun endProcess() {
        closeDb()
        Glide.tearDown()
    }

    /** Closes the shared database as a process end would, so the next getInstance opens it anew. */
    fun closeDb() {
        val field = As234FavsDb::class.java.getDeclaredField("as234Instance").apply { isAccessible = true }
        (field.get(null) as As234FavsDb?)?.close()
        field.set(null, null)
    }

    /** The mods that the favourites table holds as favourite. */
    fun favsInTable() = runBlocking {
        withContext(Dispatchers.IO) {
            As234FavsDb.getInstance(RuntimeEnvironment.getApplication()).as234Daobj("strForUniq").getAllFavEntities()
                .filter { it.isInFavs }.map { it.volgh4t3 }
        }
    }

    fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until the condition holds, while the database works on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not reached")
    }

    /** The list as appliedart starts it, once its rows are there. */
    fun openList() {
        list = Robolectric.buildActivity(appliedart::class.java).setup().get()
        waitUntil { rows(0).size == 5 }
    }

    /** The rows that page (0 all, 1 favourites) shows. */
    fun rows(page: Int): List<View> {
        val pager = list.findViewById<ViewPager2?>(R.id.vw_pgr_as234) ?: return emptyList()
        if (pager.currentItem != page) pager.setCurrentItem(page, false)
        idle()
        val rv = list.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.findFragmentByTag("f$page")?.view?.findViewById<RecyclerView>(R.id.rv_as234mods)
            ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** A tap after the debounce interval of the last one. */
    fun tap(view: View) {
        Thread.sleep(260)
        view.performClick()
        idle()
    }
}
