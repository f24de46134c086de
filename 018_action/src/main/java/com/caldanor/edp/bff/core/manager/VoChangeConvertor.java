/*
 * Translates property changes in modify change details between one VO node and the BE node it
 * maps, one property at a time, in both directions, through the mapper's field lookup. Child nodes
 * get a convertor built from the child mapper.
 */
package com.caldanor.edp.bff.core.manager;

import com.caldanor.edp.bff.api.dataprocessor.MapperBEPropertyInfo;
import com.caldanor.edp.bff.api.manager.IFSManagerContext;
import com.caldanor.edp.bff.spi.AbstractChangeConvertor;
import com.caldanor.edp.cef.entity.changeset.ModifyChangeDetail;

/**
 * Renames the changed fields of one VO node to the BE fields they map, and back; fields without a
 * mapping are left out.
 */
class VoChangeConvertor extends AbstractChangeConvertor {
    private final VoEntityPropertyMapper mapper;

    VoChangeConvertor(IFSManagerContext mgrContext, VoEntityPropertyMapper mapper) {
        super(mgrContext);
        this.mapper = mapper;
        setNodeCode(mapper.getVOCode());
    }

    @Override
    protected AbstractChangeConvertor getChildChangeConvertor(String childCode) {
        VoEntityPropertyMapper childMapper = (VoEntityPropertyMapper) mapper.getMapperByVOCode(childCode);
        // Null when the mapper knows no VO child of that code.
        return childMapper == null ? null : new VoChangeConvertor(getMgrContext(), childMapper);
    }

    @Override
    protected void convertModifyPropFromBE(String propCode, Object value, ModifyChangeDetail vmChange) {
        // A null name means no VO field maps this BE property, so the change is dropped instead of
        // being kept under its BE name.
        String voProp = mapper.getVOPropertyNameFromBE(mapper.getBEInfo().getBEType(), propCode);
        if (voProp != null) {
            vmChange.getPropertyChanges().put(voProp, value);
        }
    }

    @Override
    protected void convertModifyPropFromVM(String propCode, Object value, ModifyChangeDetail beChange) {
        // Example: a change to VO field Qty, mapped to BE element Quantity, is put under Quantity.
        MapperBEPropertyInfo beProp = mapper.getBEPropertyInfoFromVO(propCode);
        if (beProp != null) {
            beChange.getPropertyChanges().put(beProp.getBEPropertyName(), value);
        }
    }
}
