/*
 * A ViewPager adapter that builds each page from a BottomSheetTabPageObject: it inflates the
 * page's layout, runs its viewSetup on the new view and adds the view to the pager. The page view
 * is its own key, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package uk.co.ralvavio.nbrownapp.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class BottomSheetPagerAdapter(
    private val mContext: Context,
    private val listOfPages: List<BottomSheetTabPageObject>
) : PagerAdapter() {

    /**
     * The object passed in is the view returned by instantiateItem.
     */
    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return listOfPages.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return listOfPages[position].title
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        // Inflating with attachToRoot false takes the layout params from the pager but defers
        // adding the view until viewSetup has run. The cast requires each page's root to be a
        // ViewGroup.
        val layout = inflater.inflate(listOfPages[position].resourceId, collection, false) as ViewGroup
        listOfPages[position].viewSetup.invoke(layout)
        collection.addView(layout)
        return layout
    }

    /**
     * Identity check, matching instantiateItem returning the page view as its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

}
