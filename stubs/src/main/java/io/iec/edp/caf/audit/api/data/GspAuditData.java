// Stand-in for the maker's framework class GspAuditData: one changed value of an audit record
// (its name, old and new value), kept as a JPA entity in table GSPAuditData.
package io.iec.edp.caf.audit.api.data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "GSPAuditData")
public class GspAuditData {
    @Id
    @Column(length = 36)
    private String id;
    @Column(length = 36)
    private String auditId;
    private String dataName;
    @Column(columnDefinition = "text")
    private String oldData;
    @Column(columnDefinition = "text")
    private String newData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public void setOldData(String oldData) {
        this.oldData = oldData;
    }

    public void setNewData(String newData) {
        this.newData = newData;
    }
}
