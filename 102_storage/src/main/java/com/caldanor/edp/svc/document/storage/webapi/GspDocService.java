package com.caldanor.edp.svc.document.storage.webapi;

import com.caldanor.edp.svc.document.storage.entity.GspDocDeleteEntity;
import com.caldanor.edp.svc.document.storage.entity.GspDocHistoryInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperateEntity;
import com.caldanor.edp.svc.document.storage.entity.GspDocUpdateEntity;
import com.caldanor.edp.svc.document.storage.entity.GspDocUploadEntity;
import com.caldanor.edp.svc.document.storage.entity.PdfMergeRequest;
import com.caldanor.edp.svc.document.storage.entity.TransferProgress;
import com.caldanor.edp.svc.document.storage.entity.TransferResult;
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
 * 文件操作服务
 */
@Path("/doc")
@Consumes(MediaType.APPLICATION_JSON)
@Produces(MediaType.APPLICATION_JSON)
public interface GspDocService {
    /**
     * 上传文件
     *
     * @param docUploadEntity 文件上传对象
     * @return 文件元数据ID
     */
    @POST
    @Path("/")
    String uploadDoc(GspDocUploadEntity docUploadEntity);

    /**
     * 修改文件
     *
     * @param docUpdateEntity 文件修改对象
     * @return 文件是否被修改
     */
    @PUT
    @Path("/update")
    boolean updateDoc(GspDocUpdateEntity docUpdateEntity);

    /**
     * 删除文件
     *
     * @param docDeleteEntity 文件删除对象
     * @return 文件是否被删除
     */
    @DELETE
    @Path("/")
    boolean removeDoc(GspDocDeleteEntity docDeleteEntity);

    /**
     * 提交修改记录
     *
     * @param docOperateEntity 文件操作对象
     */
    @PUT
    @Path("/commit")
    void commit(GspDocOperateEntity docOperateEntity);

    /**
     * 取消提交
     *
     * @param docOperateEntity 文件操作对象
     */
    @PUT
    @Path("/cancel")
    void cancel(GspDocOperateEntity docOperateEntity);

    /**
     * 获取文档元数据
     *
     * @param metadataId 文档元数据ID
     * @param rootId 根目录ID
     * @return 文档元数据
     */
    @GET
    @Path("/fileinfo")
    GspDocMetadata getMetadata(@QueryParam("metadataid") String metadataId, @QueryParam("rootid") String rootId);

    /**
     * 获取文件内容
     *
     * @param metadataId 文档元数据ID
     * @param rootId     文档根目录ID
     * @param token      公共下载的TOKEN
     * @return 文档内容
     */
    @GET
    @Path("/filecontent")
    @Produces("application/octet-stream")
    Response getDocContent(@QueryParam("metadataid") String metadataId, @QueryParam("rootid") String rootId, @QueryParam("token") String token) throws UnsupportedEncodingException;

    /**
     * 批量下载文件
     *
     * @param metadataIdList  文件元数据ID列表
     * @param rootId          文档根目录ID
     * @param downloadTokenId 公共下载的TOKEN
     * @return 文件流
     */
    @GET
    @Path("/multiple/download")
    @Produces("application/octet-stream")
    Response multipleDownload(@QueryParam("metadataidlist") String metadataIdList, @QueryParam("rootid") String rootId, @QueryParam("token") String downloadTokenId) throws IOException;

    /**
     * 获取历史版本列表
     *
     * @param metadataId 文档元数据ID
     * @param rootId     文档根目录ID
     * @return 历史版本列表
     */
    @GET
    @Path("/historylist")
    List<GspDocHistoryInfo> getFileHistoryList(@QueryParam("metadataid") String metadataId, @QueryParam("rootid") String rootId);

    /**
     * 获取文档历史版本内容
     *
     * @param metadataId 文档元数据ID
     * @param version    历史版本号
     * @param rootId     文档根目录ID
     * @param token      公共下载的TOKEN
     * @return 文件内容
     */
    @GET
    @Path("/historycontent")
    @Produces("application/octet-stream")
    Response getDocHistoryContent(@QueryParam("metadataid") String metadataId, @QueryParam("version") String version, @QueryParam("rootid") String rootId, @QueryParam("token") String token) throws SftpException, IOException, JSchException, URISyntaxException;

    /**
     * 数据迁移
     *
     * @param currentId 当前根目录ID
     * @param targetId  目标根目录ID
     */
    @PUT
    @Path("/transfer")
    void transfer(@QueryParam("rootid") String currentId, @QueryParam("targetid") String targetId) throws URISyntaxException, JSchException, SftpException, IOException;

    /**
     * 旧数据删除
     *
     * @param rootid        当前根目录ID
     * @param oldId         需要删除的根目录ID
     */
    @PUT
    @Path("/transfer/delete")
    void transferDelete(@QueryParam("rootid") String rootid, @QueryParam("oldid") String oldId);

    /**
     * 获取迁移进度
     *
     * @param id 根目录ID
     * @return 迁移的进度
     */
    @GET
    @Path("/transferprogress")
    TransferProgress getTransferProgress(@QueryParam("rootid") String id);

    /**
     * 获取删除进度
     *
     * @param id 根目录ID
     * @return 删除进度
     */
    @GET
    @Path("/deleteprogress")
    TransferProgress getDeleteProgress(@QueryParam("rootid") String id);

    /**
     * 校验迁移结果
     *
     * @param id 根目录ID
     * @return 校验结果
     */
    @GET
    @Path("/transferresult")
    TransferResult getTransferResult(@QueryParam("rootid") String id);

    /**
     * 合并pdf文件
     *
     * @param request 合并请求
     * @return 合并后的pdf文件内容
     */
    @POST
    @Path("/mergepdf")
    @Produces("application/octet-stream")
    Response mergePdfFile(PdfMergeRequest request) throws IOException;
}
