/*
 * Empty Lombok @Data class with no fields and no behaviour of its own.
 */
package com.caldanor.edp.dxc.entity.ie.common;

import lombok.Data;

@Data
public class CommonContext
{
}
