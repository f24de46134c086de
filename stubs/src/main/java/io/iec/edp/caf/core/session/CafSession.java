// Stand-in for the maker's framework class CafSession: who a thread works for (tenant, user, language, items).
package io.iec.edp.caf.core.session;

import lombok.Data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@Data
public class CafSession implements Serializable {
    private String id;
    private int tenantId;
    private String userId;
    private String userCode;
    private String userName;
    private String language;
    private Map<String, Object> items = new HashMap<>();
    private SessionType sessionType;
}
