/*
 * Backs the home view pager with two parallel lists, so the fragment and title at index i form one
 * page. Pages are only appended through addFrag, and the pager must get its adapter after all of
 * them are added. A position outside the lists throws IndexOutOfBoundsException.
 */
package uk.co.ralvavio.nbrownapp.screens.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePagerAdapter(supportFragmentManager: FragmentManager) : FragmentPagerAdapter(
    supportFragmentManager
) {
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        val fragment = fragments[position]
        return fragment
    }

    fun addFrag(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

}
