package inspector.marshal.explo.data_as234.src

import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234JsonDataSource
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234RoomDataSource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The mods list with each mod's star from the favourites table. The table's work runs on IO,
 * since Room refuses the main thread.
 */
class As234Repository(
    private val as234JsonDataSource: As234JsonDataSource,
    private val as234RoomDataSource: As234RoomDataSource,
) {

    suspend fun getAllMods(): MutableList<As234Ent> = withContext(Dispatchers.IO) {
        // Every row of the table comes back, so the flag decides.
        val as234favs = as234RoomDataSource.getAllFavEntities().filter { it.isInFavs }.map { it.volgh4t3 }.toSet()
        as234JsonDataSource.getAllMods().onEach { it.isInFavs = it.volgh4t3 in as234favs }
    }

    suspend fun insertEntityToFavs(as234Ent: As234Ent) = withContext(Dispatchers.IO) {
        as234RoomDataSource.insertEntityToDb(as234Ent)
    }

    suspend fun dltByVolgh4t3FromFav(volgh4t3: String): Int = withContext(Dispatchers.IO) {
        as234RoomDataSource.dltByVolgh4t3(volgh4t3)
    }
}
