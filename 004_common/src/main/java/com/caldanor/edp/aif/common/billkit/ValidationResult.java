/*
 * Has no members, and ValidatorImpl.Validate returns a new one by default.
 */
package com.caldanor.edp.aif.common.billkit;

public class ValidationResult
{
}
