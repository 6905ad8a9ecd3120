/*
 * Mutable form of Session, which BatchTransport fills from SessionManager. The copy constructor
 * loads all five fields from an existing Session and leaves them null for a null one.
 */
package batchupload;

import message.BaseConfig;

public final class SessionBuilder extends BaseConfig {

    public String sessionId;
    public Long startedAt;
    public Long endedAt;
    public Integer processId;
    public Long elapsed;

    public SessionBuilder() {
    }

    public SessionBuilder(Session session) {
        super(session);
        if(session != null) {
            this.sessionId = session.sessionId;
            this.startedAt = session.startedAt;
            this.endedAt = session.endedAt;
            this.processId = session.processId;
            this.elapsed = session.elapsed;
        }

    }
}
