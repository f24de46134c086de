// Stand-in for the platform's business-object entity BusinessObjectEntity: a business object (id, name) kept in
// table BusinessObject.
package io.iec.edp.caf.businessobject.api.entity;

import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Entity
@Table(name = "BusinessObject")
public class BusinessObjectEntity {
    @Id
    private String id;
    private String name;
}
