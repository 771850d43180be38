package app.tracking;

import java.util.UUID;

/** The session the tracked app is in. */
public final class SessionData {
    public final UUID sessionId;

    public SessionData(UUID sessionId) {
        this.sessionId = sessionId;
    }
}
