/*
 * Holds the screen's list of As234Ent in LiveData and keeps its favourite flags in step with the
 * repository. as234Repository must be assigned before any method runs. initVwMdlAs234 fills the
 * list on the IO dispatcher, while the save and delete methods change the matching entry in place
 * and repost the same list so observers redraw.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.data_as234.src.As234Repository

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class As234VwMdl : ViewModel() {

    lateinit var as234Repository: As234Repository
    val as234mods: MutableLiveData<MutableList<As234Ent>> by lazy { MutableLiveData<MutableList<As234Ent>>() }

    fun initVwMdlAs234(){
        Log.d("Vwmdl", "initVwMdlAs234()")
        viewModelScope.launch (Dispatchers.IO + CoroutineExceptionHandler { _, exception -> exception.printStackTrace() }){
            try {
                Log.d("Vwmdl", "viewModelScope.launch()")
                val as234mds = as234Repository.getAllMods()
                as234mods.postValue(as234mds)
            }catch (e:Exception){ e.printStackTrace() }
        }
    }

    fun saveAs234EntToFav(as234Ent: As234Ent) {
        Log.d("Vwmdl", "saveAs234EntToFav()")
        viewModelScope.launch {
            Log.d("Vwmdl", "viewModelScope.launch()")
            try {
                // If the list has not loaded yet or holds no entry with this volgh4t3, the null
                // assertion throws, and the catch then skips the repository insert as well.
                as234mods.value!!.find { it.volgh4t3 == as234Ent.volgh4t3 }!!.isInFavs = true
                as234mods.postValue(as234mods.value)
                as234Repository.insertEntityToFavs(as234Ent)
                Log.d("FrgmntAs234MdsVwMdl", "saveAs234EntToFav()")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dltByVolgh4t3FromFav(volgh4t3 : String) {
        viewModelScope.launch {
            try {
                val deleted = as234Repository.dltByVolgh4t3FromFav(volgh4t3)
                // The in-memory list changes only when the repository reports exactly one removed
                // row; a result of zero leaves the entry's flag untouched.
                if (deleted==1){
                    as234mods.value!!.find {
                        it.volgh4t3 == volgh4t3
                    }!!.isInFavs = false
                    as234mods.postValue(as234mods.value)
                    Log.d("FrgmntAs234MdsVwMdl", "deleteModFromFav()")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
