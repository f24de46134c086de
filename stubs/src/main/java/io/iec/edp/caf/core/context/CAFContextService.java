// Stand-in for the maker's framework implementation of ICAFContextService: keeps the service unit per thread,
// read by CAFContext.getCurrentSU().
package io.iec.edp.caf.core.context;

import org.springframework.stereotype.Component;

@Component
public class CAFContextService implements ICAFContextService {
    private static final ThreadLocal<String> SERVICE_UNIT = new ThreadLocal<>();

    public static String getThreadServiceUnit() {
        return SERVICE_UNIT.get();
    }

    @Override
    public void setCurrentSU(String su) {
        SERVICE_UNIT.set(su);
    }
}
