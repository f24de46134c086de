/*
 * Turns a plain table reference in a FROM clause into the schema object of a NamedTableReference
 * and records the table in the parse context. A two-part name owner.name is resolved against the
 * context's BE list and then that BE's object list, each matched ignoring case and required to
 * match exactly once; the found IDs, any rule read from the name and the object's elements are
 * stored. A bare name is kept as is under the fixed ID "B#" with no elements. Either way a
 * NamedTableInfo is added to the current context and validated, and the alias is copied onto the
 * reference last.
 */
package com.caldanor.edp.qdp.bql.parse.from;

import com.alibaba.druid.sql.ast.SQLExpr;
import com.alibaba.druid.sql.ast.expr.SQLIdentifierExpr;
import com.alibaba.druid.sql.ast.expr.SQLPropertyExpr;
import com.alibaba.druid.sql.ast.statement.SQLExprTableSource;
import com.caldanor.edp.qdp.bql.dom.from.NamedTableReference;
import com.caldanor.edp.qdp.bql.dom.from.Rule;
import com.caldanor.edp.qdp.bql.dom.from.SchemaObjectName;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;
import com.caldanor.edp.qdp.bql.exception.BqlException;
import com.caldanor.edp.qdp.bql.exception.ErrorCode;
import com.caldanor.edp.qdp.bql.parse.base.BaseIdentifierParser;
import com.caldanor.edp.qdp.bql.parse.base.ObjectCodeWithRule;
import com.caldanor.edp.qdp.bql.parse.context.BEInfo;
import com.caldanor.edp.qdp.bql.parse.context.NamedTableInfo;
import com.caldanor.edp.qdp.bql.parse.context.ObjectInfo;
import com.caldanor.edp.qdp.bql.parse.context.ParseContext;
import com.caldanor.edp.qdp.bql.parse.context.TableType;

import java.util.List;
import java.util.stream.Collectors;

public class SQLExprTableSourceParser {
    private SQLExprTableSource sqlExprTableSource;
    private NamedTableReference namedTableRef;
    private ParseContext context;
    /**
     * Filled by parse from the owner part of a two-part name; stays empty for a bare table name.
     */
    private String beCode = "";
    /**
     * Set by parse in both branches: the object code returned by BaseIdentifierParser for a
     * two-part name, or the bare table name itself.
     */
    private String objectCode = "";
    /**
     * Rule returned alongside the object code; stays null for bare names or when none is returned.
     */
    private Rule tableRule = null;


    public SQLExprTableSourceParser(SQLExprTableSource sqlExprTableSource, NamedTableReference namedTableRef,
                                    ParseContext context) {
        this.sqlExprTableSource = sqlExprTableSource;
        this.namedTableRef = namedTableRef;
        this.context = context;
    }

