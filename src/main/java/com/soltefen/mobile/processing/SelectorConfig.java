/*
 * Parses the "selector" configuration section into a shared SelectorConfig held in the static
 * instance. fromSelector is synchronized and creates a default on first use: minimum 1 anchor,
 * priority id, hint, content_description, class_name. It returns the current instance unchanged
 * when the root or the section is null or empty, and otherwise replaces it with a freshly parsed
 * one.
 */
package com.soltefen.mobile.processing;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.soltefen.mobile.config.Configuration2;
import com.soltefen.mobile.util.Callback;
import com.soltefen.mobile.util.CollectionUtils;

public class SelectorConfig {

    public static SelectorConfig instance;

    /**
     * Returns the singleton instance of Selector object.
     *
     * @param root root of configuration object
     * @return Selector parsed from the configurations.
     */
    public static synchronized SelectorConfig fromSelector(Configuration2 root) {
        if (instance == null) {
            instance = new SelectorConfig(1, Arrays.asList(SelectorAnchor.ID, SelectorAnchor.HINT,
                    SelectorAnchor.CONTENT_DESCRIPTION, SelectorAnchor.CLASS_NAME));
        }
        if (root == null || root.isEmpty()) {
            return instance;
        }
        Configuration2 selector = root.getSection("selector");
        if (selector == null || selector.isEmpty()) {
            return instance;
        }

        // The configured value must be an Integer; any other type fails the cast.
        int minimumAnchorsInPath = (Integer) selector.get("minimumAnchorsInPath", 1);

        // Names are lowercased with Locale.ROOT, so matching does not depend on the device locale;
        // e.g. "ID" becomes "id".
        final List<String> anchorsPriority = (List<String>) CollectionUtils.transform(
                selector.get("anchorsPriority", Arrays.asList(SelectorAnchor.ID, SelectorAnchor.HINT,
                        SelectorAnchor.CONTENT_DESCRIPTION, SelectorAnchor.CLASS_NAME)), new Callback<String, String>() {
                    @Override
                    public String apply(String data) {
                        return data.toLowerCase(Locale.ROOT);
                    }
                });
        // class_name is appended when missing, so a configured ["hint"] becomes ["hint",
        // "class_name"].
        if (!anchorsPriority.contains(SelectorAnchor.CLASS_NAME)) {
            anchorsPriority.add(SelectorAnchor.CLASS_NAME);
        }

        instance = new SelectorConfig(minimumAnchorsInPath, anchorsPriority);

        return instance;
    }

    public int minimumAnchors;
    public List<String> anchorsPriority;

    public SelectorConfig(int minimumAnchorsInPath, List<String> anchorsPriority) {
        this.minimumAnchors = minimumAnchorsInPath;
        this.anchorsPriority = anchorsPriority;
    }

    public int getMinimumAnchors() {
        return minimumAnchors;
    }

    public List<String> getAnchorsPriority() {
        return anchorsPriority;
    }
}
