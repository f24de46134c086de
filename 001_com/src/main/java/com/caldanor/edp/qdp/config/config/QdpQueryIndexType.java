package com.caldanor.edp.qdp.config.config;

/**
 * Mapped to Ignite index types in QdpQueryIndex.setQdpQueryIdx.
 */
public enum QdpQueryIndexType {
    /**
     * Single field sorted index
     */
    QDP_SORTED,

    /**
     * Single field full text index.
     */
    QDP_FULLTEXT,

    /**
     * Geospatial index
     */
    QDP_GEOSPATIAL
}
