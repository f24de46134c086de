// Stand-in for the bif engine server (RPC service "com.caldanor.edp.bif.runtime.server.rpc.IEngineRpcService.invoke",
// service unit "aif"), a whole engine that this program does not include. It accepts each call the bif clients make and keeps
// the method and its arguments in table edpbifenginecall; it answers null, as the calls the clients make
// (addAssociations, deleteAssociationsByDownBillDataIds) read no answer.
package com.caldanor.edp.bif.runtime.server.rpc;

import java.sql.Timestamp;
import java.util.UUID;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class EngineRpcService implements IEngineRpcService {
    private final JdbcTemplate jdbcTemplate;

    public EngineRpcService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        jdbcTemplate.execute("create table if not exists edpbifenginecall (id varchar(36) primary key, "
                + "method varchar(128), rpcargs text, calledat timestamp)");
    }

    @Override
    public String invoke(String method, String rpcArgs) {
        jdbcTemplate.update("insert into edpbifenginecall (id, method, rpcargs, calledat) values (?, ?, ?, ?)",
                UUID.randomUUID().toString(), method, rpcArgs, new Timestamp(System.currentTimeMillis()));
        return null;
    }
}
