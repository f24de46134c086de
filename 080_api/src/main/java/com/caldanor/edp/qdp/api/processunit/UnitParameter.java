/*
 * Declares an empty abstract type with no fields or methods of its own.
 */
package com.caldanor.edp.qdp.api.processunit;

public abstract class UnitParameter {
}
