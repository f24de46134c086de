package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.aif.common.config.AifLogLevel;
import com.caldanor.edp.aif.common.config.AifLogLevelConfig;
import com.caldanor.edp.aif.common.entity.IAifLogEntity;
import com.caldanor.edp.aif.runtime.IAifLogService;
import com.caldanor.edp.aif.runtime.client.AifClientLogHelper;
import com.caldanor.edp.aif.runtime.client.adapter.BefServiceManager;
import com.caldanor.edp.bff.api.manager.IFSManager;
import com.caldanor.edp.cef.entity.changeset.IChangeDetail;

import io.iec.edp.caf.boot.context.CAFContext;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default creation action. It can log its input, then applies every VO change detail through the
 * front-end manager found for the VO id and saves once. The info log is written only when the log
 * service enables info and the configuration either writes everything or lists this action id. The
 * changes are applied in list order. Each one is preceded by retrieveDefault with that change's
 * data id.
 */
public abstract class CreationActionAgent extends BizActionAgent<CreationActionAgentArgs> implements ICreationActionAgent {

    @Override
    public void Do(CreationActionAgentArgs bizActionAgentArgs) {
        Logger logger = LoggerFactory.getLogger(getClass());
        // The isTraceEnabled check avoids building the JSON string when trace logging is off.
        if (logger.isTraceEnabled()) {
            logger.trace("bizActionAgentArgs:" + bizActionAgentArgs.ConvertToJson());
        }
        IAifLogService service = AifClientLogHelper.GetLogService();
        AifLogLevelConfig config = service.GetLogLevelConfig();
        // A null id list counts as not listed. For example, with writeAllInfo false, the list
        // ["A"] and action id "B", no entry is written.
        if (service.IsInfoEnabled() && (config.isWriteAllInfo() || (config.getAifActionIds() != null && config.getAifActionIds().contains(bizActionAgentArgs.getBizActionId())))) {
            IAifLogEntity entity = AifClientLogHelper.GetLogService().BuildLogEntity(AifLogLevel.INFO, CAFContext.current, String.valueOf(Thread.currentThread().getId()), Thread.currentThread().getStackTrace()[1].getClassName(), Thread.currentThread().getStackTrace()[1].getMethodName());
            entity.setLogPoint("CreationActionAgent Do input parameter");
            entity.setContent(bizActionAgentArgs.ConvertToJson());
            // Only the action id and tracking tag identify this entry. The other correlation
            // fields are left null because an action call does not carry them.
            entity.setBizEventId(null);
            entity.setCreationProcessId(null);
            entity.setWritebackProcessId(null);
            entity.setProcessInstanceId(null);
            entity.setCreationRuleId(null);
            entity.setWritebackRuleId(null);
            entity.setRuleInstanceId(null);
            entity.setBizActionId(bizActionAgentArgs.getBizActionId());
            entity.setBifCpId(null);
            entity.setBifWpId(null);
            entity.setTag(null);
            entity.setTrackingTag(bizActionAgentArgs.getTrackingTag());
            AifClientLogHelper.GetLogService().WriteLog(entity);
        }

        String voId = bizActionAgentArgs.getVoId();
        List<IChangeDetail> voChangeDetails = bizActionAgentArgs.getVoChangeDetails();
        // The manager is chosen by the VO id, so every change in the list is applied to that one
        // VO.
        IFSManager fSManager = BefServiceManager.getFSManagerByVOId(voId);
        // An empty list applies nothing, but save is still called.
        for (IChangeDetail changeDetail : voChangeDetails) {
            // retrieveDefault gets the change's data id before modify applies the change, and this
            // order is kept for each item.
            fSManager.retrieveDefault(changeDetail.getDataID());
            fSManager.modify(changeDetail);
        }
        // Save runs once after all changes. If retrieveDefault or modify throws, this call is
        // never reached.
        fSManager.save();
    }
}
