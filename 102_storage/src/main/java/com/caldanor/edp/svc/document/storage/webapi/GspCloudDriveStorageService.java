package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspCloudDriveFileDeletion;
import com.caldanor.edp.svc.document.storage.entity.GspCloudDriveFileInfo;
import com.caldanor.edp.svc.document.storage.entity.GspCloudDriveFileRequest;
import com.caldanor.edp.svc.document.storage.entity.GspCloudDriveUploadAuthority;

import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * 云盘存储 Service
 */
@Path("/")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspCloudDriveStorageService {
    /**
     * 创建目录
     *
     * @param path 目录地址
     */
    @POST
    @Path("/directory")
    GspCloudDriveFileInfo createDirectory(@QueryParam("path") String path);

    /**
     * 获取文件信息
     *
     * @param path 文件地址
     * @return 文件信息
     */
    @GET
    @Path("/file")
    GspCloudDriveFileInfo getFileInfo(@QueryParam("path") String path);

    /**
     * 删除文件
     *
     * @param listFile 文件列表
     */
    @DELETE
    @Path("/file")
    void deleteFile(List<GspCloudDriveFileDeletion> listFile);

    /**
     * 上传文件请求
     *
     * @param fileRequest 文件请求信息
     * @return 文件上传授权
     */
    @POST
    @Path("/file/request")
    GspCloudDriveUploadAuthority requestUploadFile(GspCloudDriveFileRequest fileRequest);

    /**
     * 下载文件请求
     *
     * @param path 文件地址
     * @return 响应内容
     */
    @GET
    @Path("/file/request")
    Response requestDownloadFile(@QueryParam("path") String path);
}
