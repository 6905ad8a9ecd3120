/*
 * Holds one named int identifier in a class that cannot be instantiated.
 */
package app.viewmodel;

public final class ViewTreeIds {

    private ViewTreeIds() {}
    public static int view_tree_view_model_store_owner = 2131363566;
}
