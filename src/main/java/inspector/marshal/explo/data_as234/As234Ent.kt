/*
 * Data class for an entry with two favourite flags and four strings; the short constructor fills
 * defaults.
 */
package inspector.marshal.explo.data_as234

data class As234Ent(

    val volgh4t3: String,
    var isInFavs: Boolean,
    var starChangedInAll: Boolean,
    val volgh4d4: String,
    val volgh4i1: String,
    val volgh4f2: String,
) {
    constructor(volgh4t3: String, isInFavs: Boolean) :
            this(volgh4t3, isInFavs, false, "", "", "")
}
