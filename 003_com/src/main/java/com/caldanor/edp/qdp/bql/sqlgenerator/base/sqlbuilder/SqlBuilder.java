/*
 * Base buffer for SQL text. Appends write into a private StringBuilder, and toSql returns that
 * text with the language placeholder resolved by MultiLangUtil; subclasses override the appends to
 * route them into sub-buffers.
 */
package com.caldanor.edp.qdp.bql.sqlgenerator.base.sqlbuilder;

import com.caldanor.edp.qdp.bql.sqlgenerator.base.context.SqlGeneratorContext;

public class SqlBuilder {
    private StringBuilder _stringBuilder = new StringBuilder();

    public void appendSql(String sqlFragment) {
        _stringBuilder.append(sqlFragment);
    }

    public void appendCommaAndSpace() {
        _stringBuilder.append(", ");
    }

    public void appendSpace() {
        _stringBuilder.append(" ");
    }

    public String toSql(SqlGeneratorContext context) {
        // Empty text skips formatting because MultiLangUtil.format rejects empty SQL. If
        // formatting throws, the unformatted text is returned unless it holds a language placeholder.
        if (_stringBuilder.length() > 0) {
            try {
                return MultiLangUtil.format(_stringBuilder.toString());
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                if (_stringBuilder.indexOf("@Language@") >= 0) {
                    throw ex;
                }
            }
        }
        return _stringBuilder.toString();
    }

    /**
     * This class's toSql ignores the context, so passing null is fine here, but subclasses such as
     * QuerySpecificationBuilder read the context and fail on null.
     */
    public String toSql() {
        return this.toSql(null);
    }

    public void clear() {
        this._stringBuilder.setLength(0);
    }

    /**
     * Returns the raw, unformatted length: "a@Language@" counts 11 even though toSql under "en"
     * returns the four-character "a_en".
     */
    public int getLength() {
        return this._stringBuilder.length();
    }

}
