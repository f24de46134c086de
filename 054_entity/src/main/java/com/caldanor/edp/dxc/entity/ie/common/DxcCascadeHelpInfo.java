/*
 * Lombok data holder linking a preceding record id and its association column id with a list of
 * custom service components.
 */
package com.caldanor.edp.dxc.entity.ie.common;

import com.caldanor.edp.dataie.entity.common.ServiceComponent;
import lombok.Data;

import java.util.List;

@Data
public class DxcCascadeHelpInfo {
    private String prepositionId;
    private String prepositionAssociationColumnId;
    private List<ServiceComponent> customPreAssColumnComp;
}
