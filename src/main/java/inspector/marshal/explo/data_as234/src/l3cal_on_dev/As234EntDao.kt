package inspector.marshal.explo.data_as234.src.l3cal_on_dev

import inspector.marshal.explo.data_as234.As234Ent

/**
 * The favourites table. As234EntDao_Impl holds the SQL.
 */
interface As234EntDao {

    fun insertEntityToDb(volEnt: As234Ent)

    fun dltByVolgh4t3(volName: String): Int

    fun getAllFavEntities(): List<As234Ent>
}
