/*
 * Holds the S3 bucket names, the access credentials, and a DynamoDB table name built once from the
 * app name and fiscal year.
 */
package app.sync.s3;

import fxapp.conf.Application;

public interface Aws {

    String BUCKET_PEASX = "peasx";
    String BUCKET_ZIPDATA = "zipdata";
    String ACCESS_KEY = "YOUR_AWS_ACCESS_KEY";
    String ASSESS_PASS = "YOUR_AWS_SECRET_KEY";

    String TBL_DYNAMODB_SYNC = "SYNC_" + Application.APP_NAME + "_" + Application.FISCAL_YEAR;

}
