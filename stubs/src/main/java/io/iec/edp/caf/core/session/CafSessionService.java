// Stand-in for the maker's framework session service: builds a CafSession with a new id; the user code and
// name default to the user id.
package io.iec.edp.caf.core.session;

import org.springframework.stereotype.Component;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

@Component
public class CafSessionService implements ICafSessionService {
    @Override
    public CafSession create(int tenantId, String userId, String userCode, String userName, String language,
                             Map<String, Object> items, SessionType sessionType) {
        CafSession session = new CafSession();
        session.setId(UUID.randomUUID().toString());
        session.setTenantId(tenantId);
        session.setUserId(userId);
        session.setUserCode(userCode);
        session.setUserName(userName);
        session.setLanguage(language);
        session.setItems(items == null ? new HashMap<>() : items);
        session.setSessionType(sessionType);
        return session;
    }

    @Override
    public CafSession create(int tenantId, String userId, String language, Map<String, Object> items, SessionType sessionType) {
        return create(tenantId, userId, userId, userId, language, items, sessionType);
    }
}
