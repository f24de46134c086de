package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspDocValidation;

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
 * 文档合法性验证服务
 */
@Path("/validation")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspDocValidateService {
    /**
     * 获取文件验证规则
     */
    @GET
    @Path("/")
    List<GspDocValidation> getValidationList();

    /**
     * 保存文档校验信息
     *
     * @param gspDocValidation 文档校验信息
     */
    @POST
    @Path("/")
    void saveValidation(GspDocValidation gspDocValidation);

    /**
     * 删除文档校验信息
     *
     * @param id 文档校验ID
     */
    @DELETE
    @Path("/{id}")
    void deleteValidation(@PathParam("id") String id);
}
