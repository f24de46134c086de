// Stand-in for the platform's tenancy service: one tenant, its id from the setting caf.context.tenant-id (default 0);
// every service unit uses the program's one data source, so its connection id is that data source's URL.
package io.iec.edp.caf.tenancy.api;

import io.iec.edp.caf.tenancy.api.entity.Tenant;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

import java.util.Collections;
import java.util.List;

@Component
public class TenantService implements ITenantService {
    private final Environment environment;

    public TenantService(Environment environment) {
        this.environment = environment;
    }

    @Override
    public List<Tenant> getAllTenants(String language) {
        return Collections.singletonList(new Tenant(environment.getProperty("caf.context.tenant-id", "0")));
    }

    @Override
    public String getDBConnectionId(int tenantId, String appCode, String su) {
        return environment.getProperty("spring.datasource.url");
    }
}
