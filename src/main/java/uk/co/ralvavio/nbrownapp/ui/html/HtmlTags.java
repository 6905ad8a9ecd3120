/*
 * Two lookup tables for rendering HTML text: tag names mapped to style objects, and the tag names
 * handled as blocks.
 */
package uk.co.ralvavio.nbrownapp.ui.html;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class HtmlTags {
    public static final Map tagStyles = MapsKt.mapOf(new Pair<>("h1", HeadingStyle.INSTANCE), new Pair<>("h4", SmallTextStyle.INSTANCE), new Pair<>("p", ParagraphStyle.INSTANCE), new Pair<>("strong", PlainTextStyle.INSTANCE), new Pair<>("b", UnstyledTextStyle.INSTANCE), new Pair<>("u", ItalicTextStyle.INSTANCE));
    /**
     * Matching here is by exact string, so "DIV" or "ul" is not in this list.
     */
    public static final List blockTags = CollectionsKt.listOf(new String[]{"html", "body", "div", "li"});
}
