/*
 * Argument guards that throw a RuntimeException with a localized message: the message template is
 * fetched by key from the IResourceLocalizer bean, and the caller's message is put into it with
 * String.format.
 */
package com.caldanor.edp.caf.db.dbaccess;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

public class DataValidator {

    public static void checkForEmptyString(String s, String message) {

        // The null test comes first so trim is never called on null; whitespace-only input such as
        // "  " also fails.
        if (s == null || s.trim().equals("")) {

            // The localizer lookup runs only when a check fails, so valid input needs no
            // application context.
            throw new RuntimeException(String.format(DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class).
                getString("Gsp_Qdp_Bql_STRING_IS_NULL_OR_EMPTY_8005",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), message));
        }
    }

    public static void checkForNullReference(Object refObject, String message) {
        if (refObject == null) {
            throw new RuntimeException(String.format(DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class).
                getString("Gsp_Qdp_Bql_REF_IS_NULL_8006",
                    "Caldanor.GS.Gsp.QDP.QueryLanguage.bo-QueryLanguage.properties", "pfcommon", ""), message));
        }
    }

}
