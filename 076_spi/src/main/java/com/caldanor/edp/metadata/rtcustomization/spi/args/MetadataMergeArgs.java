/*
 * Carries an extension metadata, its customized content and the root metadata as one merge input.
 */
package com.caldanor.edp.metadata.rtcustomization.spi.args;

import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;
import com.caldanor.edp.metadata.rtcustomization.api.AbstractCustomizedContent;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MetadataMergeArgs {
    GspMetadata extendMetadata;
    AbstractCustomizedContent customizedContent;
    GspMetadata rootMetadata;
}
