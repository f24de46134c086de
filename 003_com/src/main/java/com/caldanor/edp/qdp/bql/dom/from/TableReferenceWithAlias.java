/*
 * Abstract table reference adding an Identifier alias, null until set, shared by
 * NamedTableReference and, through TableReferenceWithAliasAndColumns, QueryDerivedTable.
 */
package com.caldanor.edp.qdp.bql.dom.from;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.caldanor.edp.qdp.bql.dom.identifier.Identifier;

public abstract class TableReferenceWithAlias extends TableReference {
    @JsonProperty("Alias")
    private Identifier alias = null;

    public Identifier getAlias(){
        return alias;
    }

    public void setAlias(Identifier alias){
        this.alias = alias;
    }
}
