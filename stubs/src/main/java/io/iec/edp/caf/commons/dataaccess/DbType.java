// Stand-in for the maker's framework enum DbType: the database types the code switches on.
package io.iec.edp.caf.commons.dataaccess;

public enum DbType {
    SQLServer,
    Oracle,
    PgSQL,
    HighGo,
    MySQL,
    DM,
    Oscar,
    Kingbase,
    GBase,
    DB2,
    Unknown
}
