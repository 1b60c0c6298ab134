/*
 * Drives appliedart's two-page mod list: the shipped titles, the lock overlay for unpaid users,
 * the star that sets and clears favourites, the tap debounce, favourites kept across a restart and
 * a recreate, and the detail screen. Table writes run on IO, so checks of the table or the
 * favourites page use waitUntil rather than a single idle.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import inspector.marshal.explo.As234TestBase
import inspector.marshal.explo.CrownMad
import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart
import inspector.marshal.explo.ui_as234.polymer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ModListTest : As234TestBase() {

    private fun title(row: View) = row.findViewById<TextView>(R.id.rv_item_title_txt).text.toString()
    /**
     * A row counts as locked when its lccc view is visible.
     */
    private fun locked(row: View) = row.findViewById<View>(R.id.lccc).visibility == View.VISIBLE
    private fun star(row: View) = row.findViewById<View>(R.id.rv_item_star)
    /**
     * The drawable resource the background came from tells a checked star from an unchecked one.
     */
    private fun drawn(view: View) = shadowOf(view.background).createdFromResId

    @Test
    fun theListShowsTheShippedModsWithOnlyTheFirstOpen() {
        openList()
        val rows = rows(0)
        assertEquals(listOf("Castle Keep", "Forest Animals", "Sky Islands", "Mining Tools", "Night Lights"), rows.map { title(it) })
        // Unpaid, only the first row is open.
        assertEquals(listOf(false, true, true, true, true), rows.map { locked(it) })
        assertEquals(listOf("All mods", "Favourites"), (0..1).map {
            list.findViewById<TabLayout>(R.id.tb_as234).getTabAt(it)!!.text.toString() })
    }

    @Test
    fun aSubscriberSeesNoLock() {
        // Set before the list is built, so every row is drawn as a subscriber's.
        CrownMad.crownMad = true
        openList()
        assertTrue(rows(0).none { locked(it) })
    }

    @Test
    fun theStarOnTheOpenRowSetsAndClearsTheFavourite() {
        openList()
        tap(star(rows(0)[0]))
        // The table write comes first, then the favourites page reloads. Both are awaited.
        waitUntil { favsInTable() == listOf("castle_keep.mcaddon") }
        waitUntil { rows(1).map { title(it) } == listOf("Castle Keep") }
        assertEquals(R.drawable.arts3m_st3r_ch3cked, drawn(star(rows(0)[0])))
        tap(star(rows(0)[0]))
        waitUntil { favsInTable().isEmpty() }
        waitUntil { rows(1).isEmpty() }
        assertEquals(R.drawable.arts3m_st3r_unch3ckd, drawn(star(rows(0)[0])))
    }

    @Test
    fun theStarOnALockedRowDoesNothing() {
        openList()
        tap(star(rows(0)[1]))
        // Gives any write time to happen before checking that none did.
        Thread.sleep(100)
        idle()
        assertTrue(favsInTable().isEmpty())
    }

    @Test
    fun aSecondTapWithin250msIsIgnored() {
        openList()
        val star = star(rows(0)[0])
        tap(star)
        // Fires at once after a tap, inside the 250 ms debounce. If it counted, the second toggle
        // would clear the favourite and the final check would fail.
        star.performClick()
        waitUntil { favsInTable() == listOf("castle_keep.mcaddon") }
        Thread.sleep(100)
        idle()
        assertEquals(listOf("castle_keep.mcaddon"), favsInTable())
    }

    @Test
    fun favouritesStayAfterTheAppIsStartedAgain() {
        openList()
        tap(star(rows(0)[0]))
        waitUntil { favsInTable().isNotEmpty() }
        list.finish()
        // Closing the database as a process end would makes the new list read favourites back from
        // storage.
        closeDb()
        openList()
        waitUntil { rows(1).map { title(it) } == listOf("Castle Keep") }
    }

    @Test
    fun bothPagesComeBackWhenTheSystemMakesTheListAgain() {
        val controller = Robolectric.buildActivity(appliedart::class.java).setup()
        list = controller.get()
        waitUntil { rows(0).size == 5 }
        tap(star(rows(0)[0]))
        waitUntil { rows(1).map { title(it) } == listOf("Castle Keep") }
        // recreate rebuilds the activity as the system would. Both pages must come back, including
        // the favourite.
        list = controller.recreate().get()
        waitUntil { rows(0).size == 5 }
        waitUntil { rows(1).map { title(it) } == listOf("Castle Keep") }
    }

    @Test
    fun aLockedRowOpensTheSubscriptionScreenAndClosesTheList() {
        openList()
        // Row 2 is locked. Tapping it opens polymer and finishes the list.
        tap(rows(0)[2])
        assertEquals(polymer::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertTrue(list.isFinishing)
    }

    @Test
    fun theOpenRowShowsItsDetailAndBackReturnsToTheList() {
        openList()
        tap(rows(0)[0])
        val detail = list.findViewById<View>(R.id.mtv_dtld_title)
        assertEquals("Castle Keep", (detail as TextView).text.toString())
        assertEquals("A walled keep with four towers, a gate and a well in the yard.",
            list.findViewById<TextView>(R.id.mtv_dtld_dscrptn).text.toString())
        tap(list.findViewById(R.id.siv_dtld_star))
        waitUntil { favsInTable() == listOf("castle_keep.mcaddon") }
        // The detail screen's star uses its own drawable, not the list's checked star.
        waitUntil { drawn(list.findViewById(R.id.siv_dtld_star)) == R.drawable.as234_st3r_str3ke }
        tap(list.findViewById(R.id.siv_dtld_on_back))
        waitUntil { rows(0).size == 5 }
        // Back returns to the list, and the favourites page shows the star set on the detail
        // screen.
        waitUntil { rows(1).map { title(it) } == listOf("Castle Keep") }
    }
}
