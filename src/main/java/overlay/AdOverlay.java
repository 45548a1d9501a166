package overlay;

import com.google.android.gms.internal.ads.wy;

/** An ad overlay and the web view it shows, if any. */
public class AdOverlay {
    public wy webView;
}
