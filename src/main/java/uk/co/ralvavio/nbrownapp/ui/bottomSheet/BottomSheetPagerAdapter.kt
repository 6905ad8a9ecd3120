package uk.co.ralvavio.nbrownapp.ui.bottomSheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class BottomSheetPagerAdapter(
    private val mContext: Context,
    private val listOfPages: List<BottomSheetTabPageObject>
) : a4.a_2() {

    override fun a(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun c(): Int {
        return listOfPages.size
    }

    override fun d(position: Int): CharSequence {
        return listOfPages[position].title
    }

    /**
     * Each call inflates a fresh page, lets its viewSetup fill it, adds it and returns the view
     * itself as the page key.
     */
    override fun e(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(mContext)
        val layout = inflater.inflate(listOfPages[position].resourceId, collection, false) as ViewGroup
        listOfPages[position].viewSetup.invoke(layout)
        collection.addView(layout)
        return layout
    }

    /**
     * Identity check, matching e returning the page view as its own key.
     */
    override fun f(`object`: Any, view: View): Boolean {
        return view === `object`
    }

}
