/*
 * Deletes a SYNC_LOG entry by id as a bound parameter; PushData calls it after a successful push
 * and SyncLoader when the referenced row is gone.
 */
package app.sync;

import app.db2.query.DbUpdater;

import javax.swing.JTable;

public class SyncSave {
    boolean success = false;
    
    
    DbUpdater updater;
    public boolean deleteSync(long id){        
        String query = "DELETE FROM SYNC_LOG  WHERE ID = ? ";
        updater = new DbUpdater()
                .setQuery(query)
                .bindParam(id);
        return updater.executeOk();
        
    }
    
    public void LoadPendingSync(JTable table){
        
    }
    public int getPendingSyncCount(){
        
        return  0;
    }
}
