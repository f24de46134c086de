// Stand-in for the workflow engine (service unit "wf"): one logged action on a process instance.
package com.caldanor.edp.wf.runtime.standin;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import java.util.Date;

@Entity
@Table(name = "WfLog")
public class WfLog {
    @Id
    public String id;
    public String processInstanceId;
    public String dataId;
    public String action;
    public String operatorId;
    public String operatorName;
    public Date operatorTime;
}
