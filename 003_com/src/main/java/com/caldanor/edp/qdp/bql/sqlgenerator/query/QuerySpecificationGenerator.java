/*
 * Generates one SELECT query block and decides which generator context its SQL belongs to. In the
 * Purpose.Travese pass it gives the specification a fresh GUID and records, in the context's child
 * map, the context its SQL binds to. For operands of a set operation, the first-context map
 * decides whether that is the current context or a new BaseGeneratorContext. The
 * Purpose.GenerateSql pass looks the GUID up in the same child map and makes the found context
 * current, so Travese must run first on the same nodes and context. It then fills the from,
 * select, where, group-by and having sections, leaves ORDER BY to the base class, and merges into
 * the caller's builder when that is of another type.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.query;

import com.caldanor.edp.cef.designtime.api.util.Guid;
import com.caldanor.edp.qdp.bql.dom.from.FromClause;
import com.caldanor.edp.qdp.bql.dom.groupby.GroupByClause;
import com.caldanor.edp.qdp.bql.dom.groupby.HavingClause;
import com.caldanor.edp.qdp.bql.dom.query.QuerySpecification;
import com.caldanor.edp.qdp.bql.dom.query.SelectElement;
import com.caldanor.edp.qdp.bql.dom.query.TopRowFilter;
import com.caldanor.edp.qdp.bql.dom.query.UniqueRowFilter;
import com.caldanor.edp.qdp.bql.dom.where.WhereClause;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGenerator;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.AbstractNodeGeneratorFactory;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.BaseGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.QuerySpecificationBuilder;
import com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder.SqlBuilder;

public class QuerySpecificationGenerator extends QueryExpressionGenerator {

    private QuerySpecification _querySpec;

    /**
     * Kept here as well because the base class holds its own private copy; both receive the same
     * factory from the constructor.
     */
    private AbstractNodeGeneratorFactory _generatorFactory;

    public QuerySpecificationGenerator(QuerySpecification querySpec,
                                       AbstractNodeGeneratorFactory generatorFactory) {
        super(querySpec, generatorFactory);
        _querySpec = querySpec;
        _generatorFactory = generatorFactory;
    }

    @Override
    public void generateSql(SqlGeneratorContext context, SqlBuilder sqlBuilder) {
        QuerySpecificationBuilder builder = null;
        // A QuerySpecificationBuilder from the caller is filled in place. Any other builder gets a
        // fresh one to collect the sections, and its SQL is appended to the caller's builder at
        // the end.
        if (sqlBuilder instanceof QuerySpecificationBuilder) {
            builder = (QuerySpecificationBuilder) sqlBuilder;
        } else {
            builder = new QuerySpecificationBuilder();
        }

        switch (context.getPurpose()) {
            case Travese:
                // Each Travese call replaces any earlier GUID. The GUID GenerateSql later looks up
                // is therefore the one from the latest Travese pass.
                _querySpec.setGUID(Guid.newGuid().toString());
                //第一上下文[外层]给第二上下文传当前谓词的唯一标识符[内层]
                //检测是否为BinaryQueryExpression查询
                if (_querySpec.getBinaryQueryIdentifier() != null &&
                        !_querySpec.getBinaryQueryIdentifier().equals("")) {
                    //检测是否允许子上下文共享第一上下文
                    if (!context.getBinaryQueryExpression_FirstContext_Dic().containsKey(
                            _querySpec.getBinaryQueryIdentifier())) {
                        // An identifier that BinaryQueryExpressionGenerator never registered is
                        // rejected with NOT_FOUND_IN_FIRSTCONTEXT, which reports this
                        // specification's GUID.
                        throw new BqlException(
                                ErrorCode.NOT_FOUND_IN_FIRSTCONTEXT.getCode(),
                                new String[]{_querySpec.getGUID()});
                    }

                    boolean contextHasUsed =
                            context.getBinaryQueryExpression_FirstContext_Dic().get(
                                    _querySpec.getBinaryQueryIdentifier());
                    // False means no operand of this set operation has claimed a context yet. This
                    // operand flips the entry to true, so later operands sharing the identifier
                    // take the else branch.
                    if (!contextHasUsed) {
                        //第一次被子上下文使用
                        //标签
                        context.getBinaryQueryExpression_FirstContext_Dic().put(
                                _querySpec.getBinaryQueryIdentifier(), true);
                        //当前上下文为第一上下文的化，而且是第一次被使用，是因为当前querySpec为
                        //第一次出现，无需为querySpec创建第二上下文
                        if (context.getCurrentContext() == context) {
                            // When the current context is the root object itself, the SQL binds to
                            // the root. The GUID is cleared so GenerateSql skips the child-map
                            // lookup.
                            _querySpec.setGUID("");
                        }
                        //当前上下文不为第一上下文，必包含子上下文
                        else {
                            //为第一上下文的子上下文集合添加GUID为key的第二上下文
                            context.getChildContext().put(_querySpec.getGUID(),
                                    context.getCurrentContext());
                            //为第二上下文的父亲上下文赋值
                            if (context.getCurrentContext().getParentContext() == null) {
                                // This runs only when no parent is set, so an existing parent link
                                // is kept. The current context was just stored under this GUID and
                                // next takes the GUID as its query-expression GUID.
                                context.getCurrentContext().setParentContext(context);
                            }
                            //为第二上下文的谓词GUID赋值
                            context.getCurrentContext().setQueryExpressionGUID(
                                    _querySpec.getGUID());
                        }
                    } else {
                        //直接从第一上下文中获得当前上下文
                        //由此可证明第二上下文必为第一上下文的子上下文
                        //正常情况下，当前上下文必不为第一上下文
                        BaseGeneratorContext newContext = new BaseGeneratorContext();
                        //将新创建的第二上下文赋予谓词的GUID
                        newContext.setQueryExpressionGUID(_querySpec.getGUID());
                        // A later operand gets its own new context, stored under its GUID, linked
                        // to the root, then made current. For "A UNION B" under the root, A flips
                        // the entry and binds to the root with an empty GUID. B then sees true,
                        // gets the new context, and in GenerateSql its SQL is bound to that
                        // separate context.
                        context.getChildContext().put(_querySpec.getGUID(), newContext);
                        //为第二上下文的父亲上下文赋值
                        if (newContext.getParentContext() == null) {
                            newContext.setParentContext(context);
                        }
                        //接下来的解析所产生的sql均绑定在新创建的上下文中
                        context.setCurrentContext(newContext);
                    }
                } else {
                    //为之前的谓词作guid赋值
                    if (context.getCurrentContext() == context) {
                        // Outside a set operation the same rule applies as for a first operand.
                        // Under the root the GUID is cleared; otherwise the current context is
                        // recorded under the GUID.
                        _querySpec.setGUID("");
                    } else {
                        context.getChildContext().put(_querySpec.getGUID(),
                                context.getCurrentContext());
                        //为第二上下文的父亲上下文赋值
                        if (context.getCurrentContext().getParentContext() == null) {
                            context.getCurrentContext().setParentContext(context);
                        }
                        //为第二上下文的谓词GUID赋值
                        context.getCurrentContext().setQueryExpressionGUID(_querySpec.getGUID());
                    }
                }
                break;
            // A null or empty GUID leaves the current context as it is. Any other GUID must be a
            // key in the child map filled during Travese, or NOT_FOUND_KEY_IN_CHILDCONTEXT is
            // thrown; when found, that context becomes current and is not restored afterwards
            // here.
            case GenerateSql:
                //当前生成的语句必属于某个独立的子上下文范围
                //需要判断当前parentContext中的childContext集合
                //是否存在GUID为当前querySpec的GUID的上下文
                //如果存在，为currentContext赋值为childContext
                //并绑定此时生成的sql
                if (_querySpec.getGUID() != null &&
                        !_querySpec.getGUID().equals("")) {
                    if (context.getChildContext().containsKey(_querySpec.getGUID())) {
                        context.setCurrentContext(
                                context.getChildContext().get(_querySpec.getGUID()));
                    } else {
                        throw new BqlException(
                                ErrorCode.NOT_FOUND_KEY_IN_CHILDCONTEXT.getCode(),
                                new String[]{_querySpec.getGUID()});
                    }
                }
                break;
            // Any purpose other than Travese or GenerateSql is rejected with UNKNOWN_PURPOSE.
            default:
                throw new BqlException(ErrorCode.UNKNOWN_PURPOSE.getCode(), new String[]{context.getPurpose().toString()});
        }

        //from
        builder.setCurrentBuilder(builder.getFromBuilder());
        // A from clause is required: a null one fails here. Its generator writes into the from
        // section selected just above.
        FromClause fromClause = _querySpec.getFromClause();
        AbstractNodeGenerator fromClauseGeneratror = fromClause.getNodeGenerator(_generatorFactory);
        fromClauseGeneratror.generateSql(context, builder);

        //select
        builder.setCurrentBuilder(builder.getSelectElementsBuilder());
        //UniqueRowFilter
        if (_querySpec.getUniqueRowFilter() != null) {
            // Both null and NotSpecified write nothing. Any other value writes its toString text
            // in upper case followed by a space, ahead of the top filter and the select list.
            if (_querySpec.getUniqueRowFilter() != UniqueRowFilter.NotSpecified) {
                builder.appendSql(_querySpec.getUniqueRowFilter().toString().toUpperCase());
                builder.appendSpace();
            }
        }
        //TopRowFilter
        if (_querySpec.getTopRowFilter() != null) {
            // The top filter is generated in the select section, after the unique filter and
            // before the first element.
            TopRowFilter topRowFilter = _querySpec.getTopRowFilter();
            AbstractNodeGenerator topRowFilterGenerator = topRowFilter.getNodeGenerator(_generatorFactory);
            topRowFilterGenerator.generateSql(context, builder);
        }
        //SelectElement
        int selectElementIndex = 0;
        for (SelectElement selectElement : _querySpec.getSelectElements()) {
            AbstractNodeGenerator selectElementGenerator = selectElement.getNodeGenerator(_generatorFactory);
            selectElementGenerator.generateSql(context, builder);

            // The same separator rule holds here: elements a, b, c give "a, b, c" with no trailing
            // comma.
            if (_querySpec.getSelectElements().size() > 1
                    && selectElementIndex != _querySpec.getSelectElements().size() - 1) {
                builder.appendCommaAndSpace();
            }
            selectElementIndex++;
        }

        //where
        if (_querySpec.getFilterCondition() != null) {
            // The where, group-by and having clauses are each optional. Each first switches to its
            // own section, so their text never mixes with the select list.
            builder.setCurrentBuilder(builder.getWhereBuilder());
            WhereClause whereClause = _querySpec.getFilterCondition();
            AbstractNodeGenerator whereClauseGenerator = whereClause.getNodeGenerator(_generatorFactory);
            whereClauseGenerator.generateSql(context, builder);
        }

        //groupby
        if (_querySpec.getGroupByCondition() != null) {
            builder.setCurrentBuilder(builder.getGroupByBuilder());
            GroupByClause groupByClause = _querySpec.getGroupByCondition();
            AbstractNodeGenerator groupByClauseGenerator = groupByClause.getNodeGenerator(_generatorFactory);
            groupByClauseGenerator.generateSql(context, builder);
        }
        //having
        if (_querySpec.getHavingClause() != null) {
            builder.setCurrentBuilder(builder.getHavingBuilder());
            HavingClause havingClause = _querySpec.getHavingClause();
            AbstractNodeGenerator havingClauseGenerator = havingClause.getNodeGenerator(_generatorFactory);
            havingClauseGenerator.generateSql(context, builder);
        }

        // ORDER BY comes last, through the base class, with the local builder rather than the
        // caller's.
        super.generateSql(context, builder);

        // Only a builder created here needs merging. Its full SQL from toSql(context) is appended
        // to the caller's builder as one string.
        if (!(sqlBuilder instanceof QuerySpecificationBuilder)) {
            sqlBuilder.appendSql(builder.toSql(context));
        }

    }
}
