package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspCloudDriveCallbackBody;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

/**
 * 云盘回调 Service
 */
@Path("/")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspCloudDriveCallbackService {
    /**
     * 上传回调
     *
     * @param body 云盘回调实体
     */
    @POST
    @Path("/")
    void uploadCallBack(GspCloudDriveCallbackBody body);
}
