package com.caldanor.edp.qdp.config.config;

/**
 * Units are declared from the finest to the coarsest.
 */
public enum QdpTimeUnit {
    /** Nanoseconds. */
    QDP_NANOSECONDS,

    /** Microseconds. */
    QDP_MICROSECONDS,

    /** Milliseconds. */
    QDP_MILLISECONDS,

    /** Seconds. */
    QDP_SECONDS,

    /** Minutes. */
    QDP_MINUTES,

    /** Hours. */
    QDP_HOURS,

    /** Days. */
    QDP_DAYS
}
