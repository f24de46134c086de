/*
 * Inherits all behaviour from ConditionContent and adds no members of its own.
 */
package com.caldanor.edp.bif.common.entity.impl;

public class VoActionConditionContent extends ConditionContent{
}
