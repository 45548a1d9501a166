// Stand-in for PdfiumCore, the PDF renderer: opening a document only wraps its bytes.
package com.shockwave.pdfium;

public class PdfiumCore {
    /** Opens a document from its bytes. */
    public PdfDocument newDocument(byte[] data, String password) {
        return new PdfDocument(data, password);
    }
}
