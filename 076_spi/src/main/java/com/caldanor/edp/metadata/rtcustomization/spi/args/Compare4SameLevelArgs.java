/*
 * Carries three GspMetadata values for a same-level comparison: the metadata, its old form and the
 * root, with accessors generated by Lombok @Data.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import lombok.Data;

@Data
public class Compare4SameLevelArgs {
    public Compare4SameLevelArgs(){}
    /**
     * All three parameters share one type, so a wrong order still compiles.
     */
    public Compare4SameLevelArgs(GspMetadata metadata, GspMetadata oldMetadata, GspMetadata rootMetadata){
        this.metadata = metadata;
        this.oldMetadata = oldMetadata;
        this.rootMetadata = rootMetadata;
    }
    GspMetadata metadata;
    GspMetadata oldMetadata;
    GspMetadata rootMetadata;

}
