/*
 * Abstract contract for select assemblers: each subclass returns a data interface class and the
 * built-in pieces of a select query as strings: fields, main table, joins, filter, order and group
 * conditions, plus a primary key. No assembly logic lives here.
 */
package com.caldanor.edp.qdp.spi.processunit.assembler;

public abstract class AbstractSelectProcUnitAssembler extends AbstractProcUnitAssembler {
    public abstract Class getDataInterfaceType();

    public abstract String getBuiltInQueryFields();

    public abstract String getMainFromTable();

    public abstract String getBuiltInJoinTables();

    public abstract String getBuiltInFilterCondition();

    public abstract String getBuiltInOrderCondition();

    public abstract String getBuiltInGroupCondition();

    public abstract String getPrimaryKey();
}
