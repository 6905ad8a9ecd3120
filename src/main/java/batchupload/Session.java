/*
 * Immutable snapshot of the session: ID, start and end times, process ID and elapsed time.
 * BatchTransport builds it from SessionManager and attaches it to the Batch. equals and hashCode
 * cover all five fields, with the hash cached in cachedHash.
 */
package batchupload;

import message.BaseBean;

public final class Session extends BaseBean {

    public final String sessionId;

    /**
     * startedAt and endedAt take getTime of SessionManager's dates and stay null when a date was
     * absent.
     */
    public final Long startedAt;

    public final Long endedAt;

    public final Integer processId;

    public final Long elapsed;


    public Session(SessionBuilder sessionBuilder) {
        super(sessionBuilder);
        this.sessionId = sessionBuilder.sessionId;
        this.startedAt = sessionBuilder.startedAt;
        this.endedAt = sessionBuilder.endedAt;
        this.processId = sessionBuilder.processId;
        this.elapsed = sessionBuilder.elapsed;
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof Session)) {
            return false;
        } else {
            Session o = (Session)object;
            return !equal(this.sessionId, o.sessionId)?false:(!equal(this.startedAt, o.startedAt)?false:(!equal(this.endedAt, o.endedAt)?false:(!equal(this.processId, o.processId)?false:equal(this.elapsed, o.elapsed))));
        }
    }

    public int hashCode() {
        int result = this.cachedHash;
        if(result == 0) {
            // Multiplier-37 hash where each null adds 0. With only elapsed = 5 set, every earlier
            // step keeps 0 and the result is 5.
            result = this.sessionId != null?this.sessionId.hashCode():0;
            result = result * 37 + (this.startedAt != null?this.startedAt.hashCode():0);
            result = result * 37 + (this.endedAt != null?this.endedAt.hashCode():0);
            result = result * 37 + (this.processId != null?this.processId.hashCode():0);
            result = result * 37 + (this.elapsed != null?this.elapsed.hashCode():0);
            this.cachedHash = result;
        }

        return result;
    }
}
