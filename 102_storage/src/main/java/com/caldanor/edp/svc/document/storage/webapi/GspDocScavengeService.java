package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspDocScavenge;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * 清理策略服务
 */
@Path("/scavenge")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspDocScavengeService {
    /**
     * 获取清理策略列表
     *
     * @return 清理策略列表
     */
    @GET
    @Path("/")
    List<GspDocScavenge> getScavengeList();

    /**
     * 保存清理策略
     *
     * @param scavenge 清理策略
     */
    @POST
    @Path("/")
    void save(GspDocScavenge scavenge);

    /**
     * 删除清理策略
     *
     * @param id 清理策略ID
     */
    @DELETE
    @Path("/{id}")
    void delete(@PathParam("id") String id);
}
