/*
 * Mutable holder filled from a ClientDetails. After passing the details to BaseConfig, it copies
 * sdkLevel into timeout, rooted into enabled and model into label. The cpus, memories, sensors and
 * locales lists go through BaseBean.copyList into includes, excludes, matches and blocks. A null
 * details object leaves every field null.
 */
package batchupload;

import java.util.ArrayList;
import model.BaseBean;
import model.BaseConfig;

public final class ActionParamsBuilder extends BaseConfig
{
    public Integer timeout;
    public Boolean enabled;
    public String label;
    public ArrayList includes;
    public ArrayList excludes;
    public ArrayList matches;
    public ArrayList blocks;

    public ActionParamsBuilder()
    {
    }

    public ActionParamsBuilder(ClientDetails details)
    {
        super(details);
        if (details != null)
        {
            this.timeout = details.sdkLevel;
            this.enabled = details.rooted;
            this.label = details.model;
            this.includes = BaseBean.copyList(details.cpus);
            this.excludes = BaseBean.copyList(details.memories);
            this.matches = BaseBean.copyList(details.sensors);
            this.blocks = BaseBean.copyList(details.locales);
        }
    }
}
