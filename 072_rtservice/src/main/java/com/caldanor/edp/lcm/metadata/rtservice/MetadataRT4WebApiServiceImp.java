/*
 * Adapts MetadataRTService results for the web API by turning runtime metadata entities into DTOs.
 * It returns either one metadata item by ID, or the refs matching a comma-separated type list,
 * each paired with its package header.
 */
package com.caldanor.edp.lcm.metadata.rtservice;

import com.caldanor.edp.lcm.metadata.api.entity.Metadata4Ref;
import com.caldanor.edp.lcm.metadata.api.entity.Metadata4RefDto;
import com.caldanor.edp.lcm.metadata.api.entity.MetadataDto;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRT4WebApiService;
import com.caldanor.edp.lcm.metadata.api.service.MetadataRTService;
import com.caldanor.edp.lcm.metadata.common.MetadataDtoConverter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class MetadataRT4WebApiServiceImp implements MetadataRT4WebApiService {
    @Autowired
    MetadataRTService metadataRTService;

    public MetadataDto getMetadata(String id){
        return MetadataDtoConverter.asDto(metadataRTService.getMetadataRTByID(id));
    }

    public List<Metadata4RefDto> getMetadataList(String metadataTypes){
        List<Metadata4Ref> result = metadataRTService.getMetadataRefList(metadataTypes);

        List<Metadata4RefDto> dtoList = new ArrayList<>();
        // The output keeps the order of the service's list. Only the package header and the
        // converted metadata are set on each DTO, so the service unit info on a ref is not carried
        // over.
        result.forEach(metadata4Ref -> {
            Metadata4RefDto dto = new Metadata4RefDto();
            MetadataDto metadataDto = MetadataDtoConverter.asDto(metadata4Ref.getMetadata());
            dto.setPackageHeader(metadata4Ref.getPackageHeader());
            dto.setMetadata(metadataDto);
            dtoList.add(dto);
        });

        return dtoList;
    }
}
