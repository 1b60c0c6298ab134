/*
 * Binds a fixed list of As234Ent rows into a RecyclerView for FrgmntAs234Mds. It loads each row's
 * image from the app assets with Glide and shows favourite state with a star. Row and star clicks
 * only act when CrownMad.crownMad is set or the row sits at position 0; such row clicks open the
 * detail screen through the fragment's navigation controller, and other row clicks go to the
 * polymer activity. Favourite toggles go out through the two constructor callbacks, and a payload
 * rebind refreshes only the star and listeners.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

import inspector.marshal.explo.CrownMad
import inspector.marshal.explo.R
import inspector.marshal.explo.appliedart
import inspector.marshal.explo.data_as234.As234Ent
import inspector.marshal.explo.setOnDelayClcklistnr
import inspector.marshal.explo.ui_as234.polymer

class As234RvAdapter(
    private val frgmntAs234Mds: FrgmntAs234Mds,
    private val as234modsLocal : List<As234Ent>,
    private val onclickSaveFun : (As234Ent) -> Unit,
    private val onclickDeleteFun : (String) -> Unit,
): RecyclerView.Adapter<As234RvAdapter.As234RvVwHldr>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): As234RvAdapter.As234RvVwHldr {
        return As234RvVwHldr(LayoutInflater.from(parent.context).inflate(R.layout.rv_item_as234, parent,false))
    }

    override fun getItemCount(): Int {
        return as234modsLocal.size
    }

    override fun onBindViewHolder(holder: As234RvVwHldr, position: Int) {
        holder.fillVwWithContent(as234modsLocal[position])
    }

    /**
     * A partial rebind happens only when the first payload is an As234Ent, and it refreshes just
     * the star and click listeners while leaving the title, image and lock icon as they were. Any
     * other first payload does nothing, and an empty payload list falls through to the base class,
     * which runs the full bind.
     */
    override fun onBindViewHolder(holder: As234RvVwHldr, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()){
            if (payloads[0] as? As234Ent != null){
                holder.fillVwWithContentWhenNotified(payloads[0] as As234Ent)
            }
        }else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class As234RvVwHldr(val view: View) : RecyclerView.ViewHolder(view){

        private val as234rvItemBg = view.findViewById<ConstraintLayout>(R.id.rv_item_bg)
        private val as234title = view.findViewById<MaterialTextView>(R.id.rv_item_title_txt)
        private val as234image = view.findViewById<ShapeableImageView>(R.id.rv_item_img)
        private val starAs234 = view.findViewById<ShapeableImageView>(R.id.rv_item_star)
        private val locked = view.findViewById<ImageView>(R.id.lccc)

        fun fillVwWithContent(as234mod: As234Ent){
            as234title.text = as234mod.volgh4d4
            Glide.with(frgmntAs234Mds.requireContext())
                .load("file:///android_asset/extrabed/" + as234mod.volgh4f2)
                .centerCrop()
                .into(as234image)
            setStarBg(as234mod)
            setListnrs(as234mod)
            // The lock icon is hidden under the same condition that lets the row's clicks through,
            // so the row at position 0 is always shown unlocked.
            if (as234modsLocal.isNotEmpty()) {
                if (CrownMad.crownMad || adapterPosition == 0) {
                    locked.visibility = View.GONE
                } else {
                    locked.visibility = View.VISIBLE
                }
            }
        }

        fun fillVwWithContentWhenNotified(as234mod: As234Ent){
            setStarBg(as234mod)
            setListnrs(as234mod)
        }

        /**
         * Listeners are set again on every bind, replacing those of whatever item this recycled
         * holder showed before, so each click acts on the entity bound last.
         */
        private fun setListnrs(as234mod: As234Ent){
            as234rvItemBg.setOnDelayClcklistnr {
                if (CrownMad.crownMad || adapterPosition == 0) {
                    val bundle = Bundle().apply {
                        putString("as234modID", as234mod.volgh4t3)
                    }
                    frgmntAs234Mds.findNavController().navigate(R.id.action_vwPgrFragment_to_frgmntDeatiled, bundle)
                } else {
                    // Starting polymer and then finishing the current activity, which is cast to
                    // appliedart, replaces the screen instead of stacking on top of it.
                    view.context.startActivity(Intent(view.context, polymer::class.java))
                    (view.context as appliedart).finish()
                }
            }

            starAs234.setOnDelayClcklistnr {
                if (CrownMad.crownMad || adapterPosition == 0) {
                    Log.d("Adapter", "star.setOnDelayClcklistnr()")
                    // The entity is flipped in place before either callback runs, so the star
                    // redraws at once. Setting it to true passes the whole entity to the save
                    // callback, and setting it to false passes only its volgh4t3 to the delete
                    // callback.
                    as234mod.isInFavs = !as234mod.isInFavs
                    setStarBg(as234mod)
                    if (as234mod.isInFavs) { onclickSaveFun(as234mod) }
                    else { onclickDeleteFun(as234mod.volgh4t3) }
                }
            }
        }

        fun setStarBg(as234mod: As234Ent){
            if (as234mod.isInFavs){
                starAs234.setBackgroundResource(R.drawable.arts3m_st3r_ch3cked)
            } else {
                starAs234.setBackgroundResource(R.drawable.arts3m_st3r_unch3ckd)
            }
        }
    }
}
