/*
 * Shows a list of As234Ent rows in a RecyclerView, fed by the as234mods LiveData of the view model
 * that the host activity supplies. The favourites type keeps only rows marked isInFavs and builds
 * a new adapter on every update. Any other type builds its adapter once per view, then compares
 * each update with isInFavsLocal, a per-position snapshot, and refreshes only the row whose flag
 * flipped. onCreateView resets the first-start flag and the snapshot before onViewCreated starts
 * observing, so each new view is filled afresh.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart
import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.databinding.Fr3gm3ntAs234R3vM3dsBinding

class FrgmntAs234Mds() : Fragment() {

    // The type travels in the arguments, so a fragment that the system makes again keeps it.
    constructor(frgmntType: Int) : this() { arguments = Bundle().apply { putInt("frgmntType", frgmntType) } }
    /**
     * Needs the arguments set by the Int constructor; otherwise requireArguments throws.
     */
    private val frgmntType get() = requireArguments().getInt("frgmntType")

    private lateinit var binding: Fr3gm3ntAs234R3vM3dsBinding
    private lateinit var vwPgrViewModel: As234VwMdl

    /**
     * Set by findChangedMod and read by notifyItemChanged on the same update.
     */
    var changedPos = 0
    var as234modsLocal = mutableListOf<As234Ent>()
    var as234firstStart = true
    var changedAs234Mod =
        As234Ent("d", false)
    /**
     * Holds the isInFavs flag of each position, in the same order as the list.
     */
    var isInFavsLocal = mutableListOf<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("FrgmntAs234Mds", "onCreateView() $frgmntType")
        binding = Fr3gm3ntAs234R3vM3dsBinding.inflate(layoutInflater)
        // A view made again (back from the detail screen) has no adapter yet: fill it afresh.
        as234firstStart = true
        isInFavsLocal.clear()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vwPgrViewModel = (requireActivity() as appliedart).getAs234VwMdl()
        vwPgrViewModel.as234mods.observe(viewLifecycleOwner) {
            // Favourites rows disappear and reappear, so the list is filtered again on every
            // update.
            as234modsLocal = if (frgmntType == R.string.tb_txt_favs) {
                vwPgrViewModel.as234mods.value!!.filter { it.isInFavs }.toMutableList()
            } else {
                if (as234firstStart) {
                    vwPgrViewModel.as234mods.value!!
                }
                else{
                    // Returns the same list and records the flipped row in changedPos and
                    // changedAs234Mod.
                    findChangedMod(vwPgrViewModel.as234mods.value!!)
                }
            }
            if (frgmntType == R.string.tb_txt_favs || as234firstStart){
                as234firstStart = false
                for (i in as234modsLocal.indices){
                    isInFavsLocal.add(as234modsLocal[i].isInFavs)
                }
                binding.rvAs234mods.adapter = As234RvAdapter(
                    this,
                    as234modsLocal,
                    { vwPgrViewModel.saveAs234EntToFav(it) },
                    { vwPgrViewModel.dltByVolgh4t3FromFav(it) }
                )
            }
            else{
                // The payload lets the adapter rebind one row instead of the whole list.
                binding.rvAs234mods.adapter?.notifyItemChanged(changedPos, changedAs234Mod)
            }
        }
    }

    private fun findChangedMod(updatedMods: MutableList<As234Ent>) : MutableList<As234Ent> {
        for (i in 0..updatedMods.size-1){
            // For example, if row 3 goes from false to true, changedPos becomes 3; if several rows
            // flip, the last one wins. This needs isInFavsLocal to be at least as long as
            // updatedMods.
            if(isInFavsLocal[i] != updatedMods[i].isInFavs){
                changedPos= i
                changedAs234Mod = updatedMods[i]
            }
            isInFavsLocal[i] = updatedMods[i].isInFavs
        }
        return updatedMods
    }

}
