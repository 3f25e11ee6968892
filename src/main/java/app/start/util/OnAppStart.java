package app.start.util;

import app.sync.LoginHistory;

/**
 * FOR SYNCHRONIZE THREADS IN BACK GROUND OF APPLICATION
 *
 */
public class OnAppStart {
    public void start(){
        System.out.println("History sync will be started.");
        new LoginHistory().start();
    }
}
