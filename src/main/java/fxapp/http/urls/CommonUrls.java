/*
 * Server addresses as constants; implementing classes use them unqualified.
 */
package fxapp.http.urls;

/**
 * The CRM server's addresses.
 */
public interface CommonUrls {
    /**
     * Every other address is built on this base.
     */
    String SERVER = "http://appserver.example:8080";
    String DB_INSERT = SERVER + "/crm/db/insert";
    String DB_UPDATE = SERVER + "/crm/db/update";
    String DB_SELECT = SERVER + "/crm/db/select";
    String RESTORE_S3_TO_EC2 = SERVER + "/crm/s3/copy";
}
