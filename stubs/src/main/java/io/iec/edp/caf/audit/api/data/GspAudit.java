// Stand-in for the maker's framework class GspAudit: one audit record, kept as a JPA entity in
// table GSPAudit; its data rows (GspAuditData) are kept in table GSPAuditData.
package io.iec.edp.caf.audit.api.data;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import java.util.Date;
import java.util.List;

@Entity
@Table(name = "GSPAudit")
public class GspAudit {
    @Id
    @Column(length = 36)
    private String id;
    private String categoryId;
    private String eventId;
    @Temporal(TemporalType.TIMESTAMP)
    private Date dateTime;
    @Enumerated(EnumType.STRING)
    private AuditType type;
    @Enumerated(EnumType.STRING)
    private EventResultType eventResult;
    @Column(columnDefinition = "text")
    private String description;
    private String functionId;
    private String functionCode;
    private String functionName;
    private String userId;
    private String userName;
    @Transient
    private List<GspAuditData> gspAuditData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setType(AuditType type) {
        this.type = type;
    }

    public void setEventResult(EventResultType eventResult) {
        this.eventResult = eventResult;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFunctionId(String functionId) {
        this.functionId = functionId;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<GspAuditData> getGspAuditData() {
        return gspAuditData;
    }

    public void setGspAuditData(List<GspAuditData> gspAuditData) {
        this.gspAuditData = gspAuditData;
    }
}
