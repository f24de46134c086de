/*
 * Declares an empty class with no fields or behavior.
 */
package com.caldanor.edp.qdp.api.queryentity;

public class SumParentSet {
}
