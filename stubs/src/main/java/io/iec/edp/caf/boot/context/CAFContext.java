// Stand-in for the maker's framework class CAFContext: the calling thread's user, tenant, language, service unit,
// database type, session and function context; what the thread has not set comes from the settings caf.context.*.
package io.iec.edp.caf.boot.context;

import io.iec.edp.caf.common.environment.EnvironmentUtil;
import io.iec.edp.caf.commons.dataaccess.DbType;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.context.BizContext;
import io.iec.edp.caf.core.context.CAFContextService;
import io.iec.edp.caf.core.session.CafSession;
import io.iec.edp.caf.core.session.ICafSessionService;
import io.iec.edp.caf.core.session.SessionType;
import io.iec.edp.caf.core.session.core.CAFSessionThreadHolder;

import java.time.OffsetDateTime;
import java.util.HashMap;

public class CAFContext {
    public static final CAFContext current = new CAFContext();

    private final ThreadLocal<FrameworkContext> frameworkContext = ThreadLocal.withInitial(FrameworkContext::new);

    /** A setting from the running program's Environment (or a system property before it runs). */
    public static String setting(String key, String defaultValue) {
        if (SpringBeanUtils.getApplicationContext() == null) {
            return System.getProperty(key, defaultValue);
        }
        return SpringBeanUtils.getApplicationContext().getEnvironment().getProperty(key, defaultValue);
    }

    /** The thread's session; a thread without one gets a backend session of the configured user. */
    public CafSession getCurrentSession() {
        CafSession session = CAFSessionThreadHolder.getCurrentSession();
        if (session == null && SpringBeanUtils.getApplicationContext() != null) {
            session = SpringBeanUtils.getBean(ICafSessionService.class).create(
                    Integer.parseInt(setting("caf.context.tenant-id", "0")), setting("caf.context.user-id", "admin"),
                    setting("caf.context.user-code", "admin"), setting("caf.context.user-name", "admin"),
                    setting("caf.context.language", "zh-CHS"), new HashMap<>(), SessionType.backend);
            CAFSessionThreadHolder.setCurrentSession(session);
        }
        return session;
    }

    public String getSessionId() {
        CafSession session = getCurrentSession();
        return session == null ? null : session.getId();
    }

    public String getUserId() {
        CafSession session = getCurrentSession();
        return session == null ? setting("caf.context.user-id", "admin") : session.getUserId();
    }

    public int getTenantId() {
        CafSession session = getCurrentSession();
        return session == null ? Integer.parseInt(setting("caf.context.tenant-id", "0")) : session.getTenantId();
    }

    public String getLanguage() {
        CafSession session = getCurrentSession();
        return session == null || session.getLanguage() == null ? setting("caf.context.language", "zh-CHS") : session.getLanguage();
    }

    public String getCurrentSU() {
        String su = CAFContextService.getThreadServiceUnit();
        return su != null ? su : setting("caf.context.service-unit", "edp");
    }

    public DbType getDbType() {
        return DbType.valueOf(setting("caf.context.db-type", "PgSQL"));
    }

    public String getAppCode() {
        return setting("caf.context.app-code", "edp");
    }

    public String getRuntimePath() {
        return EnvironmentUtil.getServerRTPath();
    }

    public OffsetDateTime getCurrentDateTime() {
        return OffsetDateTime.now();
    }

    public FrameworkContext getFrameworkContext() {
        return frameworkContext.get();
    }

    public BizContext getBizContext() {
        return CAFBizContextHolder.getCurrentContext();
    }

    public String getContextId() {
        return CAFBizContextHolder.getCurrentContext().getId();
    }
}
