package inspector.marshal.explo.data_as234.src.l3cal_on_dev

import android.content.res.AssetManager

import inspector.marshal.explo.data_as234.As234Ent

import org.json.JSONArray

/**
 * The mods list shipped in assets/as234mods.json, one As234Ent per mod, none of them a favourite.
 */
class As234JsonDataSource(private val as234AssetManager: AssetManager) {

    fun getAllMods(): MutableList<As234Ent> {
        val as234json = JSONArray(as234AssetManager.open("as234mods.json").bufferedReader().use { it.readText() })
        return MutableList(as234json.length()) { i ->
            with(as234json.getJSONObject(i)) {
                As234Ent(getString("volgh4t3"), false, false, getString("volgh4d4"), getString("volgh4i1"), getString("volgh4f2"))
            }
        }
    }
}
