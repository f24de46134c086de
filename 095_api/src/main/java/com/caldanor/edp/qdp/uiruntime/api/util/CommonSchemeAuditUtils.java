/*
 * Writes an audit record for a business query schema operation. The function id comes from the
 * current framework context and the user from the current session. The record is then passed to
 * the audit manager, which is fetched lazily from Spring.
 */
package com.caldanor.edp.qdp.uiruntime.api.util;

import io.iec.edp.caf.audit.api.data.AuditType;
import io.iec.edp.caf.audit.api.data.EventResultType;
import io.iec.edp.caf.audit.api.data.GspAudit;
import io.iec.edp.caf.audit.api.data.GspAuditData;
import io.iec.edp.caf.audit.api.manager.GspAuditManager;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 存储方案审计日志记录
 *
 */
public class CommonSchemeAuditUtils {

    /**
     * Cached on first use by getGspAuditManager and shared by every caller of this class.
     */
    private static GspAuditManager gspAuditManager;

    public static GspAuditManager getGspAuditManager() {
        if (gspAuditManager == null)
            gspAuditManager = SpringBeanUtils.getBean(GspAuditManager.class);
        return gspAuditManager;
    }

    /**
     * Prefers the framework context's function id, then its app id, accepting each only when it is
     * non-null, non-empty and not the text "null". With neither, or with no context, the result is
     * the empty string.
     */
    private static String getFuncID() {
        String funcID = "";
        if (CAFContext.current != null && CAFContext.current.getFrameworkContext() != null && CAFContext.current.getFrameworkContext().getFuncId() != null &&
                CAFContext.current.getFrameworkContext().getFuncId().length() != 0 && !CAFContext.current.getFrameworkContext().getFuncId().equals("null")) {
            funcID = CAFContext.current.getFrameworkContext().getFuncId();
        } else if (CAFContext.current != null && CAFContext.current.getFrameworkContext() != null && CAFContext.current.getFrameworkContext().getAppId() != null
                && CAFContext.current.getFrameworkContext().getAppId().length() != 0 && !CAFContext.current.getFrameworkContext().getAppId().equals("null")) {
            funcID = CAFContext.current.getFrameworkContext().getAppId();
        }
        return funcID;
    }

    /**
     * Needs a current context with a session, since the user id and name are read without null
     * checks. The record is always typed warning with a success result.
     */
    public static void queryAudit(String content) {
        GspAudit gspAudit = new GspAudit();
        gspAudit.setCategoryId("Business Query");//类别
        gspAudit.setFunctionId(getFuncID());//功能
        gspAudit.setEventId("Business_Query_SchemaOperation");//事件ID
        gspAudit.setDateTime(new Date());//事件发生日期
        gspAudit.setDescription(content);//描述
        gspAudit.setType(AuditType.warning);//日志类型
        gspAudit.setEventResult(EventResultType.success);//事件结果
        gspAudit.setUserId(CAFContext.current.getUserId());//用户ID
        gspAudit.setUserName(CAFContext.current.getCurrentSession().getUserName());//用户名称
        // A single empty GspAuditData is attached as the record's data list.
        GspAuditData gspAuditData = new GspAuditData();
        List<GspAuditData> gspAuditDataList = new ArrayList<GspAuditData>();
        gspAuditDataList.add(gspAuditData);
        gspAudit.setGspAuditData(gspAuditDataList);
        getGspAuditManager().addAuditSync(gspAudit);
    }

}
