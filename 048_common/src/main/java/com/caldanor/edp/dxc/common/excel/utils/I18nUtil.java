/*
 * Turns a message code into localized text from the dip-dataie-common.properties resource in the
 * pfcommon group, using the language of the current server context.
 */
package com.caldanor.edp.dxc.common.excel.utils;

import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.i18n.framework.localclient.I18nServerContext;

public class I18nUtil {

    /**
     * Both beans are fetched once, when the class is first initialized.
     */
    private static IResourceLocalizer localizer = SpringBeanUtils.getBean(IResourceLocalizer.class);
    private static I18nServerContext i18nServerContext = SpringBeanUtils.getBean(I18nServerContext.class);

    //后台消息的多语获取使用这种写法
    public static String getI18nInfo(String resourceCode){
        return localizer.getString(resourceCode, "dip-dataie-common.properties", "pfcommon", i18nServerContext.getLanguage());
    }
}
