/*
 * Event argument type that adds no members to CAFEventArgs.
 */
package com.caldanor.edp.lcm.metadata.spi.event;

import io.iec.edp.caf.commons.event.CAFEventArgs;

public class DirEventArgs extends CAFEventArgs {
}
