package com.caldanor.edp.bff.api.dataprocessor;

/**
 * The BE node and properties that one VO node maps, and the mappers of the other nodes.
 */
public interface IEntityPropertyMapper {
    String getVOCode();

    MapperBEEntityInfo getBEInfo();

    MapperBEPropertyInfo getBEPropertyInfoFromVO(String voProp);

    String getVOPropertyNameFromBE(String beType, String beProp);

    IEntityPropertyMapper getMapperByBECode(String beType, String beEntityCode);

    IEntityPropertyMapper getMapperByVOCode(String voCode);
}
