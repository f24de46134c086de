/*
 * Looks up localized exception texts for the aif client through the CAF resource localizer, with a
 * second form that fills two placeholders.
 */
package com.caldanor.edp.aif.runtime.client.impl;

import com.caldanor.edp.aif.runtime.client.AifRuntimeClientBeanNames;
import com.caldanor.edp.aif.runtime.client.IRTClientInternationalManager;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;

import java.text.MessageFormat;
import org.springframework.stereotype.Component;

/** The aif client's messages: the text of an exception code in the named resource, its {0} and {1} filled. */
@Component(AifRuntimeClientBeanNames.IRTClientInternationalManager)
public class RTClientInternationalManager implements IRTClientInternationalManager {
    private final IResourceLocalizer resourceLocalizer;

    public RTClientInternationalManager(IResourceLocalizer resourceLocalizer) {
        this.resourceLocalizer = resourceLocalizer;
    }

    @Override
    public String getInternationalMessage(String exceptionCode, String strResourceID) {
        // The fixed "rtcommon" argument is passed on every lookup; only the exception code and the
        // resource id vary.
        return resourceLocalizer.getString(exceptionCode, strResourceID, "rtcommon", null);
    }

    @Override
    public String getInternationalMessage(String exceptionCode, String strResourceID, String param1, String param2) {
        // MessageFormat fills {0} with param1 and {1} with param2, and a null parameter prints as
        // "null". A single quote starts a quoted section, so a text such as "can't read {0}" keeps
        // {0} unless the quote is doubled.
        return MessageFormat.format(getInternationalMessage(exceptionCode, strResourceID), param1, param2);
    }
}
