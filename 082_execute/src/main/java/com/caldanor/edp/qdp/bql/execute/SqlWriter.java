/*
 * Turns a BQL statement node into SQL for the current database. A context is first filled by a
 * generation pass in traverse mode, whose builder is thrown away. Join, authority and
 * security-level fragments are then added to the root context and to each child context. A second
 * pass in SQL-generation mode writes into a fresh builder, chosen by the node's exact class, using
 * node generators from a factory chosen by the database type. write() renders that builder with
 * the same context, while writeSqlBuilder() returns both the builder and the context.
 */
package com.caldanor.edp.qdp.bql.execute;

import com.caldanor.edp.das.commonmodel.IGspCommonModel;
import com.caldanor.edp.qdp.bql.api.IBqlAuthorityInfo;
import com.caldanor.edp.qdp.bql.base.AbstractNode;
import com.caldanor.edp.qdp.bql.base.BqlAllBizInfo;
import com.caldanor.edp.qdp.bql.base.EntitiesInfo;
import com.caldanor.edp.qdp.bql.dom.createtable.CreateTableStatement;
import com.caldanor.edp.qdp.bql.dom.delete.DeleteStatement;
import com.caldanor.edp.qdp.bql.dom.insert.InsertStatement;
import com.caldanor.edp.qdp.bql.dom.merge.MergeStatement;
import com.caldanor.edp.qdp.bql.dom.query.SelectStatement;
import com.caldanor.edp.qdp.bql.dom.update.UpdateStatement;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.gbasegenerator.GBaseNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.DB2NodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.DMNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.HighGoNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.KingbaseNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.MySqlNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.OracleNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.OscarNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.PGNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.SqlServerNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.Purpose;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.CreateTableBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.DeleteStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.InsertStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.MergeStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SelectStatementBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.UpdateStatementBuilder;
import com.caldanor.edp.qdp.bql.utils.JTwoTuple;
import com.caldanor.edp.qdp.bql.utils.SourceAuthorityInfo;

