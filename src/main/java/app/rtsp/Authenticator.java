package app.rtsp;

import android.net.Uri;

import app.media.ParseFailure;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Answers a server's authentication challenge (a WWW-Authenticate value). Only Basic is supported. */
public final class Authenticator {
    public final String challenge;

    public Authenticator(String challenge) {
        this.challenge = challenge;
    }

    /** The Authorization value for credentials ("user:password") on a request. */
    public String authorize(String credentials, Uri uri, int method) throws ParseFailure {
        if (!challenge.regionMatches(true, 0, "Basic", 0, 5)) {
            throw new ParseFailure("Unsupported authentication: " + challenge);
        }
        return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
    }
}
