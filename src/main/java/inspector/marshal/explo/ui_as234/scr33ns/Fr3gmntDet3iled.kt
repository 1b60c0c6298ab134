/*
 * Shows one entry, picked by the "as234modID" argument, from the activity-scoped As234VwMdl. It
 * lets the user toggle the entry's favorite status, copy its asset file out, and pass that file to
 * the game app. The download button's text holds the state: the download label exports the file
 * and shows DOWNLOADING for two seconds, and the install label opens the file. Storage permission
 * is checked on each press, and the permission result resumes the same text-driven branch.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.Manifest
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionInflater

import com.bumptech.glide.Glide

import inspector.marshal.explo.R
import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.data_as234.src.l3cal_on_dev.As234FavsDb
import inspector.marshal.explo.databinding.FrgmntAs234DeatiledBinding
import inspector.marshal.explo.setOnDelayClcklistnr

import java.io.File
import java.io.FileOutputStream

class Fr3gmntDet3iled:Fragment()
{ private lateinit var as234ModId:String;private var as234_binding:FrgmntAs234DeatiledBinding?=null;private val binding get() = as234_binding!!;private lateinit var as234VwMdl:As234VwMdl
    private lateinit var as234mod : As234Ent

    override fun onCreate(savedInstanceState:Bundle?)
    { super.onCreate(savedInstanceState);enterTransition =TransitionInflater.from(requireContext()).inflateTransition(R.transition.as234_fade_in)}

    override fun onCreateView
    (inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View?
    {as234ModId = arguments ?. getString("as234modID").toString();as234_binding = FrgmntAs234DeatiledBinding.inflate(layoutInflater)
    // instantiate class As234VwMdl by Factory
    as234VwMdl = ViewModelProvider(requireActivity(), As234VwMdlFactory(requireContext().assets, As234FavsDb.getInstance(requireContext()))).get(As234VwMdl::class.java)
    // Requires as234mods to already hold an entry whose volgh4t3 equals the argument id; this
    // snapshot is taken once and used by every handler below.
    as234mod = as234VwMdl.as234mods.value!! . firstOrNull{ it.volgh4t3 == as234ModId  }!!
    // Observer
    as234VwMdl.as234mods.observe(viewLifecycleOwner) {
        // Runs on each emission of as234mods while the view lives, choosing the star background
        // from the captured entry's isInFavs flag.
        if(as234mod.isInFavs) binding.sivDtldStar.setBackgroundResource(R.drawable.as234_st3r_str3ke)
        else binding.sivDtldStar.setBackgroundResource(R.drawable.arts3m_st3r_unch3ckd)}
    binding.sivDtldOnBack.setOnDelayClcklistnr{findNavController().popBackStack()}
    binding.mtvDtldDwnld.setOnDelayClcklistnr {exportModOrRequestPermission()}
    binding.sivDtldStar.setOnDelayClcklistnr {
        // A favorite is removed by its volgh4t3 id; otherwise the whole entry is saved.
        if(as234mod.isInFavs) as234VwMdl.dltByVolgh4t3FromFav(as234mod.volgh4t3)
        else as234VwMdl.saveAs234EntToFav(as234mod) }
    binding.mtvDtldTitle.text = as234mod.volgh4d4
    binding.mtvDtldDscrptn.text = as234mod.volgh4i1

    // Loads the preview from the bundled assets folder extrabed, using the file named by volgh4f2,
    // cropped to fill the view.
    Glide.with(requireContext())
        .load("file:///android_asset/extrabed/" + as234mod.volgh4f2)
        .centerCrop()
        .into(binding.sivDtldImg)
        return binding.root}

    private fun changeTextToDwnlding(){ binding.mtvDtldDwnld.text = "DOWNLOADING"
        // The 2 ms ticks are ignored; only onFinish matters, and it sets the label to INSTALL
        // after 2000 ms.
        object : CountDownTimer(2000,2){ override fun onTick(mlsecLeft:Long) { }
            override fun onFinish(){binding.mtvDtldDwnld.text = "INSTALL"}}.start()}
    /**
     * The label text picks the step: the download label starts the export, and the install label
     * opens the exported file. Any other text, such as DOWNLOADING during the timer, does nothing.
     * Without the grant, request code 2334 asks for permission.
     */
    fun exportModOrRequestPermission()
    { if(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
      == PackageManager.PERMISSION_GRANTED)
      {if(binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dtld_dwnld))
        {changeTextToDwnlding();exportModFile(as234ModId)}
       else if(binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dwnld_instll))
             {Log.d("dtldscrn","tb_txt_dwnld_instll");importModToMinecraft(as234ModId)}}
     else requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 2334)}
    private fun exportModFile(as234modId:String){try {exportFileToPhoneMemory(as234modId)
        }catch (e:Exception){}}
    private fun exportFileToPhoneMemory(volgh4t3: String) {
      try { val extDir = requireActivity().getExternalFilesDir("mods")
            // Copies assets/crosswords/<id> to the app's external "mods" folder under the same
            // name, which importModToMinecraft then opens.
            val ourInptStrm = resources.assets.open("crosswords/$volgh4t3")
            val ourOutpStrm = FileOutputStream(File(extDir, volgh4t3))
            ourInptStrm.copyTo(ourOutpStrm);ourInptStrm.close();ourOutpStrm.close()}
      catch (e: Exception) {e.printStackTrace()}}
      @Suppress("DEPRECATION")
      override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults:IntArray)
     {super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; after that, the same label-based choice as in
        // exportModOrRequestPermission runs.
        if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         if(binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dtld_dwnld))
         { changeTextToDwnlding();exportModFile(as234ModId) }
         else  if(binding.mtvDtldDwnld.text == resources.getString(R.string.tb_txt_dwnld_instll))
                   importModToMinecraft(as234ModId)}}
    private fun importModToMinecraft(volgh4t3:String){ val i = Intent(Intent.ACTION_VIEW)
        if(minecraftIsInstalled()){ i.flags = FLAG_GRANT_READ_URI_PERMISSION or FLAG_ACTIVITY_NEW_TASK
            val filePath = File(requireActivity().getExternalFilesDir("mods"), volgh4t3)
            // From API 24, a FileProvider content URI is used and the intent targets the
            // game_pack_name package; older versions pass the id in a custom-scheme import URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val fileUri = FileProvider.getUriForFile(requireContext(), "inspector.marshal.explo.fileprovider", filePath)
                i.setData(fileUri).setPackage(getString(R.string.game_pack_name))
            } else {
                val fileUri = Uri.parse("minecraft://?=import=$volgh4t3")
                i.data = fileUri }
        startActivity(i) }
        else{ i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")
            startActivity(i)}}
    private fun minecraftIsInstalled():Boolean{
        // getPackageInfo throws when the package is not installed, which yields false; success
        // yields true.
        return try {requireActivity().packageManager.getPackageInfo(getString(R.string.game_pack_name),
                PackageManager.GET_ACTIVITIES);true
            } catch (e:Exception) {e.printStackTrace();false}}}
