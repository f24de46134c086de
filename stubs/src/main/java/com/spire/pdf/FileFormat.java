// Stand-in for Spire.PDF's FileFormat (served by no registry): the format a document is saved in.
package com.spire.pdf;

public enum FileFormat {
    PDF
}
