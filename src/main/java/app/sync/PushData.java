/*
 * Posts one prepared sync map to the save endpoint; a positive SUCCESS in the reply deletes that
 * SYNC_LOG entry and returns true.
 */
package app.sync;

import fxapp.http.connect.HttpPost;

import java.util.HashMap;

import org.json.JSONObject;

public class PushData implements Sync_Urls {

    public PushData(HashMap map,long synId) {
        this.map = map;
        this.synId = synId;
    }

    HashMap map;

    public boolean push() {
        HttpPost hpost = new HttpPost()
                .setUrl(SEND_DATA_TO_SERVER)
                .setData(map);
        String response = hpost.getResponse();
        JSONObject json = new JSONObject(response);
        // A reply that is not JSON or has no SUCCESS throws here instead of returning false.
        long success = json.getLong("SUCCESS");
        if (success > 0) {
            new SyncSave().deleteSync(synId);
            return true;
        } else {
            return false;
        }

    }
    
    long synId = 0;
    boolean ok = false;

}
