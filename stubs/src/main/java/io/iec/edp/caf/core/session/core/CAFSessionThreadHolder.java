// Stand-in for the maker's framework class CAFSessionThreadHolder: the calling thread's CafSession.
package io.iec.edp.caf.core.session.core;

import io.iec.edp.caf.core.session.CafSession;

public class CAFSessionThreadHolder {
    private static final ThreadLocal<CafSession> CURRENT = new ThreadLocal<>();

    public static CafSession getCurrentSession() {
        return CURRENT.get();
    }

    public static void setCurrentSession(CafSession session) {
        CURRENT.set(session);
    }
}
