// Stand-in for the maker's framework interface ICafSessionService: creates sessions.
package io.iec.edp.caf.core.session;

import java.util.Map;

public interface ICafSessionService {
    CafSession create(int tenantId, String userId, String userCode, String userName, String language,
                      Map<String, Object> items, SessionType sessionType);

    CafSession create(int tenantId, String userId, String language, Map<String, Object> items, SessionType sessionType);
}
