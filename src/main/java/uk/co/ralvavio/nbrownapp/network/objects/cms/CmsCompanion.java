/*
 * Exposes IncludeExcludeComparator's shared INSTANCE through a static field named companion.
 */
package uk.co.ralvavio.nbrownapp.network.objects.cms;

public final class CmsCompanion {
    public static final IncludeExcludeComparator companion = IncludeExcludeComparator.INSTANCE;
}
