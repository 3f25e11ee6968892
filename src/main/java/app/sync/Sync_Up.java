/*
 * Runs the upload loop on a single-thread scheduled executor, and each pass sends at most one
 * pending row. startPush schedules the first pass after 15 seconds. A sent row or a skipped
 * USER_LOGIN entry starts the next pass at once. Having no internet or nothing to send waits 58
 * seconds, and a failed push or an exception waits 15. The waiting paths shut down the current
 * executor and put a new one in service.
 */
package app.sync;

import fxapp.http.connect.HttpCheck;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Sync_Up {

    private void sendData() {
        //Check Internet Connection First
        boolean hasNetwork = new HttpCheck().hasInternet();
        if (!hasNetwork) {
            System.out.println("No internet connection..");
            stopAMinute();
            return;
        }

        //First Load from DB
        SyncLoader sLoader = new SyncLoader();
        HashMap map = sLoader.getData();
        long syncId = sLoader.getSyncId();
        // Runs after getData because the table name comes from the entry loaded there; USER_LOGIN
        // entries are deleted without being sent.
        if (deleteUserLogin(sLoader)) {
            return;
        }
        
        //Check if we have any data to send
        if (map.isEmpty()) {
            System.out.println("No data to synchronize..");
            stopAMinute();
            return;
        }

        //Post the data to server
        boolean dataSent = new PushData(map,syncId).push();
        if (dataSent) {
            System.out.println("Data sent to server");
            // A delay of 0 chains the next row at once, so pending rows drain as long as each push
            // succeeds.
            service.schedule(runPush, 0, TimeUnit.SECONDS);
        } else {
            retry();
        }

    }

    Runnable runPush = new Runnable() {
        @Override
        public void run() {
            try {
                sendData();
            } catch (Exception ex) {
                System.out.println("Error: " + ex.toString());
                retry();
            }
        }
    };

    //Declare thread
    ScheduledExecutorService service;

    public void startPush() {
        System.out.println("Synchronization started");

        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_INITIAL, TimeUnit.SECONDS);

    }

    long DELAY_INITIAL = 15;
    long DELAY_STOP = 58;
    long DELAY_RETRY = 15;

    private void stopAMinute() {

        System.out.println("Service shutting down...");
        // shutdown lets the running pass finish, while the new executor holds only the next pass.
        service.shutdown();

        System.out.println("Service will start after " + DELAY_STOP + " sedonds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_STOP, TimeUnit.SECONDS);
    }

    private void retry() {
        System.out.println("Service shutting down due to faild.");
        service.shutdown();
        System.out.println("Service will restart after " + DELAY_RETRY + " seconds...");
        service = Executors.newSingleThreadScheduledExecutor();
        service.schedule(runPush, DELAY_RETRY, TimeUnit.SECONDS);
    }
    
    /**
     * Returns true when the entry was handled here, which tells sendData to end this pass.
     */
    private boolean deleteUserLogin(SyncLoader sLoader){
        if(sLoader.getTableName().equals("USER_LOGIN")){
            new SyncSave().deleteSync(sLoader.getSyncId());
            service.schedule(runPush, 0, TimeUnit.SECONDS);
            return true;
        }
        return false;
    }

}
