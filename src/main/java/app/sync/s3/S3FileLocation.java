/*
 * Builds the object key as the zipdata bucket constant, then company id, then fiscal year, shared
 * by upload and download.
 */
package app.sync.s3;

import fxapp.conf.Application;

public class S3FileLocation {

    public static String get() {

        StringBuilder keyBuilder = new StringBuilder(Aws.BUCKET_ZIPDATA);
        keyBuilder.append("/").append(Application.COMPANY_ID).append("/").append(Application.FISCAL_YEAR);

        return keyBuilder.toString();
    }
}
