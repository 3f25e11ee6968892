/*
 * Issues a GET to a set URL, returning the body as text or streaming it to a file, with HttpPost's
 * connection settings and failure answer.
 */
package fxapp.http.connect;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Gets a URL's answer, or saves it to a file.
 */
public class HttpGet {

    String url;

    public HttpGet setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getResponse() {
        try {
            return HttpPost.read(HttpPost.open(url));
        } catch (IOException ex) {
            System.out.println("Request failed: " + url + " " + ex);
            // The same text HttpPost gives on failure, so JSONParser reads it as SUCCESS 0.
            return HttpPost.FAILED;
        }
    }

    public boolean saveTo(File file) {
        try (InputStream in = HttpPost.open(url).getInputStream()) {
            // Reached only after the connection opened, so a failed request creates no directory;
            // an existing file is overwritten.
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException ex) {
            System.out.println("Download failed: " + url + " " + ex);
            return false;
        }
    }
}
