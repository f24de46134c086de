// Stand-in for the platform's business-object service BusinessObjectService: business objects read from table
// BusinessObject; an unknown or absent id gives null.
package io.iec.edp.caf.businessobject.api.service;

import io.iec.edp.caf.businessobject.api.entity.BusinessObjectEntity;
import org.springframework.stereotype.Component;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Component
public class BusinessObjectService {
    @PersistenceContext
    private EntityManager entityManager;

    public BusinessObjectEntity getBusinessObject(String id) {
        return id == null ? null : entityManager.find(BusinessObjectEntity.class, id);
    }
}
