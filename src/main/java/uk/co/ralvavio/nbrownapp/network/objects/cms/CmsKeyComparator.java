/*
 * Orders Category objects by ascending priority using compareValues, which puts null before any
 * value; other argument types throw ClassCastException.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

import java.util.Comparator;

public final class CmsKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Category) first).getPriority(), ((Category) second).getPriority());
    }
}
