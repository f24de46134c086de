/*
 * Direction of a database parameter: input, output, both, or return value.
 */
package com.caldanor.edp.caf.db.dbaccess;

public enum ParameterDirection {
    Input,

    Output,

    InputOutput,

    ReturnValue
}
