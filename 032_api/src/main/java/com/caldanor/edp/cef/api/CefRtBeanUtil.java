/*
 * Static accessors for Spring beans: two services are looked up once through SpringBeanUtils and
 * cached in volatile fields, while the resource localizer is fetched from the application context
 * on every call.
 */
package com.caldanor.edp.cef.api;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.databaseobject.api.service.IDatabaseObjectRtService;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.CefBeanUtil;

public class CefRtBeanUtil {

    private volatile static IDatabaseObjectRtService dboRtService;

    /**
     * Queries the bean container only while the field is still null; once it is set, later calls
     * return the cached instance.
     */
    public static IDatabaseObjectRtService getDboRtService() {
        if (dboRtService == null) {
            dboRtService = SpringBeanUtils.getBean(IDatabaseObjectRtService.class);

        }
        return dboRtService;
    }

    private volatile static ICefValueGetter valueGetter;

    public static ICefValueGetter getValueGetter() {
        if (valueGetter == null) {
            valueGetter = SpringBeanUtils.getBean(ICefValueGetter.class);

        }
        return valueGetter;
    }

    /**
     * The arguments are passed to the localizer in a different order: key first, then metadataId,
     * then currentSu.
     */
    public static String getResourceItemValue(String currentSu, String metadataId,String key){
        IResourceLocalizer localizer = CefBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
        return localizer.getString(key,metadataId,currentSu,"");
    }

}
