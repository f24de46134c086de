// Stand-in for the maker's framework class CAFBizContextHolder: the calling thread's business context;
// a thread that has none gets a new one, registered with BizContextManager so that it can be fetched by id.
package io.iec.edp.caf.boot.context;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.context.BizContext;
import io.iec.edp.caf.core.context.BizContextManager;

import java.util.UUID;

public class CAFBizContextHolder {
    private static final ThreadLocal<BizContext> CURRENT = new ThreadLocal<>();
    private static final ThreadLocal<BizContext> OWN = new ThreadLocal<>();

    public static BizContext getCurrentContext() {
        if (CURRENT.get() != null) {
            return CURRENT.get();
        }
        if (OWN.get() == null) {
            BizContext context = new BizContext(UUID.randomUUID().toString());
            if (SpringBeanUtils.getApplicationContext() != null) {
                SpringBeanUtils.getBean(BizContextManager.class).register(context);
            }
            OWN.set(context);
        }
        return OWN.get();
    }

    public static void setCurrentContext(BizContext context) {
        CURRENT.set(context);
    }

    public static void releaseCurrentContext() {
        CURRENT.remove();
    }
}
