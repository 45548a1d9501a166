// Stand-in for Pdfium's PdfDocument: the bytes and password it was opened with.
package com.shockwave.pdfium;

public class PdfDocument {
    public final byte[] data;
    public final String password;

    public PdfDocument(byte[] data, String password) {
        this.data = data;
        this.password = password;
    }
}
