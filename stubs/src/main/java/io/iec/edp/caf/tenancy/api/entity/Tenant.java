// Stand-in for the platform's tenancy entity Tenant: a tenant known by its id.
package io.iec.edp.caf.tenancy.api.entity;

public class Tenant {
    private final String id;

    public Tenant(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
