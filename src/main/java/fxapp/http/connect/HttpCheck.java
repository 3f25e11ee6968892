/*
 * Reports whether the server root answers status 200; any I/O failure means no.
 */
package fxapp.http.connect;

import fxapp.http.urls.CommonUrls;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Tells whether the server can be reached.
 */
public class HttpCheck {

    public boolean hasInternet() {
        try {
            HttpURLConnection conn = HttpPost.open(CommonUrls.SERVER + "/");
            // Set before getResponseCode, which connects; it replaces open's 5-second value.
            conn.setConnectTimeout(3000);
            return conn.getResponseCode() == 200;
        } catch (IOException ex) {
            return false;
        }
    }
}
