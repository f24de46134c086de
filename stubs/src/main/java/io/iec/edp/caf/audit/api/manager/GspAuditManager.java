// Stand-in for the maker's framework class GspAuditManager: writes an audit record and its data
// rows to tables GSPAudit and GSPAuditData through JPA, in the caller's transaction or a new one.
// A record or row without an id gets a new one; a row without an audit id gets its record's.
package io.iec.edp.caf.audit.api.manager;

import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import java.util.UUID;

@Component
public class GspAuditManager {
    @PersistenceContext
    private EntityManager entityManager;

    @Transactional
    public void addAuditSync(GspAudit audit) {
        if (audit.getId() == null) {
            audit.setId(UUID.randomUUID().toString());
        }
        entityManager.persist(audit);
        if (audit.getGspAuditData() == null) {
            return;
        }
        for (GspAuditData data : audit.getGspAuditData()) {
            if (data.getId() == null) {
                data.setId(UUID.randomUUID().toString());
            }
            if (data.getAuditId() == null) {
                data.setAuditId(audit.getId());
            }
            entityManager.persist(data);
        }
    }
}
