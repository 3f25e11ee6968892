/*
 * Holds the sync server base address and the save endpoint built on it.
 */
package app.sync;

public interface Sync_Urls {
   final String SYNC_SERVER = "http://appserver.example:8080/pubapp/v01";
   final String SEND_DATA_TO_SERVER = SYNC_SERVER+"/req/save";
}
