// Stand-in for the platform's tenancy service ITenantService: the tenants and their database connections.
package io.iec.edp.caf.tenancy.api;

import io.iec.edp.caf.tenancy.api.entity.Tenant;

import java.util.List;

public interface ITenantService {
    List<Tenant> getAllTenants(String language);

    String getDBConnectionId(int tenantId, String appCode, String su);
}
