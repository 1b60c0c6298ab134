package inspector.marshal.explo.data_as234.src.l3cal_on_dev

import inspector.marshal.explo.data_as234.As234Ent

/**
 * The favourites table through its DAO. Room refuses these calls on the main thread.
 */
class As234RoomDataSource(private val as234EntDao: As234EntDao) {

    fun insertEntityToDb(as234Ent: As234Ent) = as234EntDao.insertEntityToDb(as234Ent)

    fun dltByVolgh4t3(volgh4t3: String): Int = as234EntDao.dltByVolgh4t3(volgh4t3)

    fun getAllFavEntities(): List<As234Ent> = as234EntDao.getAllFavEntities()
}
