/*
 * Wraps a bag info box view as a RecyclerView holder; the constructor only passes the view to the
 * superclass.
 */
package uk.co.ralvavio.nbrownapp.screens.bagWishlistScreen

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.edititem.BagOptions

class BagInfoBoxViewHolder : RecyclerView.ViewHolder {
    constructor(view: View, bagOptions: BagOptions) : super(view) {

    }
}