    public void parse() {
        // The schema object is attached before any lookup, so if a lookup below throws, the
        // reference already holds a partly filled SchemaObjectName.
        SchemaObjectName qoSchemaObjName = new SchemaObjectName();
        namedTableRef.setSchemaObject(qoSchemaObjName);

        SQLExpr expr = sqlExprTableSource.getExpr();
        //BE编号+对象编号,即BE编号.对象编号
        if (expr.getClass() == SQLPropertyExpr.class) {
            SQLPropertyExpr sqlPropertyExpr = (SQLPropertyExpr) expr;
            //BE编号
            SQLExpr owner = sqlPropertyExpr.getOwner();
            // Only a simple identifier is accepted as owner; for a name like a.b.c the owner is
            // itself a property expression and is rejected here.
            if (!(owner instanceof SQLIdentifierExpr)) {
                throw new BqlException(ErrorCode.UNRECOGNIZED_SQLEXPRTABLESOURCE_TYPE.getCode(), new String[]{owner.getClass().getName()});
            }
            SQLIdentifierExpr ownerExpr = (SQLIdentifierExpr) owner;
            beCode = ownerExpr.getName();
            //object编号
            String objCodeWithRule = sqlPropertyExpr.getName();
            //获取表上的规则Rule
            ObjectCodeWithRule objCodeAndRule = BaseIdentifierParser.parse(objCodeWithRule, sqlExprTableSource.getAlias(), this.context);
            objectCode = objCodeAndRule.getObjectCode();
            tableRule = objCodeAndRule.getRule();

            //根据bEcode查找BEinfo
            List<BEInfo> foundBEs = context.getBEInfos().stream().
                    filter(item -> item.getCode().equalsIgnoreCase(beCode)).collect(Collectors.toList());
            // The BE code must match exactly one entry ignoring case; e.g. "sales" matches a BE
            // coded "SALES", while two BEs coded "Sales" and "SALES" raise the multi-match error.
            if (foundBEs.size() == 0) {
                throw new BqlException(ErrorCode.NOT_FOUND_BE_BY_CODE.getCode(), new String[]{beCode});
            }
            if (foundBEs.size() > 1) {
                throw new BqlException(ErrorCode.FOUND_MULTI_BE_BY_CODE.getCode(), new String[]{beCode});
            }
            //根据objectCode在BEinfo中查找ObjectInfo
            List<ObjectInfo> foundObjs = foundBEs.get(0).getObjects().stream().
                    filter(item -> item.getCode().toUpperCase().equals(objectCode.toUpperCase())).collect(Collectors.toList());
            // Object codes are compared after upper-casing both sides, with the same zero-or-many
            // rules as the BE lookup, searching only the single BE found.
            if (foundObjs.size() == 0) {
                throw new BqlException(ErrorCode.NOT_FOUND_OBJECT_BY_CODE.getCode(), new String[]{beCode, objectCode});
            }
            if (foundObjs.size() > 1) {
                throw new BqlException(ErrorCode.FOUND_MULTI_OBJECT_BY_CODE.getCode(), new String[]{beCode, objectCode});
            }

            String beID = foundBEs.get(0).getID();
            String objectID = foundObjs.get(0).getID();
            qoSchemaObjName.setBEID(beID);
            qoSchemaObjName.setEntitySourceID(objectID);
            // A null rule is not written, so the schema object keeps whatever rule it already had.
            if (tableRule != null) {
                qoSchemaObjName.setTableRule(tableRule);
            }

            NamedTableInfo namedTableInfo = new NamedTableInfo();
            namedTableInfo.setBEID(beID);
            namedTableInfo.setBECode(beCode);
            namedTableInfo.setObjectID(objectID);
            namedTableInfo.setObjectCode(objectCode);
            // A missing alias is stored as an empty string in the table info, while the
            // reference's own alias below is set only when it is non-empty.
            namedTableInfo.setAlias(sqlExprTableSource.getAlias() == null ? "" : sqlExprTableSource.getAlias());
            namedTableInfo.setTableType(TableType.NamedTableReference);
            // Read back from the schema object rather than from tableRule, so the info and the
            // schema object carry the same value.
            namedTableInfo.setTableRule(qoSchemaObjName.getTableRule());

            // Added before validation, so ValidateNamedTableInfos sees the new table together with
            // those already in the current context.
            context.getCurrentContext().getNamedTableInfos().add(namedTableInfo);
            context.getCurrentContext().ValidateNamedTableInfos();
            // Keyed by object ID and stored only on first sight, so a table used twice keeps the
            // first element list.
            if (!context.getFieldMappingInfos().containsKey(objectID)) {
                context.getFieldMappingInfos().put(objectID, foundObjs.get(0).getElements());
            }
        }
        //表名
        else if (expr.getClass() == SQLIdentifierExpr.class) {
            SQLIdentifierExpr ownerExpr = (SQLIdentifierExpr) expr;
            objectCode = ownerExpr.getName();

            // Bare names get the fixed BE ID "B#" and keep the name itself as entity source ID;
            // the table info below uses "B#" as object ID as well.
            qoSchemaObjName.setBEID("B#");
            qoSchemaObjName.setEntitySourceID(objectCode);

            NamedTableInfo namedTableInfo = new NamedTableInfo();
            namedTableInfo.setBEID("B#");
            namedTableInfo.setObjectID("B#");
            namedTableInfo.setObjectCode(objectCode);
            namedTableInfo.setAlias(sqlExprTableSource.getAlias() == null ? "" : sqlExprTableSource.getAlias());
            namedTableInfo.setTableType(TableType.NamedTableReference);

            context.getCurrentContext().getNamedTableInfos().add(namedTableInfo);
            context.getCurrentContext().ValidateNamedTableInfos();
            // Keyed by the table name rather than an ID and mapped to null, since no object
            // elements are known for it.
            if (!context.getFieldMappingInfos().containsKey(objectCode)) {
                context.getFieldMappingInfos().put(objectCode, null);
            }
        } else {
            // Any other expression class is rejected with its class name as the message argument.
            throw new BqlException(ErrorCode.UNRECOGNIZED_SQLEXPRTABLESOURCE_TYPE.getCode(), new String[]{expr.getClass().getName()});
        }

        String alias = sqlExprTableSource.getAlias();
        // A null or empty alias leaves the reference without an alias.
        if (alias != null && alias.length() > 0) {
            Identifier aliasIdentifier = new Identifier();
            aliasIdentifier.setValue(alias);
            namedTableRef.setAlias(aliasIdentifier);
        }
    }
}
