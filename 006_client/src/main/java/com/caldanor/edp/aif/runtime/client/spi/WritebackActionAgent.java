/*
 * Applies writeback change details. Do can log its input, then looks up the IFSManager for the
 * args' voId once. For each change detail it takes a lock keyed by tenant, voId and data id, and
 * calls modify. It also calls save, unless the manager's context reports that saving is already in
 * progress.
 */
package com.caldanor.edp.aif.runtime.client.spi;

import com.caldanor.edp.aif.common.SegmentLock;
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
 * 法定单据回写智能功能结束活动执行器抽象类
 */
public abstract class WritebackActionAgent
        extends BizActionAgent<WritebackActionAgentArgs> implements IWritebackActionAgent {

    /**
     * Static, so the same lock ids resolve through one shared locker for every instance and
     * subclass in the process.
     */
    private static final SegmentLock locker = new SegmentLock();

    @Override
    public void Do(WritebackActionAgentArgs bizActionAgentArgs) {
        Logger logger = LoggerFactory.getLogger(getClass());
        // The JSON conversion only runs when trace is enabled, so the args are not serialized
        // otherwise.
        if (logger.isTraceEnabled())
            logger.trace("bizActionAgentArgs:" + bizActionAgentArgs.ConvertToJson());
        //写入活动执行器参数输入日志
        IAifLogService service = AifClientLogHelper.GetLogService();
        AifLogLevelConfig config = service.GetLogLevelConfig();
        // Logs only when info is enabled and either everything is logged or this action id is
        // listed; with writeAllInfo false and ids [a1], action a1 is logged and a2 is not.
        if (service.IsInfoEnabled()) {
            //活动级别
            if (config.isWriteAllInfo()
                    || (config.getAifActionIds() != null
                    && config.getAifActionIds().contains(bizActionAgentArgs.getBizActionId()))) {
                // Index 1 of the stack trace is normally the frame of this Do method, so the entry
                // records this class and method name.
                IAifLogEntity entity = AifClientLogHelper.GetLogService()
                        .BuildLogEntity(AifLogLevel.INFO,
                                CAFContext.current,
                                String.valueOf(Thread.currentThread().getId()),
                                Thread.currentThread().getStackTrace()[1].getClassName(),
                                Thread.currentThread().getStackTrace()[1].getMethodName());
                //区分打印内容
                entity.setLogPoint("WritebackActionAgent Do input parameter");
                entity.setContent(bizActionAgentArgs.ConvertToJson());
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
        }
        // The enhanced for below throws NullPointerException if this list is null; with an empty
        // list, the manager is looked up but never used.
        List<IChangeDetail> changeDetails = bizActionAgentArgs.getVoChangeDetails();

        IFSManager fSManager = BefServiceManager
                .getFSManagerByVOId(bizActionAgentArgs.getVoId());
        for (IChangeDetail changeDetail : changeDetails) {
            // For tenant t1, voId v1 and data id d9 this gives aif-t1-v1-d9, so only changes to
            // the same record in the same tenant use the same lock id.
            String lockId = String.format("aif-%1$s-%2$s-%3$s",
                    CAFContext.current.getTenantId(),
                    bizActionAgentArgs.getVoId(),
                    changeDetail.getDataID());
            locker.lock(lockId);
            // The finally block releases the lock even when modify or save throws.
            try {
                fSManager.modify(changeDetail);
                // When the context reports IsBeforeSaving, save is not called here, and the change
                // is left in the manager.
                if (!fSManager.getBffContext().getIsBeforeSaving()) {
                    fSManager.save();
                }
            } finally {
                locker.unlock(lockId);
            }
        }
    }
}
