/*
 * Maps the database type, read from the given IGspDatabase, to the pagination strategy that builds
 * paged queries for that engine. Each call creates a new IPagination object, so callers share no
 * state between queries.
 */
package com.caldanor.edp.caf.db.dbaccess;

import com.caldanor.edp.caf.db.dbaccess.highgo.HighGoPaination;
import com.caldanor.edp.caf.db.dbaccess.kingbase.KingbasePagination;
import com.caldanor.edp.caf.db.dbaccess.mysql.MySqlPagination;
import com.caldanor.edp.caf.db.dbaccess.oscar.OscarPagination;
import com.caldanor.edp.caf.db.dbaccess.pgsql.PostgreSqlPagination;
import com.caldanor.edp.caf.db.dbaccess.sqlserver.SqlServerPagination;
import com.caldanor.edp.caf.db.dbaccess.standard.StandardPagination;

import io.iec.edp.caf.i18n.framework.api.resource.IResourceLocalizer;
import io.iec.edp.caf.runtime.config.DbBqlBeanUtil;

public  class DbPaginationFactory {
    /**
     * db must be non-null, and its getDbType() result selects the case. The returned object is
     * never null, because every unmatched type throws.
     */
    public static IPagination getDbPagination(IGspDatabase db) {
        {
            IPagination page = null;
            switch (db.getDbType())
            {
                case PgSQL:
                    page = new PostgreSqlPagination();
                    break;
                case SQLServer:
                    page = new SqlServerPagination();
                    break;
                // Oracle and DM both use the shared StandardPagination rather than an
                // engine-specific class.
                case Oracle:
                    page = new StandardPagination();
                    break;
                case HighGo:
                    page=new HighGoPaination();
                    break;
                case MySQL:
                    page=new MySqlPagination();
                    break;
                case DM:
                    page=new StandardPagination();
                    break;
                case Oscar:
                    page=new OscarPagination();
                    break;
                case Kingbase:
                    page=new KingbasePagination();
                    break;
                // Unknown throws with the same localized message as default. The message
                // template's format slot receives the database type, so the text names the
                // unsupported engine.
                case Unknown:
                    // The localizer is fetched from the application context only on this failure
                    // path, so a working context is needed to report the error.
                    IResourceLocalizer iResLocalizer= DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                    throw new RuntimeException(
                            String.format(iResLocalizer.getString("Gsp_Qdp_NOT_SUPPORT_DATABASE_TYPE_8007", ExceptionCode.properties,ExceptionCode.SU, ""), db.getDbType())); //$NON-NLS-1$
                default:
                    IResourceLocalizer iResLocalizer1= DbBqlBeanUtil.getAppCtx().getBean(IResourceLocalizer.class);
                    throw new RuntimeException(String.format(
                            iResLocalizer1.getString("Gsp_Qdp_NOT_SUPPORT_DATABASE_TYPE_8007",ExceptionCode.properties, ExceptionCode.SU, ""), db.getDbType())); //$NON-NLS-1$

            }
            return page;
        }
    }
}
