package uk.co.ralvavio.nbrownapp.screens.productReviews.viewAllReviews;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Callback de comparação para itens numéricos em RecyclerViews.
 */
public final class IntegerDiffCallback extends DiffUtil.ItemCallback<Object> {
    
    /**
     * Stateless, so one shared instance serves every list.
     */
    public static final IntegerDiffCallback INSTANCE = new IntegerDiffCallback();
    
    private IntegerDiffCallback() {}
    
    /**
     * Compara os dois itens pelo valor inteiro.
     */
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Items must be Numbers; intValue() truncates, so 4294967296L and 0L compare equal.
        int oldValue = ((Number)oldItem).intValue();
        int newValue = ((Number)newItem).intValue();
        return oldValue == newValue;
    }
    
    /**
     * Compara os dois itens pelo valor inteiro.
     */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Same test as areContentsTheSame().
        int oldValue = ((Number)oldItem).intValue();
        int newValue = ((Number)newItem).intValue();
        return oldValue == newValue;
    }
}
