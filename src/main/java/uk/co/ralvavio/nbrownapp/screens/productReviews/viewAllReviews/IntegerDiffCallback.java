package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Callback de comparação para itens numéricos em RecyclerViews.
 */
public final class IntegerDiffCallback extends DiffUtil.ItemCallback<Integer> {
    
    /**
     * Stateless, so one shared instance serves every list.
     */
    public static final IntegerDiffCallback INSTANCE = new IntegerDiffCallback();
    
    private IntegerDiffCallback() {}
    
    /**
     * Compara os dois itens pelo valor inteiro.
     */
    @Override
    public final boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        int oldValue = ((Number)oldItem).intValue();
        int newValue = ((Number)newItem).intValue();
        return oldValue == newValue;
    }
    
    /**
     * Compara os dois itens pelo valor inteiro.
     */
    @Override
    public final boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        // Same test as areContentsTheSame().
        int oldValue = ((Number)oldItem).intValue();
        int newValue = ((Number)newItem).intValue();
        return oldValue == newValue;
    }
}
