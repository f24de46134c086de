// Stand-in for the document storage server (service unit "dfs"): the row of one stored file.
package com.caldanor.edp.svc.document.storage.standin;

import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;
import java.time.OffsetDateTime;

@Entity
@Table(name = "DfsDocument")
public class DfsDocument {
    @Id
    public String id;
    public String rootId;
    public String formId;
    public String fileName;
    public long docSize;
    @Enumerated(EnumType.STRING)
    public GspDocOperatingModes mode;
    public String creator;
    public OffsetDateTime createdTime;
}
