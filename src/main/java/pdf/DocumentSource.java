/*
 * Builds a PdfDocument through the given PdfiumCore, with a Context and a password.
 */
package pdf;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public interface DocumentSource {
    PdfDocument createDocument(Context context, PdfiumCore pdfiumCore, String password);
}
