// Stand-in for the platform's security-level service: one security level that one user may access, kept as a JPA
// entity in table GSPUserSecurityLevel.
package io.iec.edp.caf.sys.security.api.data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GSPUserSecurityLevel")
public class UserSecurityLevel {
    @Id
    @Column(length = 36)
    private String id;
    @Column(length = 36)
    private String userId;
    @Column(length = 36)
    private String securityLevelId;
}
