package inspector.marshal.explo.data_as234.src.l3cal_on_dev

import inspector.marshal.explo.data_as234.As234Ent

/**
 * The favourites table. As234EntDao_Impl holds the SQL.
 */
interface As234EntDao {

    fun ins3rtEnt3tyToDb(volEnt: As234Ent)

    fun dltByVolgh4t3(volName: String): Int

    fun getAllFavEnt3ts(): List<As234Ent>
}
