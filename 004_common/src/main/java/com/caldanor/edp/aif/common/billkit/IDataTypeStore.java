/*
 * Interface for reading and replacing a value held as text.
 */
package com.caldanor.edp.aif.common.billkit;

public interface IDataTypeStore
{
    String GetTextValue();

    void SetTextValue(String text);
}