import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.commons.dataaccess.DbType;
import io.iec.edp.caf.commons.utils.SpringBeanUtils;
import io.iec.edp.caf.runtime.config.BqlBeanUtil;
import io.iec.edp.caf.sys.security.api.manager.SecuritySettingManager;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SqlWriter {
    /**
     * Builds the builder and the context in one call, then renders the builder with the same
     * context it was filled with.
     */
    public static String write(AbstractNode node, EntitiesInfo entityInfo, BqlAllBizInfo allBizInfo) {
        JTwoTuple<SqlBuilder, SqlGeneratorContext> tuple = writeSqlBuilder(node, entityInfo, allBizInfo);
        SqlBuilder sqlBuilder = tuple.getItema();
        SqlGeneratorContext context = tuple.getItemb();
        return sqlBuilder.toSql(context);
    }

    /**
     * The SQL of a node over the given entities, with the rule dimensions and authority infos
     * given, which may be null.
     */
    public static String write(AbstractNode node, List<IGspCommonModel> refEntities, HashMap<String, HashMap<String, String>> ruleDimensions, List<IBqlAuthorityInfo> authInfos) {
        // Entity info gets an empty second map and the business info a null third part, so only
        // entities, rule dimensions and authority infos are passed on.
        return write(node, new EntitiesInfo(refEntities, new HashMap<>()), new BqlAllBizInfo(ruleDimensions, authInfos, null));
    }

    public static JTwoTuple<SqlBuilder, SqlGeneratorContext> writeSqlBuilder(AbstractNode node, EntitiesInfo entityInfo, BqlAllBizInfo allBizInfo) {
        //create context
        //create SqlBuilder
        //generate sql
        SqlGeneratorContext context = createContextWithAssoInfos(node, entityInfo, allBizInfo);
        // Join fragments are built only after the traverse pass in createContextWithAssoInfos has
        // filled the context and its child contexts.
        handleAssoInfos(context);
        // Only the first element's type decides between V1 and V2 handling; a null or empty list
        // adds nothing.
        handleAuthInfos(context, allBizInfo.getAuthInfos());
        // Security-level fragments are added only when the security switch is on.
        handleSecLevelInfos(context);
        // The purpose changes from Travese to GenerateSql for the second pass over the same node.
        context.setPurpose(Purpose.GenerateSql);
        // V2 authority handling leaves the current context on the last child context, so it is
        // reset to the root before SQL is generated.
        context.setCurrentContext(context);

        //get Generator
        AbstractNodeGeneratorFactory generatorFactory = getNodeGeneratorFactory();
        // A fresh factory and generator are made here, so nothing from the traverse pass is reused
        // except the context.
        AbstractNodeGenerator nodeGenerator = node.getNodeGenerator(generatorFactory);

        // A new, empty builder receives the real SQL, because the builder from the first pass was
        // discarded.
        SqlBuilder sqlBuilder = createSqlBuilder(node);
        nodeGenerator.generateSql(context, sqlBuilder);
        return new JTwoTuple<SqlBuilder, SqlGeneratorContext>(sqlBuilder, context);
    }

    /**
     * Runs a first generation pass with purpose Travese only to fill the context; the builder
     * written in this pass is dropped, and only the context is returned.
     */
    private static SqlGeneratorContext createContextWithAssoInfos(AbstractNode node, EntitiesInfo entityInfo, BqlAllBizInfo allBizInfo) {
        SqlGeneratorContext context = new SqlGeneratorContext(entityInfo, allBizInfo);
        context.setPurpose(Purpose.Travese);

        // Rule dimensions are copied entry by entry into the context's own map, but each inner map
        // is put in as the same object, not a copy. Null or empty dimensions add nothing.
        if (allBizInfo.getRuleDimensions() != null && allBizInfo.getRuleDimensions().size() > 0) {
            Set<Map.Entry<String, HashMap<String, String>>> ruleSet = allBizInfo.getRuleDimensions().entrySet();
            for (Map.Entry<String, HashMap<String, String>> ruleEntry : ruleSet) {
                context.getRuleDimensions().put(ruleEntry.getKey(), ruleEntry.getValue());
            }
        }
        AbstractNodeGeneratorFactory generatorFactory = getNodeGeneratorFactory();
        AbstractNodeGenerator nodeGenerator = node.getNodeGenerator(generatorFactory);

        SqlBuilder sqlBuilder = createSqlBuilder(node);
        nodeGenerator.generateSql(context, sqlBuilder);

        // 处理权限V2的结构
        collectAuthV2AssoInfos(context, allBizInfo.getAuthInfos());

        return context;
    }

    private static void handleAssoInfos(SqlGeneratorContext context) {
        // Generates join fragments for the root context first and then for each child context;
        // with no child contexts only the root is handled.
        context.generateJoinFragment();
        if (context.getChildContext() != null && context.getChildContext().size() > 0) {
            Set<Map.Entry<String, BaseGeneratorContext>> childContextSet = context.getChildContext().entrySet();
            for (Map.Entry<String, BaseGeneratorContext> childContextEntry : childContextSet) {
                childContextEntry.getValue().generateJoinFragment();
            }
        }
    }

    private static void handleAuthInfos(SqlGeneratorContext context, List<IBqlAuthorityInfo> authorityInfos) {
        //权限信息不为空时，Authinfos永远只有一种类型的元素，里面的元素属于就是BqlAuthorityInfo或SourceAuthorityInfo
        if (authorityInfos == null || authorityInfos.size() == 0) {
            return;
        }

        if (authorityInfos.get(0) instanceof BqlAuthorityInfo) {
            handleAuthV1(context, authorityInfos);
        } else if (authorityInfos.get(0) instanceof SourceAuthorityInfo) {
            handleAuthV2(context);
        } else {
            // Any other element type stops generation, and the exception carries that element's
            // class name.
            throw new BqlException(ErrorCode.UNRECOGNIZED_AUTH_INFO_TYPE.getCode(), new String[]{authorityInfos.get(0).getClass().getName()});
        }
    }

    private static void handleAuthV1(SqlGeneratorContext context, List<IBqlAuthorityInfo> authorityInfos) {
        // The root and every child context each receive the whole list and classify it themselves.
        context.classifyAuthorityInfo(authorityInfos);

        if (context.getChildContext() != null && context.getChildContext().size() > 0) {
            for (Map.Entry<String, BaseGeneratorContext> pair : context.getChildContext().entrySet()) {
                pair.getValue().classifyAuthorityInfo(authorityInfos);
            }
        }
    }

    /**
     * 处理权限V2
     *
     * @param context bql上下文
     */
    private static void handleAuthV2(SqlGeneratorContext context) {
        // Each context builds its authority join fragment with the root passed in, while the
        // root's current context points at the context being handled.
        context.setCurrentContext(context);
        context.generateAuthJoinFragment(context);
        for (BaseGeneratorContext childContext : context.getChildContext().values()) {
            context.setCurrentContext(childContext);
            childContext.generateAuthJoinFragment(context);
        }
    }

    /**
     * 收集权限V2的关联信息
     * @param context 上下文
     * @param authorityInfos 权限集合
     */
    private static void collectAuthV2AssoInfos(SqlGeneratorContext context, List<IBqlAuthorityInfo> authorityInfos) {
        // Only V2 lists are handled here; null, empty or V1 lists return at once, so V1 handling
        // happens only later in handleAuthV1.
        if (authorityInfos == null || authorityInfos.size() <= 0 || !(authorityInfos.get(0) instanceof SourceAuthorityInfo)) {
            return;
        }
        context.setCurrentContext(context);
        context.collectAuthV2AssoInfo(context, authorityInfos);

        for (BaseGeneratorContext childContext : context.getChildContext().values()) {
            context.setCurrentContext(childContext);
            childContext.collectAuthV2AssoInfo(context, authorityInfos);
        }
    }

    /**
     * Picks the factory from the current DbType name. For example, a type that prints as "PgSql"
     * upper-cases to "PGSQL" and gets PGNodeGeneratorFactory. A new factory is created on each
     * call.
     */
    private static AbstractNodeGeneratorFactory getNodeGeneratorFactory() {
        AbstractNodeGeneratorFactory generatorFactory = null;
        DbType dbType = CAFContext.current.getDbType();
        // Locale.ROOT keeps the upper-casing the same under any default locale, so a name that
        // contains "i" still matches its case label.
        switch (dbType.toString().toUpperCase(Locale.ROOT)) {
            case "PGSQL":
                generatorFactory = new PGNodeGeneratorFactory();
                break;
            case "SQLSERVER":
                generatorFactory = new SqlServerNodeGeneratorFactory();
                break;
            case "ORACLE":
                generatorFactory = new OracleNodeGeneratorFactory();
                break;
            case "DM":
                generatorFactory = new DMNodeGeneratorFactory();
                break;
            case "HIGHGO":
                generatorFactory = new HighGoNodeGeneratorFactory();
                break;
            case "GBASE":
                generatorFactory = new GBaseNodeGeneratorFactory();
                break;
            case "MYSQL":
                generatorFactory = new MySqlNodeGeneratorFactory();
                break;
            case "OSCAR":
                generatorFactory = new OscarNodeGeneratorFactory();
                break;
            case "KINGBASE":
                generatorFactory = new KingbaseNodeGeneratorFactory();
                break;
            case "DB2":
                generatorFactory = new DB2NodeGeneratorFactory();
                break;
            default:
                try {
                    // Any other type is looked up as an application bean named by the DbType text
                    // exactly as it is, not upper-cased. A missing bean, or a bean of another
                    // class that fails the cast, is reported as UNRECOGNIZED_DATABASE_TYPE.
                    generatorFactory = (AbstractNodeGeneratorFactory) BqlBeanUtil.getAppCtx().getBean(dbType.toString());
                } catch (Exception e) {
                    throw new BqlException(ErrorCode.UNRECOGNIZED_DATABASE_TYPE.getCode(), new String[]{CAFContext.current.getDbType().toString()});
                }
        }
        return generatorFactory;
    }

    private static SqlBuilder createSqlBuilder(AbstractNode node) {
        SqlBuilder sqlBuilder = null;
        // Compares exact classes, so a subclass of one of these statements is not matched and ends
        // in UNRECOGNIZED_NODE_TYPE.
        if (node.getClass() == SelectStatement.class) {
            sqlBuilder = new SelectStatementBuilder();
        } else if (node.getClass() == InsertStatement.class) {
            sqlBuilder = new InsertStatementBuilder();
        } else if (node.getClass() == UpdateStatement.class) {
            sqlBuilder = new UpdateStatementBuilder();
        } else if (node.getClass() == DeleteStatement.class) {
            sqlBuilder = new DeleteStatementBuilder();
        } else if (node.getClass() == MergeStatement.class) {
            sqlBuilder = new MergeStatementBuilder();
        } else if (node.getClass() == CreateTableStatement.class) {
            sqlBuilder = new CreateTableBuilder();
        } else {
            throw new BqlException(ErrorCode.UNRECOGNIZED_NODE_TYPE.getCode(), new String[]{node.getClass().getName()});
        }
        return sqlBuilder;
    }

    private static void handleSecLevelInfos(SqlGeneratorContext context){
        // The switch is read from the SecuritySettingManager bean on every call, so a change takes
        // effect for the next statement.
        SecuritySettingManager securitySettingManager = SpringBeanUtils.getBean(SecuritySettingManager.class);
        boolean secSwitch = securitySettingManager.getSecuritySwitch();
        if (!secSwitch){
            return;
        }
        // The root context builds its fragment first. Then each child builds its own, with the
        // root context passed as the argument.
        context.generateSecLevelFragment(context);

        if (context.getChildContext() != null && context.getChildContext().size() > 0) {
            for (Map.Entry<String, BaseGeneratorContext> pair : context.getChildContext().entrySet()) {
                pair.getValue().generateSecLevelFragment(context);
            }
        }
    }
}
