/*
 * Checks As234Repository against the shipped mods list and the favourites table under Robolectric.
 * The first test shows that a mod is starred only by a table row whose flag is set. The second
 * shows that a delete reports how many table rows it removed.
 */
package inspector.marshal.explo.data_as234.src

import inspector.marshal.explo.As234TestBase
import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234FavsDb
import inspector.marshal.explo.ui_as234.scr33ns.As234VwMdl
import inspector.marshal.explo.ui_as234.scr33ns.As234VwMdlFactory

import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class As234RepositoryTest : As234TestBase() {

    private val app = RuntimeEnvironment.getApplication()

    // Built as appliedart's factory builds it.
    private val repository: As234Repository by lazy {
        // Lazy, so getInstance runs inside the test, after the base's @Before has closed the
        // previous database. A plain initializer would run when the test instance is built, before
        // that reset.
        As234VwMdlFactory(app.assets, As234FavsDb.getInstance(app)).create(As234VwMdl::class.java).as234Repository
    }

    @Test
    fun theListTakesEachStarFromTheTableFlag() = runBlocking {
        // sky_islands has its flag set, so it is starred. forest_animals has a row with the flag
        // off, so it stays unstarred. no_such_mod is not in the shipped list, so it stars nothing
        // and the list stays at 5.
        repository.insertEntityToFavs(As234Ent("sky_islands.mcaddon", true))
        repository.insertEntityToFavs(As234Ent("forest_animals.mcaddon", false))
        repository.insertEntityToFavs(As234Ent("no_such_mod.mcaddon", true))
        val mods = repository.getAllMods()
        assertEquals(5, mods.size)
        assertEquals(listOf("sky_islands.mcaddon"), mods.filter { it.isInFavs }.map { it.volgh4t3 })
        // Index 2 is Sky Islands, the shipped order that ModListTest also expects.
        assertEquals("Sky Islands", mods[2].volgh4d4)
    }

    @Test
    fun deletingAModThatIsNoFavouriteChangesNothing() = runBlocking {
        repository.insertEntityToFavs(As234Ent("castle_keep.mcaddon", true))
        // A mod never stored matches no row, so 0 comes back and the stored favourite stays.
        assertEquals(0, repository.dltByVolgh4t3FromFav("night_lights.mcaddon"))
        assertEquals(listOf("castle_keep.mcaddon"), favsInTable())
        assertEquals(1, repository.dltByVolgh4t3FromFav("castle_keep.mcaddon"))
        assertEquals(emptyList<String>(), favsInTable())
    }
}
