package inspector.marshal.explo.data_as234

/**
 * T must be non-null; the Nothing error fits any Res3ltAs234<T>.
 */
sealed class Res3ltAs234<out T: Any> {
    data class ItIs234Succ3ss<out T: Any>(val allUpd3t3dModsL3st: T): Res3ltAs234<T>()
    data class As234Err3r(val ept: Exception): Res3ltAs234<Nothing>()
}
