// Stand-in for the workflow engine (service unit "wf"): a process instance started for business data.
package com.caldanor.edp.wf.runtime.standin;

import com.caldanor.edp.wf.runtime.entity.ProcessInstanceState;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "WfProcessInstance")
public class WfProcessInstance {
    @Id
    public String id;
    public String bizDefKey;
    public String dataId;
    @Enumerated(EnumType.STRING)
    public ProcessInstanceState state;
}
