/*
 * Declares an empty public class with no fields or methods.
 */
package com.caldanor.edp.cef.entity.accessor.base;

public class Delegate {
}
