/*
 * Restores, on the consuming thread, the session the sender attached to the event context under
 * "cafSession". The value may arrive as a CafSession object or as a HashMap of its fields. Either
 * form is turned into a new backend session through ICafSessionService and set on
 * CAFSessionThreadHolder. After a session is present, the persistence layer's language suffix is
 * aligned with the session language. Every failure, including the missing-session checks, leaves
 * rebuildSession as a plain RuntimeException that wraps the original.
 */
package com.caldanor.edp.event.stream.consumer.handle;

import com.caldanor.edp.event.stream.domain.CommonEvent;
import com.caldanor.edp.stream.common.exception.EventStreamRuntimeException;
import com.caldanor.edp.stream.common.exception.ExceptionCodeDefineUtil;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.core.session.CafSession;
import io.iec.edp.caf.core.session.ICafSessionService;
import io.iec.edp.caf.core.session.SessionType;
import io.iec.edp.caf.core.session.core.CAFSessionThreadHolder;
import io.iec.edp.caf.i18n.framework.api.language.ILanguageService;

import java.util.HashMap;

import org.hibernate.persister.entity.PersistersContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* 事件消费还原session
*
*/
public class EventHandlerRebuildSession {

    private static final Logger logger = LoggerFactory.getLogger(EventHandlerRebuildSession.class);

    public static void rebuildSession(CommonEvent event){
        try{
            //还原session
            if(event.getContext() == null || event.getContext().containsKey("cafSession") == false){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"no session",new Exception("the session is null"));
            }
            if (event.getContext().get("cafSession") == null){
                logger.info("Stream-event : the session passed by the sender is null.");
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"no session",new Exception("the session passed by the sender is null"));
            }
            try{
                // A typed session is used directly. A map form, for example one produced by
                // deserialization, fails this cast and is handled in the catch.
                CafSession cafSession = (CafSession)event.getContext().get("cafSession");
                if(cafSession != null){
                    //创建当前session
                    createSession(cafSession);
                }
            } catch (ClassCastException e){
                HashMap hashMap = (HashMap)event.getContext().get("cafSession");
                if(hashMap != null){
                    createSession(hashMap);
                }
            }
            // Both creation paths set the thread session. This check guards against a service that
            // returned without a usable one.
            if (CAFContext.current.getCurrentSession() == null){
                throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"create session error",new Exception("create session error"));
            }
            //多语字段后缀支持
            String language = CAFContext.current.getLanguage();
            ILanguageService languageService = SpringBeanUtils.getBean(ILanguageService.class);
            String currentLangSuffix = languageService.getFieldSuffix(language);
            // The suffix is only written when it differs from the current value. It lets
            // language-dependent fields resolve for the rebuilt session's language.
            String ctxLangSuffix = PersistersContext.getCurrentLangSuffix();
            if (!currentLangSuffix.equals(ctxLangSuffix)) {
                PersistersContext.setCurrentLangSuffix(currentLangSuffix);
            }
            logger.info("Stream-event : Current language information '{}'",CAFContext.current.getLanguage());
            logger.info("Stream-event : rebuild session success");
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * 还原session
     * @param session session信息
     */
    private static void createSession(CafSession session){
        logger.info("Stream-event : Start creating session");
        try{
            ICafSessionService service = SpringBeanUtils.getBean(ICafSessionService.class);
            CafSession cafSession = service.create(session.getTenantId(), session.getUserId(), session.getUserCode(),
                    session.getUserName(), session.getLanguage(), session.getItems(), SessionType.backend);
            CAFSessionThreadHolder.setCurrentSession(cafSession);
            logger.info("Stream-event : Session creation complete");
        } catch (Exception e){
            logger.error("Stream-event : Failed to create session");
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"Stream-event :createSession exception",e);
        }
    }

    /***
     * 还原session
     * @param session
     */
    private static void createSession(HashMap session){
        logger.info("Stream-event : Start creating session");
        try {
            ICafSessionService service = SpringBeanUtils.getBean(ICafSessionService.class);
            CafSession cafSession = service.create((Integer)session.get("tenantId"), session.get("userId").toString(),
                    session.get("userCode").toString(), session.get("userName").toString(), session.get("language").toString(),
                    (HashMap) session.get("items"),SessionType.backend);
            CAFSessionThreadHolder.setCurrentSession(cafSession);
            logger.info("Stream-event : Session creation complete");
        }catch (Exception e){
            logger.error("Stream-event : Failed to create session from HashMap");
            throw new EventStreamRuntimeException(ExceptionCodeDefineUtil.Event_EventHandlerActuator_Error,"Stream-event :createSession error from HashMap",e);
        }
    }

}
