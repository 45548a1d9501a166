package app.common;

import android.graphics.Typeface;

/** Receives a typeface once it is ready. */
public interface FontTarget {
    void setTypeface(Typeface typeface);
}
