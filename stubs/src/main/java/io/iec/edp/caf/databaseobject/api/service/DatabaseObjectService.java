// Stand-in for the platform's database-object service (runtime and deploy): deploying a table
// object creates its table and any missing columns in the program's PostgreSQL database through
// JDBC, and keeps the object as JSON in table GSPDatabaseObject, from which it is read by id.
package io.iec.edp.caf.databaseobject.api.service;

import io.iec.edp.caf.common.JSONSerializer;
import io.iec.edp.caf.databaseobject.api.entity.AbstractDatabaseObject;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectColumn;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTable;
import io.iec.edp.caf.databaseobject.api.entity.DatabaseObjectTableCore;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import java.util.List;
import java.util.Map;

@Component
public class DatabaseObjectService implements IDatabaseObjectRtService, IDatabaseObjectDeployService {
    private static final String CREATE_REGISTRY = "create table if not exists GSPDatabaseObject (id varchar(36) primary key, code varchar(255), content text)";

    private final NamedParameterJdbcTemplate jdbcTemplate;
    private volatile boolean registryReady;

    public DatabaseObjectService(NamedParameterJdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
    }

    @Override
    public AbstractDatabaseObject getDatabaseObject(String id) {
        ensureRegistry();
        List<String> contents = jdbcTemplate.queryForList("select content from GSPDatabaseObject where id = :id",
                new MapSqlParameterSource("id", id), String.class);
        return contents.isEmpty() ? null : JSONSerializer.deserialize(contents.get(0), DatabaseObjectTable.class);
    }

    @Override
    @Transactional
    public void deployDatabaseObject(AbstractDatabaseObject databaseObject, Map<String, String> dimensionInfo) {
        DatabaseObjectTableCore table = (DatabaseObjectTableCore) databaseObject;
        jdbcTemplate.getJdbcOperations().execute("create table if not exists " + table.getCode() + " ()");
        for (DatabaseObjectColumn column : table.getColumns()) {
            jdbcTemplate.getJdbcOperations().execute("alter table " + table.getCode()
                    + " add column if not exists " + column.getCode() + " " + sqlType(column));
        }
        ensureRegistry();
        jdbcTemplate.update("insert into GSPDatabaseObject (id, code, content) values (:id, :code, :content)"
                        + " on conflict (id) do update set code = excluded.code, content = excluded.content",
                new MapSqlParameterSource("id", table.getId()).addValue("code", table.getCode())
                        .addValue("content", JSONSerializer.serialize(table)));
    }

    private void ensureRegistry() {
        if (!registryReady) {
            jdbcTemplate.getJdbcOperations().execute(CREATE_REGISTRY);
            registryReady = true;
        }
    }

    private static String sqlType(DatabaseObjectColumn column) {
        String length = column.getLength() > 0 ? "(" + column.getLength() + ")" : "";
        switch (column.getDataType()) {
            case Char:
            case NChar:
                return "char" + length;
            case Blob:
                return "bytea";
            case DateTime:
            case TimeStamp:
                return "timestamp";
            case Clob:
            case NClob:
                return "text";
            case Int:
                return "integer";
            case Decimal:
                return column.getPrecision() > 0 ? "numeric(" + column.getPrecision() + "," + column.getScale() + ")" : "numeric";
            default:
                return "varchar" + length;
        }
    }
}
