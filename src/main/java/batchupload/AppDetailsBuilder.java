/*
 * Mutable counterpart of AppDetails with public fields that a caller sets before passing the
 * builder to the AppDetails constructor. The copy constructor loads every field from an existing
 * bean so it can be edited and rebuilt.
 */
package batchupload;

import java.util.ArrayList;

import message.BaseBean;
import message.BaseConfig;

public final class AppDetailsBuilder extends BaseConfig {

    public Integer sdkVersion;
    public Long timestamp;
    public Integer appVersionCode;
    public String appName;
    public String packageName;
    public String installer;
    public Integer targetSdk;
    public Integer minSdk;
    public String processName;
    public String buildType;
    public String versionName;
    public String signature;
    public EventSource source;
    public ExceptionTrigger via;
    public ArrayList<String> threads;
    public ArrayList<String> modules;

    /**
     * Starts with every field null.
     */
    public AppDetailsBuilder() {
    }

    /**
     * A null bean leaves every field null. The lists are turned back into ArrayLists with
     * BaseBean.copyToArrayList, because the builder declares ArrayList fields while the bean holds
     * plain Lists.
     */
    public AppDetailsBuilder(AppDetails appDetails) {
        super(appDetails);
        if(appDetails != null) {
            this.sdkVersion = appDetails.sdkVersion;
            this.timestamp = appDetails.timestamp;
            this.appVersionCode = appDetails.appVersionCode;
            this.appName = appDetails.appName;
            this.packageName = appDetails.packageName;
            this.installer = appDetails.installer;
            this.targetSdk = appDetails.targetSdk;
            this.minSdk = appDetails.minSdk;
            this.processName = appDetails.processName;
            this.buildType = appDetails.buildType;
            this.versionName = appDetails.versionName;
            this.signature = appDetails.signature;
            this.source = appDetails.source;
            this.via = appDetails.via;
            this.threads = BaseBean.copyToArrayList(appDetails.threads);
            this.modules = BaseBean.copyToArrayList(appDetails.modules);
        }

    }
}
