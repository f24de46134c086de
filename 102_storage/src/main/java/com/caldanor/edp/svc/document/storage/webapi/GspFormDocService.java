package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.ChangeStorageInstanceRequest;
import com.caldanor.edp.svc.document.storage.entity.GspDocHistoryInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.caldanor.edp.svc.document.storage.entity.GspFormDocOperateEntity;
import com.caldanor.edp.svc.document.storage.entity.GspFormRemoveEntity;
import com.caldanor.edp.svc.document.storage.entity.GspFormRemoveListEntity;
import com.caldanor.edp.svc.document.storage.entity.GspFormResponseInfo;
import com.caldanor.edp.svc.document.storage.entity.GspFormUpdateEntity;
import com.caldanor.edp.svc.document.storage.entity.GspFormUploadEntity;
import com.caldanor.edp.svc.document.storage.entity.GspFormUploadListEntity;
import com.caldanor.edp.svc.document.storage.entity.UploadedFileInfo;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.SftpException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.List;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Form服务
 */
@Path("/formdoc")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspFormDocService {
    /**
     * 上传FormData
     *
     * @param formUploadEntity 上传Form
     */
    @POST
    @Path("/")
    void uploadDoc(GspFormUploadEntity formUploadEntity);

    /**
     * 上传FormData
     *
     * @param formUploadEntity 上传Form
     */
    @POST
    @Path("/list")
    List<GspFormResponseInfo> uploadDocList(GspFormUploadListEntity formUploadEntity);

    /**
     * 更新文档
     *
     * @param formUpdateEntity 文档更新实体
     * @return 是否成功
     */
    @PUT
    @Path("/")
    Boolean updateDoc(GspFormUpdateEntity formUpdateEntity);

    /**
     * 删除文档
     *
     * @param formRemoveEntity 文档删除实体
     * @return 是否成功
     */
    @DELETE
    @Path("/")
    Boolean removeDoc(GspFormRemoveEntity formRemoveEntity);

    /**
     * 批量删除
     */
    @DELETE
    @Path("/list")
    Boolean removeDocList(GspFormRemoveListEntity formRemoveEntity);

    /**
     * 提交修改记录
     *
     * @param docOperateEntity 文件操作对象
     */
    @PUT
    @Path("/commit")
    void commit(GspFormDocOperateEntity docOperateEntity);

    /**
     * 撤销修改
     *
     * @param docOperateEntity 文件操作对象
     */
    @PUT
    @Path("/cancel")
    void cancel(GspFormDocOperateEntity docOperateEntity);

    /**
     * 获取文件元数据
     *
     * @param metadataid 元数据ID
     * @param rootid     根目录ID
     * @return 文件元数据
     */
    @GET
    @Path("/fileinfo")
    GspDocMetadata getMetadata(@QueryParam("metadataid") String metadataid, @QueryParam("rootid") String rootid);

    /**
     * 获取文件元数据列表
     *
     * @param metadataidList 元数据ID列表
     * @param rootid         根目录ID
     * @return 文件元数据列表
     */
    @GET
    @Path("/fileinfo/list")
    List<GspDocMetadata> getMetadataList(@QueryParam("metadataidistList") List<String> metadataidList, @QueryParam("rootid") String rootid);

    /**
     * 根据formId获取FormData元数据列表
     */
    @GET
    @Path("/fileinfo/form")
    List<GspDocMetadata> getFormMetadataList(@QueryParam("formid") String formId, @QueryParam("rootid") String rootid);

    /**
     * 获取文件详情列表
     *
     * @param formid 表格ID
     * @return 文件详情列表
     */
    @GET
    @Path("/uploadedfile/infolist")
    List<UploadedFileInfo> getFormUploadedFileInfoList(@QueryParam("formid") String formid, @QueryParam("rootid") String rootid);

    /**
     * 获取文件内容
     *
     * @param metadataid 文档元数据ID
     * @param rootid     文档根目录ID
     * @param token      公共下载的TOKEN
     * @return 文档内容
     */
    @GET
    @Path("/filecontent")
    @Produces("application/octet-stream")
    Response getDocContent(@QueryParam("metadataid") String metadataid, @QueryParam("rootid") String rootid, @QueryParam("token") String token) throws UnsupportedEncodingException;

    /**
     * 获取多个文件内容
     *
     * @param metadataIdList  文件元数据ID列表
     * @param rootId          文档根目录ID
     * @param downloadTokenId 公共下载的TOKEN
     * @return 响应结果
     */
    @GET
    @Path("/multiple/download")
    @Produces("application/octet-stream")
    Response multipleDownload(@QueryParam("metadataidlist") String metadataIdList, @QueryParam("rootid") String rootId, @QueryParam("token") String downloadTokenId) throws IOException;

    /**
     * 获取历史版本列表
     *
     * @param metadataid 文档元数据ID
     * @param rootid     文档根目录ID
     * @return 历史版本列表
     */
    @GET
    @Path("/historylist")
    List<GspDocHistoryInfo> getFileHistoryList(@QueryParam("metadataid") String metadataid, @QueryParam("rootid") String rootid);

    /**
     * 获取历史版本内容
     *
     * @param metadataid 文件元数据ID
     * @param version    文档历史版本
     * @param rootid     存储标识ID
     * @param token      公共下载的TOKEN
     * @return 文件内容
     */
    @GET
    @Path("/historycontent")
    @Produces("application/octet-stream")
    Response getDocHistoryContent(@QueryParam("metadataid") String metadataid, @QueryParam("version") String version, @QueryParam("rootid") String rootid, @QueryParam("token") String token) throws URISyntaxException, JSchException, SftpException, IOException;

    /**
     * 更改存储位置
     */
    @POST
    @Path("/changeinstance")
    void changeStorageInstance(ChangeStorageInstanceRequest changeStorageInstanceRequest) throws SftpException, JSchException, IOException;
}
