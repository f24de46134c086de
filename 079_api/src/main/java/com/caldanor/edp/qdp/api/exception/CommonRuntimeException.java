/*
 * Runtime error for the common code that can also produce its own localized text. getI18nMessage
 * resolves that code through a resource localizer taken lazily from the Spring context.
 */
package com.caldanor.edp.qdp.api.exception;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.exception.CAFRuntimeException;
import io.iec.edp.caf.commons.exception.ExceptionLevel;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;

import org.springframework.beans.factory.annotation.Autowired;

public class CommonRuntimeException extends CAFRuntimeException {

    @Autowired
    private IResourceLocalizer localizer;

    public IResourceLocalizer getLocalizer() {
        // Falls back to the Spring context while the field is still null, and caches the bean in
        // this instance for later calls.
        if(localizer == null){
            localizer = SpringBeanUtils.getBean(IResourceLocalizer.class);
        }
        return localizer;
    }

    public String getI18nMessage() {
        // Uses the exception code as the resource key with the current context language; the
        // message parameters are not applied to this text.
        String translatedName = getLocalizer()
                .getString(RuntimeExceptionCodes.CommonRuntimeException,
                        "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties",
                        RuntimeExceptionConst.SERVICE_UNIT_CODE, CAFContext.current.getLanguage());
        return translatedName;
    }

    /**
     * Raised at Error level with the shared resource file and the pfcommon service unit.
     */
    public CommonRuntimeException(String[] messageParams, Exception innerException) {
        super("pfcommon", "Caldanor.GS.Gsp.QDP.QueryException.bo-QueryException.properties", RuntimeExceptionCodes.CommonRuntimeException, messageParams,
                innerException, ExceptionLevel.Error, true);
    }
}
