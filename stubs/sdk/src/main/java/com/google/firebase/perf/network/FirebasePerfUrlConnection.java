// Stand-in for Firebase Performance (com.google.firebase:firebase-perf), which the registry doesn't serve.
// Opens the URL's stream itself; no timing is recorded.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
