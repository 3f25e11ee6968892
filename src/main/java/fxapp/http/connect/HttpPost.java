/*
 * Sends a map as a URL-encoded form by POST and returns the reply as UTF-8 text. The static open
 * and read helpers, also used by HttpGet and HttpCheck, set timeouts and read bodies; any
 * IOException returns FAILED, which parses as SUCCESS 0.
 */
package fxapp.http.connect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Posts a form to a URL and reads the answer. A failed request answers {"SUCCESS":0}.
 */
public class HttpPost {

    String url;
    Map<?, ?> data = Map.of();

    public HttpPost setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpPost setData(Map data) {
        this.data = data;
        return this;
    }

    public String getResponse() {
        StringJoiner form = new StringJoiner("&");
        // Keys and values go through String.valueOf and are encoded, so {"a b": 1} becomes a+b=1;
        // pairs follow the map's iteration order.
        data.forEach((k, v) -> form.add(URLEncoder.encode(String.valueOf(k), StandardCharsets.UTF_8) + "="
                + URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8)));
        try {
            HttpURLConnection conn = open(url);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return read(conn);
        } catch (IOException ex) {
            System.out.println("Request failed: " + url + " " + ex);
            return FAILED;
        }
    }

    static final String FAILED = "{\"SUCCESS\":0}";

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // HttpCheck shortens the connect timeout after this.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(30000);
        return conn;
    }

    static String read(HttpURLConnection conn) throws IOException {
        // A 4xx or 5xx status makes getInputStream throw IOException, so such replies also end as
        // FAILED.
        try (InputStream in = conn.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
