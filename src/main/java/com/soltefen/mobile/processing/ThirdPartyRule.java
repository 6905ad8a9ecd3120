/*
 * Holds one configured third-party rule: a URL substring, a type label, and request and response
 * matchers. Each RuleMatcher keeps its attributes and path both as strings and as byte arrays made
 * with getBytes in the platform default charset.
 */
package com.soltefen.mobile.processing;

import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Stack;

public class ThirdPartyRule {

    public final String urlMatcher;
    public final String type;
    public final Collection<RuleMatcher> requests;
    public final Collection<RuleMatcher> responses;

    /**
     * Either matcher collection may be null; the rule store only requires that at least one is
     * non-null.
     */
    public ThirdPartyRule(String urlMatcher, String type, Collection<RuleMatcher> requests, Collection<RuleMatcher> responses) {
        this.urlMatcher = urlMatcher;
        this.type = type;
        this.requests = requests;
        this.responses = responses;
    }

    public Collection<RuleMatcher> getRequests() {
        return requests;
    }

    public Collection<RuleMatcher> getResponses() {
        return responses;
    }

    public String getType() {
        return type;
    }

    public String getUrlMatcher() {
        return urlMatcher;
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "type=%s, urlMatcher=%s, requests=%s, responses=%s", type, urlMatcher, requests, responses);
    }

    public static class RuleMatcher {

        public final String id;
        public final Set<String> attributes;
        /**
         * A HashSet of byte arrays compares by array identity, so contains with a new array of
         * equal content is false. Duplicates are also kept: attr ["id","id"] gives attributes size
         * 1 but attributeBytes size 2.
         */
        public final Set<byte[]> attributeBytes;
        public final Stack<String> path;
        public final Stack<byte[]> pathBytes;

        /**
         * attr must be non-null because size is called on it; a null path leaves both stacks
         * empty. Path elements are pushed in iteration order, so the last element is on top: path
         * ["a","b"] pops "b" first.
         */
        public RuleMatcher(String id, Collection<String> attr, Collection<String> path) {
            this.id = id;
            attributes = new HashSet<>(attr);
            attributeBytes = new HashSet<>(attr.size());
            for(String attribute : attr) {
                attributeBytes.add(attribute.getBytes());
            }
            this.path = new Stack<>();
            pathBytes = new Stack<>();
            if(path != null) {
                for (String p : path) {
                    pathBytes.add(p.getBytes());
                }
                this.path.addAll(path);
            }
        }

        public Set<String> getAttributes() {
            return attributes;
        }

        public Set<byte[]> getAttributeBytes() {
            return attributeBytes;
        }

        public Stack<byte[]> getPathBytes() {
            return pathBytes;
        }

        public String getId() {
            return id;
        }

        public Stack<String> getPath() {
            return path;
        }

        @Override
        public String toString() {
            return String.format(Locale.getDefault(), "id=%s, attributes=%s, path=%s", id, attributes, path);
        }
    }
}
