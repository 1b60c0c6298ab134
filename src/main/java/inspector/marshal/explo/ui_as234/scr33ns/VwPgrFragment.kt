/*
 * Hosts a two-page ViewPager2 with tabs, both driven by one list of string ids. The list sets the
 * page count, gives each page its FrgmntAs234Mds, and titles each tab through TabLayoutMediator,
 * so pages and tabs stay matched by position.
 */
package inspector.marshal.explo.ui_as234.scr33ns

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import inspector.marshal.explo.R

/**
 * Start of the navigation graph: all mods and the favourites, one FrgmntAs234Mds a page, each
 * tab titled by its page's type.
 */
class VwPgrFragment : Fragment(R.layout.fr3gm3nt_as234_vw_pgr) {

    /**
     * Position 0 is all mods and position 1 is favourites. Each id is both the page's argument and
     * its tab text, so adding an entry adds a page and a tab together.
     */
    private val as234pageTypes = listOf(R.string.tb_txt_all, R.string.tb_txt_favs)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val as234vwPgr = view.findViewById<ViewPager2>(R.id.vw_pgr_as234)
        // Pages live in this fragment's child fragment manager, where As234TestBase.rows finds
        // them by the tag "f" plus position.
        as234vwPgr.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = as234pageTypes.size
            override fun createFragment(position: Int): Fragment = FrgmntAs234Mds(as234pageTypes[position])
        }
        // attach needs the pager's adapter already set, so it has to come after the assignment
        // above.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.tb_as234), as234vwPgr) { tab, position ->
            tab.setText(as234pageTypes[position])
        }.attach()
    }
}
