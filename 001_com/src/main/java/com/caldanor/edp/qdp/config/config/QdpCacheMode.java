/*
 * Three cache modes: local, replicated and partitioned.
 */
package com.caldanor.edp.qdp.config.config;

/**
 * Describe  cache
 */

public enum QdpCacheMode {
  QDP_LOCAL,
  QDP_REPLICATED,
  QDP_PARTITIONED
}
