/*
 * Mutable counterpart of ActionData that starts empty or is seeded from an existing ActionData.
 * After the source is passed to BaseConfig, its seven fields are copied across; a null source
 * leaves every field null.
 */
package batchupload;

import model.BaseConfig;

public final class ActionDataBuilder extends BaseConfig
{
    public Integer code;
    public String label;
    public Integer minWidth;
    public Integer maxWidth;
    public Integer minHeight;
    public Integer maxHeight;
    public Integer depth;

    public ActionDataBuilder()
    {
    }

    public ActionDataBuilder(ActionData data)
    {
        super(data);
        if (data != null)
        {
            this.code = data.code;
            this.label = data.label;
            this.minWidth = data.minWidth;
            this.maxWidth = data.maxWidth;
            this.minHeight = data.minHeight;
            this.maxHeight = data.maxHeight;
            this.depth = data.depth;
        }
    }
}
