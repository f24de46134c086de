// Stand-in for the document storage server (service unit "dfs"): FormDocStorageService keeping each file under
// <runtime path>/dfs/<rootId>/<metadataId> and its row in the table DfsDocument. A file is uploaded as Temp or Formal;
// commit makes Temp files Formal, cancel deletes Temp files. Members no caller uses are not served.
package com.caldanor.edp.svc.document.storage.standin;

import com.caldanor.edp.svc.document.storage.api.FormDocStorageService;
import com.caldanor.edp.svc.document.storage.entity.ExStorageFileInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocContent;
import com.caldanor.edp.svc.document.storage.entity.GspDocHistoryInfo;
import com.caldanor.edp.svc.document.storage.entity.GspDocMetadata;
import com.caldanor.edp.svc.document.storage.entity.GspDocOperatingModes;
import com.caldanor.edp.svc.document.storage.entity.GspFormDocInfo;
import com.caldanor.edp.svc.document.storage.entity.GspFormResponseInfo;
import io.iec.edp.caf.boot.context.CAFContext;
import io.iec.edp.caf.common.environment.EnvironmentUtil;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

@Service
@Transactional
public class DfsFormDocStorageServer implements FormDocStorageService {
    @PersistenceContext
    private EntityManager entityManager;

    private static Path file(String rootId, String metadataId) {
        return Paths.get(EnvironmentUtil.getServerRTPath(), "dfs", rootId == null ? "default" : rootId, metadataId);
    }

    @Override
    public void uploadDoc(String formId, GspFormDocInfo docInfo, GspDocOperatingModes mode, String rootId) {
        DfsDocument document = new DfsDocument();
        document.id = docInfo.getMetadataId() == null ? UUID.randomUUID().toString() : docInfo.getMetadataId();
        document.rootId = rootId;
        document.formId = formId;
        document.fileName = docInfo.getFileName();
        document.docSize = docInfo.getFileContent().length;
        document.mode = mode;
        document.creator = CAFContext.current.getCurrentSession().getUserId();
        document.createdTime = OffsetDateTime.now();
        try {
            Files.createDirectories(file(rootId, document.id).getParent());
            Files.write(file(rootId, document.id), docInfo.getFileContent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        entityManager.persist(document);
    }

    @Override
    public List<GspFormResponseInfo> uploadDocList(String formId, List<GspFormDocInfo> docInfoList, GspDocOperatingModes mode, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public Boolean updateDoc(String metadataId, GspFormDocInfo docInfo, GspDocOperatingModes mode, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public Boolean removeDoc(String metadataId, GspDocOperatingModes mode, String rootId) {
        return removeDocList(List.of(metadataId), mode, rootId);
    }

    @Override
    public Boolean removeDocList(List<String> metadataIdList, GspDocOperatingModes mode, String rootId) {
        List<DfsDocument> documents = documents(metadataIdList, rootId).stream()
                .filter(document -> document.mode == mode).collect(Collectors.toList());
        documents.forEach(this::delete);
        return !documents.isEmpty();
    }

    @Override
    public void commit(List<String> metadataIdList, String rootId) {
        documents(metadataIdList, rootId).forEach(document -> document.mode = GspDocOperatingModes.Formal);
    }

    @Override
    public void cancel(List<String> metadataIdList, String rootId) {
        documents(metadataIdList, rootId).stream().filter(document -> document.mode == GspDocOperatingModes.Temp)
                .forEach(this::delete);
    }

    private void delete(DfsDocument document) {
        try {
            Files.deleteIfExists(file(document.rootId, document.id));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        entityManager.remove(document);
    }

    /** The stored rows of the ids, in their order; a null root matches any. */
    private List<DfsDocument> documents(List<String> metadataIdList, String rootId) {
        List<DfsDocument> documents = new ArrayList<>();
        for (String id : metadataIdList == null ? List.<String>of() : metadataIdList) {
            DfsDocument document = id == null ? null : entityManager.find(DfsDocument.class, id);
            if (document != null && (rootId == null || Objects.equals(rootId, document.rootId))) {
                documents.add(document);
            }
        }
        return documents;
    }

    private static GspDocMetadata metadata(DfsDocument document) {
        GspDocMetadata metadata = new GspDocMetadata(document.id, document.fileName, document.rootId,
                document.mode.name(), String.valueOf(document.docSize));
        metadata.setCreator(document.creator);
        metadata.setCreatedTime(document.createdTime);
        return metadata;
    }

    @Override
    public GspDocMetadata getMetadata(String metadataId, String rootId) {
        List<GspDocMetadata> list = getMetadataList(List.of(metadataId), rootId);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<GspDocMetadata> getMetadataList(List<String> metadataIdList, String rootId) {
        return documents(metadataIdList, rootId).stream().map(DfsFormDocStorageServer::metadata).collect(Collectors.toList());
    }

    @Override
    public List<GspDocMetadata> getFormMetadataList(String formId, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public GspDocMetadata getMetadataInfo(String metadataId) {
        return getMetadata(metadataId, null);
    }

    @Override
    public List<GspDocMetadata> getMetadataInfoList(List<String> metadataIdList) {
        return getMetadataList(metadataIdList, null);
    }

    @Override
    public List<GspDocMetadata> getFormMetadataInfoList(String formId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public GspDocContent getDocContent(String metadataId, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public List<GspDocHistoryInfo> getDocHistoryList(String metadataId, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public GspDocContent getDocHistoryContent(String metadataId, int fileVersion, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public GspDocContent getMultipleDocCompressed(List<String> fileIdList, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }

    @Override
    public void changeStorageInstance(List<ExStorageFileInfo> fileInformationList, String rootId) {
        throw new UnsupportedOperationException("not served by the dfs stand-in");
    }
}
