package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspDocStorageExtension;
import com.caldanor.edp.svc.document.storage.entity.GspDocStoragePolicy;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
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
 * 文件存储策略服务
 */
@Path("/storagestrategy")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspDocStoragePolicyService {
    /**
     * 获取文件存储策略列表
     */
    @Path("/")
    @GET
    List<GspDocStoragePolicy> getDocStoragePolicies();

    /**
     * 保存文档存储策略
     *
     * @param gspDocStoragePolicy 存储策略
     */
    @Path("/")
    @POST
    void save(GspDocStoragePolicy gspDocStoragePolicy);

    /**
     * 删除存储策略
     *
     * @param gspDocStoragePolicyId 存储策略ID
     */
    @Path("/{id}")
    @DELETE
    void delete(@PathParam("id") String gspDocStoragePolicyId);

    /**
     * 获取扩展存储信息
     *
     * @return 扩展存储信息
     */
    @Path("/extension")
    @GET
    GspDocStorageExtension getExtensionStorageInfo();

    /**
     * 保存扩展存储信息
     *
     * @param gspDocStorageExtension 扩展存储信息
     */
    @Path("/extension")
    @POST
    void saveExtensionStorageInfo(GspDocStorageExtension gspDocStorageExtension);

    /**
     * 上传文件测试
     *
     * @param gspDocStoragePolicy 存储策略
     */
    @Path("/test")
    @POST
    void uploadTest(GspDocStoragePolicy gspDocStoragePolicy) throws SftpException, JSchException, IOException;
}
