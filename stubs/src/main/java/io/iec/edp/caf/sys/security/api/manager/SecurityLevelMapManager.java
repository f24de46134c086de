// Stand-in for the platform's security-level service SecurityLevelMapManager: the security levels each user may access
// are kept in table GSPUserSecurityLevel; the current user may access a level mapped to him there, and no other.
package io.iec.edp.caf.sys.security.api.manager;

import io.iec.edp.caf.boot.context.CAFContext;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Component
public class SecurityLevelMapManager {
    @PersistenceContext
    private EntityManager entityManager;

    @Transactional(readOnly = true)
    public boolean canAccess(String securityLevelId) {
        return entityManager.createQuery("select count(l) from UserSecurityLevel l where l.userId = :userId and l.securityLevelId = :levelId", Long.class)
                .setParameter("userId", CAFContext.current.getCurrentSession().getUserId())
                .setParameter("levelId", securityLevelId)
                .getSingleResult() > 0;
    }
}
