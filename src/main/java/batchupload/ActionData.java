/*
 * Immutable value built from an ActionDataBuilder: the constructor copies the builder's seven
 * fields into final fields, and equals and hashCode compare and hash exactly those seven. The hash
 * is computed lazily and stored in the inherited cachedHash field, so later hashCode calls on the
 * same instance reuse the first result.
 */
package batchupload;

import model.BaseBean;

public final class ActionData extends BaseBean
{
    public final Integer code;
    public final String label;
    public final Integer minWidth;
    public final Integer maxWidth;
    public final Integer minHeight;
    public final Integer maxHeight;
    public final Integer depth;

    /**
     * The marker argument is ignored; all copying is delegated to the private one-argument
     * constructor.
     */
    public ActionData(ActionDataBuilder builder, AccessMarker marker)
    {
        this(builder);
    }

    private ActionData(ActionDataBuilder builder)
    {
        super(builder);
        this.code = builder.code;
        this.label = builder.label;
        this.minWidth = builder.minWidth;
        this.maxWidth = builder.maxWidth;
        this.minHeight = builder.minHeight;
        this.maxHeight = builder.maxHeight;
        this.depth = builder.depth;
    }

    /**
     * Identity returns true at once. Otherwise the other object must be an ActionData and every
     * field must match under objectsEqual, checked in declaration order, with the first mismatch
     * returning false.
     */
    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;
        if (other != this)
        {
            if (!(other instanceof ActionData))
            {
                return false;
            }

            ActionData data = (ActionData)other;
            if (!objectsEqual(this.code, data.code) || !objectsEqual(this.label, data.label) || !objectsEqual(this.minWidth, data.minWidth) || !objectsEqual(this.maxWidth, data.maxWidth) || !objectsEqual(this.minHeight, data.minHeight) || !objectsEqual(this.maxHeight, data.maxHeight) || !objectsEqual(this.depth, data.depth))
            {
                return false;
            }

            result = true;
        }
        else
        {
            result = true;
        }

        return result;
    }

    /**
     * Folds the fields in declaration order with multiplier 37, and a null field contributes 0.
     * For example, with only maxHeight 2 and depth 3 set, every step up to withMaxHeight gives 2,
     * and the result is 37 * 2 + 3 = 77. Large values wrap around in int arithmetic.
     */
    @Override
    public final int hashCode()
    {
        // A stored 0 means "not computed yet". So an instance whose fields hash to 0, such as one
        // with every field null, recomputes on every call.
        int hash = this.cachedHash;
        if (hash == 0)
        {
            int multiplier = 37;
            int depthHash = 0;
            int codeLabelHash = multiplier * (this.code != null ? this.code.hashCode() : 0) + (this.label != null ? this.label.hashCode() : 0);
            Integer minWidthValue = this.minWidth;
            int minWidthHash;
            if (minWidthValue != null)
            {
                minWidthHash = minWidthValue.hashCode();
            }
            else
            {
                minWidthHash = 0;
            }

            int withMinWidth = 37 * codeLabelHash + minWidthHash;
            Integer maxWidthValue = this.maxWidth;
            int maxWidthHash;
            if (maxWidthValue != null)
            {
                maxWidthHash = maxWidthValue.hashCode();
            }
            else
            {
                maxWidthHash = 0;
            }

            int withMaxWidth = 37 * withMinWidth + maxWidthHash;
            Integer minHeightValue = this.minHeight;
            int minHeightHash;
            if (minHeightValue != null)
            {
                minHeightHash = minHeightValue.hashCode();
            }
            else
            {
                minHeightHash = 0;
            }

            int withMinHeight = 37 * withMaxWidth + minHeightHash;
            Integer maxHeightValue = this.maxHeight;
            int maxHeightHash;
            if (maxHeightValue != null)
            {
                maxHeightHash = maxHeightValue.hashCode();
            }
            else
            {
                maxHeightHash = 0;
            }

            int withMaxHeight = 37 * withMinHeight + maxHeightHash;
            Integer depthValue = this.depth;
            if (depthValue != null)
            {
                depthHash = depthValue.hashCode();
            }

            int computed = 37 * withMaxHeight + depthHash;
            this.cachedHash = computed;
            hash = computed;
        }

        return hash;
    }
}
