/*
 * Error codes passed by name() as the exception code string. For example, PVM_0001 yields
 * "PVM_0001".
 */
package com.caldanor.edp.pmf.pvm;

public enum PvmExceptionCodes
{
	 PVM_0001,
	 PVM_0002,
	 PVM_0003,
	 PVM_0004,
	 PVM_0005,
	 PVM_0006,
	 PVM_0007,
	 PVM_0008,
	 PVM_0009,
	 PVM_0010,
	 PVM_0011,
	 PVM_0012,
	 PVM_0013,
	 PVM_0014,
	 PVM_0015,
	 PVM_0016,
	 PVM_0017,
	 PVM_0018,
	 PVM_0019,
	 PVM_0020,
}
