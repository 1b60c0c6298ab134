/*
 * Builds As234VwMdl for ViewModelProvider by wiring a repository over a JSON asset source and a
 * Room favorites source, then initializing it before returning it; a request for any other class
 * throws IllegalArgumentException.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.content.res.AssetManager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import inspector.marshal.explo.data_as234.src.As234Repository
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234FavsDb
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234JsonDataSource
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234RoomDataSource

class As234VwMdlFactory(private val as234AssetManager:AssetManager,private val as234FavsDb : As234FavsDb):ViewModelProvider.Factory
{ override fun <T: ViewModel> create(modelClass : Class<T>): T
{ if(modelClass.isAssignableFrom(As234VwMdl::class.java))
{ return As234VwMdl().apply {
        // The DAO comes from calling as234Daobj with the literal "strForUniq" on the supplied
        // database.
        as234Repository = As234Repository(As234JsonDataSource(as234AssetManager), As234RoomDataSource(as234FavsDb.as234Daobj("strForUniq")))
        initVwMdlAs234()
    } as T }
    else throw IllegalArgumentException("Unknown ViewModel class") } }
