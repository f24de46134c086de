package com.caldanor.edp.bef.api.parameter.retrieve;

/**
 * Which buffer a retrieve reads: the data as changed in the session, or as it was read.
 */
public enum RequestedBufferType {
	CurrentData,
	Original
}
