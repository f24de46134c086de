/*
 * Stores customized metadata as rows of ExtendMetadataEntity and reads metadata by id, preferring
 * a saved row over the runtime metadata service. Saving turns a GspMetadata into file-style JSON
 * whose Content is written by the serializer registered for its type, and reading rebuilds it
 * through MetadataRepository. A dimension query loads all rows for a base id and picks the first
 * whose two dimension values both equal the arguments. Parent and base lookups follow
 * basicMetadataId from row to row.
 */
package com.caldanor.edp.metadata.rtcustomization.core;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.common.MetadataSerializerHelper;
import com.caldanor.edp.lcm.metadata.common.Utils;
import com.caldanor.edp.lcm.metadata.core.persistence.MetadataRepository;
import com.caldanor.edp.lcm.metadata.spi.MetadataContentSerializer;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationRtService;
import com.caldanor.edp.metadata.rtcustomization.api.CustomizationService;
import com.caldanor.edp.metadata.rtcustomization.api.DimensionExtendEntity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Objects;
import java.util.Optional;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 定制元数据服务：定制后的元数据按维度存于表中，未定制的元数据取自运行时元数据服务。
 * 定制元数据记下被定制（父）元数据，父元数据又可以是定制元数据；沿父元数据上溯到的第一个非定制元数据为基础元数据。
 */
@Service
public class CustomizationServiceImp implements CustomizationService, CustomizationRtService {
    @Autowired
    private ExtendMetadataRepository repository;
    @Autowired
    private MetadataRTService metadataRTService;

    /**
     * Rebuilds GspMetadata from stored text on every read path.
     */
    private final MetadataRepository metadataRepository = new MetadataRepository();

    @Override
    public GspMetadata getMetadata(String metadataId) {
        // A saved customization shadows runtime metadata with the same id.
        Optional<ExtendMetadataEntity> saved = repository.findById(metadataId);
        if (saved.isPresent()) {
            return metadataRepository.buildMetadata(saved.get().getContent());
        }
        // For ids without a saved row, the runtime service's result is returned as is, null
        // included.
        return metadataRTService.getMetadataRTByID(metadataId);
    }

    /**
     * 没有该维度的定制元数据时返回null
     */
    @Override
    public GspMetadata getMetadataWithDimensions(String basicMetadataId, String certId, String firstDimension, String secondDimension) {
        // certId plays no part in the match; only the base id and the two dimensions select the
        // row.
        return findWithDimensions(basicMetadataId, firstDimension, secondDimension)
                .map(entity -> metadataRepository.buildMetadata(entity.getContent())).orElse(null);
    }

    @Override
    public boolean isExistExtendObjectWithDims(String basicMetadataId, String certId, String firstDimension, String secondDimension) {
        // Uses the same match as getMetadataWithDimensions but skips building the metadata.
        return findWithDimensions(basicMetadataId, firstDimension, secondDimension).isPresent();
    }

    /**
     * 未给出被定制元数据时保留已保存的被定制元数据
     */
    @Override
    public boolean saveExtMetadataWithDimensions(DimensionExtendEntity entity) {
        // The customized metadata's header id is the row key, so saving again with the same id
        // updates one row.
        GspMetadata metadata = entity.getExtendMetadataEntity();
        // When no row exists yet, a new entity is created and saved as a new row.
        ExtendMetadataEntity saved = repository.findById(metadata.getHeader().getId()).orElseGet(ExtendMetadataEntity::new);
        saved.setId(metadata.getHeader().getId());
        // The four base columns change together: a non-null base id also overwrites code,
        // namespace and type, even with nulls.
        if (entity.getBasicMetadataId() != null) {
            saved.setBasicMetadataId(entity.getBasicMetadataId());
            saved.setBasicMetadataCode(entity.getBasicMetadataCode());
            saved.setBasicMetadataNamespace(entity.getBasicMetadataNamespace());
            saved.setBasicMetadataTypeStr(entity.getBasicMetadataTypeStr());
        }
        // Dimensions are always overwritten, null included, so a save can clear them.
        saved.setFirstDimension(entity.getFirstDimension());
        saved.setSecondDimension(entity.getSecondDimension());
        // Serialization throws RuntimeException when the type has no serializer, and this happens
        // before anything is written.
        saved.setContent(serialize(metadata));
        repository.save(saved);
        // Every completed save returns true; failures surface as exceptions.
        return true;
    }

    @Override
    public GspMetadata getBasicMetadataByExtMdId(String extendMetadataId, String certId) {
        // Follows parent links until a metadata has no saved parent. For example, if C customizes
        // B and B customizes A, and A has no row, the loop visits B and then A and returns A. An
        // id without a row returns its own metadata. Rows must not link in a cycle, or the loop
        // never ends.
        GspMetadata metadata = getMetadata(extendMetadataId);
        GspMetadata parent = getParentMdByExtMdId(extendMetadataId, certId);
        while (parent != null) {
            metadata = parent;
            parent = getParentMdByExtMdId(metadata.getHeader().getId(), certId);
        }
        return metadata;
    }

    /**
     * 非定制元数据没有父元数据，返回null
     */
    @Override
    public GspMetadata getParentMdByExtMdId(String extendMetadataId, String certId) {
        Optional<ExtendMetadataEntity> saved = repository.findById(extendMetadataId);
        // A row whose base id is null also counts as having no parent.
        if (!saved.isPresent() || saved.get().getBasicMetadataId() == null) {
            return null;
        }
        // The parent is read through getMetadata, so a parent that is itself customized comes from
        // its saved row.
        return getMetadata(saved.get().getBasicMetadataId());
    }

    private Optional<ExtendMetadataEntity> findWithDimensions(String basicMetadataId, String firstDimension, String secondDimension) {
        // Objects.equals lets a null dimension argument match only rows whose dimension is null.
        // Among several matches, the first one the repository returns wins.
        return repository.findByBasicMetadataId(basicMetadataId).stream()
                .filter(entity -> Objects.equals(entity.getFirstDimension(), firstDimension)
                        && Objects.equals(entity.getSecondDimension(), secondDimension))
                .findFirst();
    }

    /**
     * 写成元数据文件的形式：Header、Refs，以及由其类型的序列化器写出的Content
     */
    private String serialize(GspMetadata metadata) {
        // The mapper writes the whole GspMetadata, then Content is replaced with the serializer's
        // output, so buildMetadata can read it back with the same serializer.
        ObjectNode node = Utils.getMapper().valueToTree(metadata);
        MetadataContentSerializer serializer = MetadataSerializerHelper.getInstance().getManager(metadata.getHeader().getType());
        if (serializer == null) {
            throw new RuntimeException("未能正常获取元数据序列化器，请检查配置：" + metadata.getHeader().getType());
        }
        node.set("Content", serializer.Serialize(metadata.getContent()));
        // The compact JSON text of the node is what gets stored in the Content column.
        return node.toString();
    }
}
