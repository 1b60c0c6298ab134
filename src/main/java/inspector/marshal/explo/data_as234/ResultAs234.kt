package inspector.marshal.explo.data_as234

/**
 * T must be non-null; the Nothing error fits any ResultAs234<T>.
 */
sealed class ResultAs234<out T: Any> {
    data class ItIs234Success<out T: Any>(val allUpdatedModsList: T): ResultAs234<T>()
    data class As234Error(val ept: Exception): ResultAs234<Nothing>()
}
