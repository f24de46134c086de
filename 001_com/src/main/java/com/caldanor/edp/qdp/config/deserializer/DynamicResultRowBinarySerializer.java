/*
 * Writes a DynamicResultRow into Ignite's binary format as one named field per column, taking
 * names from get_columnNames and values from get.
 */
package com.caldanor.edp.qdp.config.deserializer;

import com.caldanor.edp.caf.db.dbaccess.DynamicResultRow;

import java.util.List;

import org.apache.ignite.binary.BinaryObjectException;
import org.apache.ignite.binary.BinaryReader;
import org.apache.ignite.binary.BinarySerializer;
import org.apache.ignite.binary.BinaryWriter;

public class DynamicResultRowBinarySerializer implements BinarySerializer {

    @Override
    public void writeBinary(Object obj, BinaryWriter writer) throws BinaryObjectException {
        DynamicResultRow data=(DynamicResultRow) obj;
        // A null object writes nothing, and any object that is not a row fails earlier, at the
        // cast, with ClassCastException.
        if(null!=data){
            List<String> list=data.get_columnNames();
            String[] strings=new String[list.size()];
            list.toArray(strings);
            for(String s:strings){
                writer.writeObject(s,data.get(s));
            }
        }
    }

    @Override
    public void readBinary(Object obj, BinaryReader reader) throws BinaryObjectException {

    }
}
