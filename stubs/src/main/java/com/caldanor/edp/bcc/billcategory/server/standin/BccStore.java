// Stand-in for the Bcc server (service unit "Bcc"): the table access its three services share, through JPA on the
// tables of the bill-category entities.
package com.caldanor.edp.bcc.billcategory.server.standin;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.stereotype.Component;
import org.springframework.util.SerializationUtils;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;
import java.util.List;

@Component
public class BccStore {
    @PersistenceContext
    private EntityManager entityManager;

    public <T> T find(Class<T> type, String id) {
        return id == null ? null : entityManager.find(type, id);
    }

    public <T> List<T> findAll(Class<T> type) {
        return query(type, null);
    }

    /** Rows whose fields equal the given values, in field-value pairs; a null value matches any. */
    public <T> List<T> findBy(Class<T> type, Object... fieldValues) {
        return query(type, (root, query, builder) -> {
            javax.persistence.criteria.Predicate predicate = builder.conjunction();
            for (int i = 0; i < fieldValues.length; i += 2) {
                if (fieldValues[i + 1] != null) {
                    predicate = builder.and(predicate, builder.equal(root.get((String) fieldValues[i]), fieldValues[i + 1]));
                }
            }
            return predicate;
        });
    }

    /** Rows that a Specification sent in its Java serialized form selects. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findBySpec(Class<T> type, byte[] spec) {
        return query(type, (Specification<T>) SerializationUtils.deserialize(spec));
    }

    private <T> List<T> query(Class<T> type, Specification<T> spec) {
        CriteriaBuilder builder = entityManager.getCriteriaBuilder();
        CriteriaQuery<T> query = builder.createQuery(type);
        Root<T> root = query.from(type);
        query.select(root);
        if (spec != null) {
            javax.persistence.criteria.Predicate predicate = spec.toPredicate(root, query, builder);
            if (predicate != null) {
                query.where(predicate);
            }
        }
        return entityManager.createQuery(query).getResultList();
    }

    public void save(Object entity) {
        entityManager.merge(entity);
    }

    public void delete(Class<?> type, String id) {
        Object entity = find(type, id);
        if (entity != null) {
            entityManager.remove(entity);
        }
    }
}
