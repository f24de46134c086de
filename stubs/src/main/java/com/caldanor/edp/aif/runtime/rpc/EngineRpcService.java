// Stand-in for the aif engine server (RPC service "com.caldanor.edp.aif.runtime.rpc.EngineRpcService.Invoke",
// service unit "aif"), a whole engine that this program does not include. It accepts each call the aif clients make and keeps
// the method and its arguments in table edpaifenginecall; it runs no flowchart and answers null, as the calls the
// clients make (FireBizEvent) read no answer.
package com.caldanor.edp.aif.runtime.rpc;

import java.sql.Timestamp;
import java.util.UUID;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;

@Component
public class EngineRpcService {
    private final JdbcTemplate jdbcTemplate;

    public EngineRpcService(JdbcTemplate jdbcTemplate) {
        this.jdbcTemplate = jdbcTemplate;
        jdbcTemplate.execute("create table if not exists edpaifenginecall (id varchar(36) primary key, "
                + "method varchar(128), rpcargs text, calledat timestamp)");
    }

    public String Invoke(String method, String rpcArgs) {
        jdbcTemplate.update("insert into edpaifenginecall (id, method, rpcargs, calledat) values (?, ?, ?, ?)",
                UUID.randomUUID().toString(), method, rpcArgs, new Timestamp(System.currentTimeMillis()));
        return null;
    }
}
