/*
 * Spring Data repository keyed by id; the derived query lists every row customizing one base id.
 */
package com.caldanor.edp.metadata.rtcustomization.core;

import java.util.List;
import org.springframework.data.jpa.repository.JpaRepository;

public interface ExtendMetadataRepository extends JpaRepository<ExtendMetadataEntity, String> {
    List<ExtendMetadataEntity> findByBasicMetadataId(String basicMetadataId);
}
