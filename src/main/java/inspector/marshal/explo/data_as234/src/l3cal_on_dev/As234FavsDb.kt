package inspector.marshal.explo.data_as234.src.l3cal_on_dev

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Room finds As234FavsDb_Impl beside this class by its name.
 */
abstract class As234FavsDb : RoomDatabase() {

    abstract fun as234Daobj(anotherStrForUniq: Any): As234EntDao

    companion object {
        @Volatile
        private var as234Instance: As234FavsDb? = null

        // One instance for the whole process, built on the first call.
        fun getInstance(ctx: Context): As234FavsDb = as234Instance ?: synchronized(this) {
            as234Instance ?: Room.databaseBuilder(ctx.applicationContext, As234FavsDb::class.java, "as234_favs_db")
                .build().also { as234Instance = it }
        }
    }
}
