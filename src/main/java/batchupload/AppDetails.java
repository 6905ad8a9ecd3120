/*
 * Immutable record of one app's build, install and process details, built from an
 * AppDetailsBuilder and held by an Event in its app field. The constructor reads each builder
 * field once, and no field changes afterwards. equals compares the fields in declaration order and
 * stops at the first difference. hashCode folds the same fields into a value kept in the inherited
 * cachedHash. AppDetailsBuilder's copy constructor reverses the mapping, so a bean can be turned
 * back into a builder, edited and rebuilt.
 */
package batchupload;

import java.util.Collections;
import java.util.List;

import message.BaseBean;

public final class AppDetails extends BaseBean {

    public final Integer sdkVersion;

    public final Long timestamp;

    public final Integer appVersionCode;

    public final String appName;

    public final String packageName;

    public final String installer;

    public final Integer targetSdk;

    public final Integer minSdk;

    public final String processName;

    public final String buildType;

    public final String versionName;

    public final String signature;

    public final EventSource source;

    public final ExceptionTrigger via;

    public final List<String> threads;

    public final List<String> modules;

    /**
     * Both defaults are the first constant of their enum, whose getValue is 1.
     */
    public static final EventSource DEFAULT_SOURCE = EventSource.SOURCE_APP;
    public static final ExceptionTrigger DEFAULT_VIA = ExceptionTrigger.VIA_APP;
    /**
     * Shared empty lists from Collections.emptyList, which reject any add or remove.
     */
    public static final List<String> DEFAULT_THREADS = Collections.<String>emptyList();
    public static final List<String> DEFAULT_MODULES = Collections.<String>emptyList();

    /**
     * Values are read from the builder as it stands now, so reassigning a builder field later
     * leaves this bean unchanged. The two lists go through copyOf instead of being assigned as-is.
     */
    public AppDetails(AppDetailsBuilder appDetailsBuilder) {
        super(appDetailsBuilder);
        this.sdkVersion = appDetailsBuilder.sdkVersion;
        this.timestamp = appDetailsBuilder.timestamp;
        this.appVersionCode = appDetailsBuilder.appVersionCode;
        this.appName = appDetailsBuilder.appName;
        this.packageName = appDetailsBuilder.packageName;
        this.installer = appDetailsBuilder.installer;
        this.targetSdk = appDetailsBuilder.targetSdk;
        this.minSdk = appDetailsBuilder.minSdk;
        this.processName = appDetailsBuilder.processName;
        this.buildType = appDetailsBuilder.buildType;
        this.versionName = appDetailsBuilder.versionName;
        this.signature = appDetailsBuilder.signature;
        this.source = appDetailsBuilder.source;
        this.via = appDetailsBuilder.via;
        this.threads = copyOf(appDetailsBuilder.threads);
        this.modules = copyOf(appDetailsBuilder.modules);
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof AppDetails)) {
            return false;
        } else {
            AppDetails o = (AppDetails)object;
            // Works like joining all sixteen comparisons with &&. Scalar and enum fields go
            // through equal, the two lists through listEquals, and the first mismatch returns
            // false.
            return !equal(this.sdkVersion, o.sdkVersion)?false:(!equal(this.timestamp, o.timestamp)?false:(!equal(this.appVersionCode, o.appVersionCode)?false:(!equal(this.appName, o.appName)?false:(!equal(this.packageName, o.packageName)?false:(!equal(this.installer, o.installer)?false:(!equal(this.targetSdk, o.targetSdk)?false:(!equal(this.minSdk, o.minSdk)?false:(!equal(this.processName, o.processName)?false:(!equal(this.buildType, o.buildType)?false:(!equal(this.versionName, o.versionName)?false:(!equal(this.signature, o.signature)?false:(!equal(this.source, o.source)?false:(!equal(this.via, o.via)?false:(!listEquals(this.threads, o.threads)?false:listEquals(this.modules, o.modules)))))))))))))));
        }
    }

    public int hashCode() {
        // A cached 0 means not yet computed, so a bean whose fields really hash to 0 is rehashed
        // on every call. The cache stays valid because every field is final.
        int result = this.cachedHash;
        if(result == 0) {
            // Polynomial hash with multiplier 37, where a null scalar adds 0. For example,
            // sdkVersion 21 with timestamp null gives 21 * 37 + 0 = 777 after the second step.
            result = this.sdkVersion != null?this.sdkVersion.hashCode():0;
            result = result * 37 + (this.timestamp != null?this.timestamp.hashCode():0);
            result = result * 37 + (this.appVersionCode != null?this.appVersionCode.hashCode():0);
            result = result * 37 + (this.appName != null?this.appName.hashCode():0);
            result = result * 37 + (this.packageName != null?this.packageName.hashCode():0);
            result = result * 37 + (this.installer != null?this.installer.hashCode():0);
            result = result * 37 + (this.targetSdk != null?this.targetSdk.hashCode():0);
            result = result * 37 + (this.minSdk != null?this.minSdk.hashCode():0);
            result = result * 37 + (this.processName != null?this.processName.hashCode():0);
            result = result * 37 + (this.buildType != null?this.buildType.hashCode():0);
            result = result * 37 + (this.versionName != null?this.versionName.hashCode():0);
            result = result * 37 + (this.signature != null?this.signature.hashCode():0);
            result = result * 37 + (this.source != null?this.source.hashCode():0);
            result = result * 37 + (this.via != null?this.via.hashCode():0);
            // A null list adds 1, which equals the List-contract hash of an empty list, so null
            // and empty lists hash alike.
            result = result * 37 + (this.threads != null?this.threads.hashCode():1);
            result = result * 37 + (this.modules != null?this.modules.hashCode():1);
            this.cachedHash = result;
        }

        return result;
    }
}
