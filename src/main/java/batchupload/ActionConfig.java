/*
 * Mutable counterpart of a Batch. The no-argument constructor leaves every field null, while the
 * Batch constructor passes the batch to BaseConfig and then copies the batch's fields one by one
 * into these public fields.
 */
package batchupload;

import java.util.ArrayList;
import model.BaseBean;
import model.BaseConfig;

public final class ActionConfig extends BaseConfig
{
    public String name;
    public String url;
    public String pattern;
    public String type;
    public String method;
    public String path;
    public String host;
    public String query;
    public String version;
    public String filter;
    public Float ratio;
    public Float weight;
    public Session mode;
    public ArrayList items;
    public ArrayList extras;

    public ActionConfig()
    {
    }

    /**
     * A null batch is still passed to the superclass and leaves every field null. Fields pair up
     * by position: appId goes to name, buildId to url and so on down to session in mode. The
     * events and attachments lists go through BaseBean.copyList.
     */
    public ActionConfig(Batch batch)
    {
        super(batch);
        if (batch != null)
        {
            this.name = batch.appId;
            this.url = batch.buildId;
            this.pattern = batch.agentVersion;
            this.type = batch.deviceId;
            this.method = batch.osName;
            this.path = batch.osVersion;
            this.host = batch.manufacturer;
            this.query = batch.model;
            this.version = batch.locale;
            this.filter = batch.countryCode;
            this.ratio = batch.latitude;
            this.weight = batch.longitude;
            this.mode = batch.session;
            this.items = BaseBean.copyList(batch.events);
            this.extras = BaseBean.copyList(batch.attachments);
        }
    }
}
