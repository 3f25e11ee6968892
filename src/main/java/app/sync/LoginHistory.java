/*
 * Runs a repeating background job on a single-thread executor. It first fires 20 seconds after
 * start and then every 500 seconds. Each run that passes the internet check updates the company's
 * last login. It then sends an unsynced local login record to the SOFT_LOGIN_HISTORY table. A
 * successful insert marks that record as synced locally and stamps LAST_ACTIVE on the user's
 * SOFT_USERS row.
 */
package app.sync;

import fxapp.company.crm.Req__CompanySave;
import fxapp.conf.Application;
import fxapp.http.connect.HttpCheck;
import fxapp.http.connect.HttpPost;
import fxapp.http.connect.JSONParser;
import fxapp.http.connect.MySQLUpdater;
import fxapp.http.urls.CommonUrls;
import fxapp.users.model.UserLogin;
import fxapp.users.userDb.UserLogin_Save;
import fxapp.users.userDb.User_LoginInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LoginHistory implements CommonUrls {
    
    /**
     * Kept in a field so that updateLogInLocal marks the same record's id that was just posted.
     */
    UserLogin userLogin;
    
    ScheduledExecutorService logHist;
        
    
    public void start(){
        try{
           Runnable sync = ()-> {
               HttpCheck hCheck = new HttpCheck();
               // Returning here ends only this run; the fixed-rate schedule keeps going, so the
               // next period tries again.
               if(!hCheck.hasInternet()){
                   System.out.println("No internet detected. Sync aborted.");
                   return;
               }
               //Update last login in server 
               new Req__CompanySave().updateLastLogin();
               //Synchronize with server
               syncHistory();
            };

           
           logHist = Executors.newSingleThreadScheduledExecutor();
          logHist.scheduleAtFixedRate(sync, 20, 500, TimeUnit.SECONDS);    
               
        }catch(Exception ex){
            System.out.println("Exc: "+ex.toString());
        }
    }
    
    
    private void syncHistory(){
        System.out.println("History sync started.");
        User_LoginInfo loginInfo = new User_LoginInfo();
        userLogin = loginInfo.load_Unsynced();
        
        // Id 0 means no unsynced record came back; shutdown stops every later run, so the job
        // stays off until start is called again.
        if(userLogin.getId()==0){
           System.out.println("Log History synchronizer is shuting down. No Login History"); 
            logHist.shutdown();
            return;
        }
        

        Map  data = new HashMap<>();
        data.put("COMPANY_ID",Application.COMPANY_ID);
        data.put("CONTACT_ID",Application.PEASX_USER_ID);
        data.put("USER_NAME",userLogin.getUserName());
        data.put("SYSTEM_NAME",userLogin.getSystemName());
       
        data.put("LOGIN_AT",userLogin.getLoginFrom());
        
        MySQLUpdater updater = new MySQLUpdater("SOFT_LOGIN_HISTORY")
                                        .setColumns(data);
        HttpPost post = new HttpPost()
                                .setUrl(DB_INSERT)
                                .setData(updater.getParams());
                
        String response = post.getResponse();
        updateLogInLocal(response);
        
    }
    
    private void updateMyLogin(){

        // Company id 0 skips the update entirely.
        if(Application.COMPANY_ID==0) return;
        Map  cols = new HashMap<>();
        // LAST_ACTIVE is this machine's clock in epoch milliseconds, sent as a column value, while
        // the company and contact ids go in as params.
        cols.put("LAST_ACTIVE",System.currentTimeMillis());
        Map  params = new HashMap<>();
        params.put("COMPANY_ID",Application.COMPANY_ID);
        params.put("CONTACT_ID",Application.PEASX_USER_ID);
        System.out.println("USER ID: "+Application.PEASX_USER_ID);
        System.out.println("COMPANY ID: "+Application.COMPANY_ID);
        MySQLUpdater updater = new MySQLUpdater("SOFT_USERS")
                .setColumns(cols)
                .setParams(params);
        HttpPost post = new HttpPost().setUrl(DB_UPDATE)
                .setData(updater.getParams());
        String json = post.getResponse();

        System.out.println("My Login: "+json);   

        
        
    }
    public void updateLogInLocal(String jsonStr) {
        System.out.println("Log History: "+jsonStr);
        JSONParser parser = new JSONParser(jsonStr);
        parser.parse();
        
        // Only a positive success value marks the record synced and updates LAST_ACTIVE; any other
        // value leaves the local record unmarked.
        if(parser.getIntSuccess() >0){
            UserLogin_Save logSave = new UserLogin_Save();
            logSave.dataSyncedToServer(userLogin.getId());   
            updateMyLogin();
        }else{
            System.out.println("Log History not updated");
        }
    }
}
