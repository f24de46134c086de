package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspDocRootSetting;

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
 * 根目录设置服务
 */
@Path("/rootsetting")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspDocRootSettingService {
    /**
     * 获取根目录列表
     */
    @GET
    @Path("/")
    List<GspDocRootSetting> getRootSettings();

    /**
     * 获取根目录
     *
     * @param id 根目录ID
     */
    @GET
    @Path("/{id}")
    GspDocRootSetting getRootSetting(@PathParam("id") String id);

    /**
     * 保存根目录
     *
     * @param rootSetting 根目录
     */
    @POST
    @Path("/")
    void saveRootSetting(GspDocRootSetting rootSetting);

    /**
     * 删除根目录
     *
     * @param id 根目录ID
     */
    @DELETE
    @Path("/{id}")
    void deleteRootSetting(@PathParam("id") String id);

    /**
     * 根据根目录列表删除实体
     *
     * @param idList 根目录ID列表
     */
    @DELETE
    @Path("/list")
    void deleteRootSettingList(List<String> idList);
}
