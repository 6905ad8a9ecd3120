package uk.co.ralvavio.nbrownapp.ui.html;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.c1_2;
import kotlin.collections.f0_2;

/**
 * Shared lookup data for HTML rendering. It is built once at class load and never rebuilt.
 */
public abstract class HtmlTags {
    /**
     * Keys are lower-case tag names. Map lookups on strings are case-sensitive, so "H1" finds no
     * entry unless the caller lower-cases it first.
     */
    public static final Map tagStyles = c1_2.g(new Pair<>("h1", H1Tag.INSTANCE), new Pair<>("h4", H4Tag.INSTANCE), new Pair<>("p", ParagraphTag.INSTANCE), new Pair<>("strong", StrongTag.INSTANCE), new Pair<>("b", BoldTag.INSTANCE), new Pair<>("u", UnderlineTag.INSTANCE));
    /**
     * Only these four names are listed. "p" and "h1" have styles in tagStyles but are not in this
     * list.
     */
    public static final List blockTags = f0_2.h(new String[]{"html", "body", "div", "li"});
}
