package app.start.util;

import app.sync.LoginHistory;
import app.sync.Sync_Up;

/**
 * FOR SYNCHRONIZE THREADS IN BACK GROUND OF APPLICATION
 *
 */
public class OnAppStart {
    public void start(){
        System.out.println("History sync will be started.");
        new LoginHistory().start();
        new Sync_Up().startPush();
    }
}
