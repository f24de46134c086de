/*
 * The constant names are the JSON form of a mode, so renaming one breaks loading of values stored
 * under the old name.
 */
package com.caldanor.edp.bif.runtime.formrest;

public enum ManualCreationMode {
    Push,
    Pull,
    SpecificPush,
    SpecificPull
}
