/*
 * Builds selector paths for a node hierarchy. Each pushed node becomes a SelectorAnchor from the
 * first non-empty attribute in anchorsPriority, tagged with its level, and paths render as
 * name[level] joined by '>'. In managed mode the text is updated on every push and pop. Otherwise
 * buildPath rebuilds it from the anchor deque and, when optimizing, drops redundant class-name
 * anchors and levels once enough anchors exist. Each instance holds mutable state that reset
 * clears between paths.
 */
package com.soltefen.mobile.processing;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.soltefen.mobile.utils.CollectionUtils;
import com.soltefen.mobile.utils.Inject;
import com.soltefen.mobile.viewinfo.ViewUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class PathBuilder<Node> {

    public static final String EMPTY = "";
    public static final String OPEN_BRACKET = "[";
    public static final String CLOSE_BRACKET = "]";
    public static final String ANCHOR_SEPARATOR = ">";
    public static final char SEPARATOR_CHAR = '>';
    public static final char OPEN_BRACKET_CHAR = '[';
    /**
     * Upper bounds for 1 to 10 decimal digits, scanned in order by digitCount; the final
     * Integer.MAX_VALUE entry keeps the scan inside the array.
     */
    public static final int[] DIGIT_LIMITS = {9, 99, 999, 9999, 99999, 999999, 9999999, 99999999, 999999999, Integer.MAX_VALUE};
    public final ArrayDeque<SelectorAnchor> anchors = new ArrayDeque<>();
    /**
     * In managed mode this holds the live path text; in other modes buildPath rewrites it each
     * time.
     */
    public final StringBuilder builder = new StringBuilder(4000);
    public int minimumAnchors = 1;
    public final boolean managePath;
    public final boolean insertFromChild;
    public final boolean optimizeByAnchors;
    public List<String> anchorsPriority = Arrays.asList("id", "hint", "content_description", "class_name");

    public PathBuilder(boolean managePath,
                        boolean insertFromChild,
                        boolean optimizeByAnchors,
                        SelectorConfig selectorConfig) {
        // Together these checks allow only one managed setup: managePath and insertFromChild true,
        // optimizeByAnchors false. They run after selectorConfig overrides the defaults, so an
        // optimizing config with minimum anchors below 1 or an empty priority list is rejected.
        if (managePath && !insertFromChild) {
            throw new IllegalArgumentException("Paths management is not supported if insertion is done from child view");
        }

        if (selectorConfig != null) {
            this.minimumAnchors = selectorConfig.getMinimumAnchors();
            this.anchorsPriority = selectorConfig.getAnchorsPriority();
        }

        if (optimizeByAnchors && minimumAnchors < 1) {
            throw new IllegalArgumentException("minimum Anchors In Path must be >= 1");
        }
        if (optimizeByAnchors && CollectionUtils.isEmpty(anchorsPriority)) {
            throw new IllegalArgumentException("anchor priority list must contain at least 1 anchor");
        }
        if (optimizeByAnchors && managePath) {
            throw new IllegalArgumentException("optimize By Anchors available only when not managing path while insertion");
        }

        this.managePath = managePath;
        this.optimizeByAnchors = optimizeByAnchors;
        this.insertFromChild = insertFromChild;
    }

    @Inject
    public static <NODE> PathBuilder<NODE> forAnchors() {
        // Each factory returns a non-managing, optimizing ViewPathBuilder; the cast to
        // PathBuilder<NODE> is unchecked, so callers get a View-based builder whatever NODE is.
        return (PathBuilder<NODE>) new ViewPathBuilder(false, false, true, null);
    }

    public static <NODE> PathBuilder<NODE> forAnchors(SelectorConfig selectorConfig) {
        return (PathBuilder<NODE>) new ViewPathBuilder(false, false, true, selectorConfig);
    }

    @Inject
    public static <NODE> PathBuilder<NODE> forAnchorsFromChild() {
        return (PathBuilder<NODE>) new ViewPathBuilder(false, true, true, null);
    }

    public static <NODE> PathBuilder<NODE> forAnchorsFromChild(SelectorConfig selectorConfig) {
        return (PathBuilder<NODE>) new ViewPathBuilder(false, true, true, selectorConfig);
    }


    public final boolean hasEnoughAnchors() {
        // Skips the first anchor yielded (deque head when inserting from child, tail otherwise)
        // and counts the rest whose value is not class_name. With the default minimum of 1, any
        // one such remaining anchor is enough.
        if (optimizeByAnchors && !anchors.isEmpty()) {
            int anchorsCount = 0;
            Iterator<SelectorAnchor> iterator;
            if (insertFromChild) {
                iterator = anchors.iterator();
            } else {
                iterator = anchors.descendingIterator();
            }
            iterator.next(); // skip the first anchor, that's the leaf view.
            while (iterator.hasNext()) {
                SelectorAnchor anchor = iterator.next();
                if (!"class_name".equalsIgnoreCase(anchor.getValue())) { // class_name does not count as anchor
                    anchorsCount++;
                }
            }
            return anchorsCount >= minimumAnchors;
        }
        return false;
    }

    public final boolean endsWithSeparator() {
        return builder.length() > 0 && SEPARATOR_CHAR == builder.charAt(builder.length() - 1);
    }

    public SelectorAnchor popAnchor() {
        if (!anchors.isEmpty()) {
            SelectorAnchor removed = anchors.pop();
            if (managePath) {
                String name = removed.getName();
                int level = removed.getLevel();
                // Removes the text pushAnchor wrote for the head anchor. For example, name "id" at
                // level 12 gives 2+1+2 = 5, plus extra 2 removes "id[12]>" (7 characters); after
                // buildPath trimmed the final '>', extra is 1 and 6 characters go.
                int removedAnchorDescriptorLength = name.length() + 1 + digitCount(level);
                int extra = endsWithSeparator() ? 2 : 1; // for buffer length adjustment
                int deltaLength = removedAnchorDescriptorLength + extra;

                builder.setLength(builder.length() - deltaLength); // write over removed anchor.
            }
            return removed;
        }
        return null;
    }

    public void reset() {
        builder.setLength(0);
        anchors.clear();
    }

    public static int digitCount(int value) {
        int digit = 0;
        while (value > DIGIT_LIMITS[digit++]);
        return digit;
    }

    public abstract boolean isEnabled(Node node);

    public abstract int getLevel(Node node);

    public abstract String getClassName(Node node);

    public abstract String getId(Node node);

    public abstract String getContentDescription(Node node);

    public abstract String getHint(Node node);

    public final SelectorAnchor createAnchor(Node node) {
        String anchor = null;
        String anchorName = null;

        // Takes the first priority attribute with non-empty text; if none has text, the anchor
        // keeps the last attribute's name with its null or empty value. With the default order, a
        // view with no id but hint "Email" is anchored on hint.
        for (String attr : anchorsPriority ) {
            anchorName = attr;
            anchor = getAttributeValue(anchorName, node);
            if (!TextUtils.isEmpty(anchor)) {
                break;
            }
        }
        return new SelectorAnchor(anchor, anchorName, getLevel(node), isEnabled(node));
    }

    public static String nullToEmpty(String value) {
        return (null != value) ? value : EMPTY;
    }

    public void pushAnchor(Node node) {
        SelectorAnchor anchor = createAnchor(node);

        anchors.push(anchor);

        // A '>' is first restored if buildPath trimmed it, so after any push the text ends with a
        // separator.
        if(managePath) {
            if (builder.length() > 0) {
                if (!endsWithSeparator()) {
                    builder.append(ANCHOR_SEPARATOR);
                }
            }

            builder.append(anchor.getName());
            builder.append(OPEN_BRACKET)
                    .append(anchor.getLevel())
                    .append(CLOSE_BRACKET);
            builder.append(ANCHOR_SEPARATOR);
        }
    }

    public String buildPath() {
        // Rebuilds from the deque unless managed text already exists; for managed text, the only
        // change is trimming the trailing '>'.
        if (!managePath || builder.length() <= 0) {
            Iterator<SelectorAnchor> iterator;
            boolean enoughAnchors = hasEnoughAnchors(); // calculate only once.
            builder.setLength(0);
            if (insertFromChild) {
                // Iteration runs opposite to hasEnoughAnchors: push order when inserting from
                // child, newest first otherwise.
                iterator = anchors.descendingIterator();
            } else {
                iterator = anchors.iterator();
            }
            while (iterator.hasNext()) {
                SelectorAnchor anchor = iterator.next();
                // if has enough anchors and there are more anchors, class name is used only if it is enabled.
                boolean includeAnchor = !(optimizeByAnchors && enoughAnchors && iterator.hasNext() && "class_name".equalsIgnoreCase(anchor.getValue()) && !anchor.isEnabled());

                // Only a disabled class_name anchor that is not last is dropped, so the final
                // anchor is always written and the path never ends with '>'.
                if (includeAnchor) {
                    builder.append(anchor.getName());
                    // [level] is omitted only when optimizing with enough anchors, for a disabled
                    // anchor whose value is not class_name.
                    if (!optimizeByAnchors ||  !enoughAnchors || "class_name".equalsIgnoreCase(anchor.getValue()) || anchor.isEnabled()) {
                        builder.append(OPEN_BRACKET)
                                .append(anchor.getLevel())
                                .append(CLOSE_BRACKET);
                    }

                    if (iterator.hasNext()) {
                        builder.append(ANCHOR_SEPARATOR);
                    }
                }
            }
        } else if (endsWithSeparator()) {
            // After this trim, the text ends without a separator; pushAnchor and popAnchor check
            // endsWithSeparator to allow for that.
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }

    public final String getAttributeValue(String name, Node node) {
        if (TextUtils.isEmpty(name) || null == node) {
            return null;
        }

        // Attribute names match case-insensitively, so "ID" works; unknown names, empty names and
        // null nodes give null, which createAnchor treats as having no value.
        switch (name.toLowerCase()) {
            case "class_name":
                return getClassName(node);
            case "id":
                return getId(node);
            case "content_description":
                return getContentDescription(node);
            case "hint":
                return getHint(node);
            default:
                break;
        }
        return null;
    }

    // Replaces everything from a '$' up to the following '[' with a single '['.
    public static String normalizePath(String path) {
        // At least one character must follow the '$' run before the brackets, so "Foo$Bar[2]"
        // becomes "Foo[2]" while "$[2]" stays unchanged.
        return path.replaceAll("\\$+.*?.\\[+", OPEN_BRACKET);
    }



    public static class ViewPathBuilder extends PathBuilder<View> {

        public ViewPathBuilder(boolean managePath, boolean insertFromChild,
                        boolean optimizeByAnchors, SelectorConfig selectorConfig) {
            super(managePath, insertFromChild,optimizeByAnchors,selectorConfig);
        }

        @Override
        public String getContentDescription(View view) {
            // Empty descriptions become null, so createAnchor moves on to the next priority
            // attribute.
            CharSequence description = view.getContentDescription();
            if (!TextUtils.isEmpty(description)) {
                return description.toString();
            }
            return null;
        }

        @Override
        public String getHint(View view) {
            // Only TextView instances can supply a hint; other views return null.
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence hint = textView.getHint();
                if (!TextUtils.isEmpty(hint)) {
                    return hint.toString();
                }
            }
            return null;
        }

        @Override
        public String getId(View view) {
            return ViewUtils.getViewId(view);
        }


        @Override
        public int getLevel(View view) {
            return ViewUtils.getViewIndex(view, view.getParent());
        }

        @Override
        public boolean isEnabled(View view) {
            return ViewUtils.isRootParent(view.getParent());
        }

        @Override
        public String getClassName(View view) {
            return view.getClass().getSimpleName();
        }
    }

    /**
     * Only the "id" and "a" keys can give an anchor a value. Level is always 0 and isEnabled
     * always false, so an optimizing build with enough anchors drops non-last class_name anchors
     * and prints the other anchors without a level.
     */
    public static class MapPathBuilder extends PathBuilder<Map<String,Object>> {


        public MapPathBuilder(boolean managePath, boolean insertFromChild, boolean optimizeByAnchors, SelectorConfig selectorConfig) {
            super(managePath, insertFromChild,optimizeByAnchors, selectorConfig);
        }

        @Override
        public boolean isEnabled(Map<String, Object> node) {
            return false;
        }

        @Override
        public int getLevel(Map<String, Object> node) {
            return 0;
        }

        @Override
        public String getClassName(Map<String, Object> node) {
            return (String) node.get("a");
        }

        @Override
        public String getId(Map<String, Object> node) {
            return (String) node.get("id");
        }

        @Override
        public String getContentDescription(Map<String, Object> node) {
            return null;
        }

        @Override
        public String getHint(Map<String, Object> node) {
            return null;
        }
    }
}
