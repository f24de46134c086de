// Stand-in for the maker's framework class Database: SQL with named parameters (":name" bound from
// a name-to-value map) on the program's DataSource, through Spring's NamedParameterJdbcTemplate.
// Inside a transaction it runs on the transaction's connection. Failures come as SQLException.
package io.iec.edp.caf.database;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.SingleColumnRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

import javax.sql.DataSource;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public class Database {
    private final NamedParameterJdbcTemplate jdbcTemplate;

    public Database(DataSource dataSource) {
        this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
    }

    public int executeUpdate(String sql, Map<String, Object> parameters) throws SQLException {
        try {
            return jdbcTemplate.update(sql, parameters);
        } catch (DataAccessException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    /** The first column of the first row, or null when there is no row. */
    public <T> T queryForObject(String sql, Map<String, Object> parameters, Class<T> type) throws SQLException {
        try {
            List<T> values = jdbcTemplate.query(sql, parameters, new SingleColumnRowMapper<>(type));
            return values.isEmpty() ? null : values.get(0);
        } catch (DataAccessException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }

    public List<Map<String, Object>> queryForList(String sql, Map<String, Object> parameters) throws SQLException {
        try {
            return jdbcTemplate.queryForList(sql, parameters);
        } catch (DataAccessException e) {
            throw new SQLException(e.getMessage(), e);
        }
    }
}
