package app.fyear;

import app.db2.conn.Kanexon;

import fxapp.ui.style.Labels;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Split_Inventory {
        
    public Split_Inventory() {
    }
    
    /**
     * Opening stock takes the current closing stock, then inward, outward and adjusted quantities
     * reset to zero. Both updates share one transaction and commit together. On SQLException both
     * are rolled back and the error is only printed.
     */
    public void Split(Labels label){
        label.setInfoText("Importing inventory");
        try {
        conn = new Kanexon().db(); conn.setAutoCommit(false);
           
            stmt_1 = conn.prepareStatement(QUERY_OPENING);
            stmt_2 = conn.prepareStatement(QUERY_UPDATE);
            
            
            label.setInfoText("Updating stock, it may take several minutes");
            stmt_1.executeUpdate();
            label.setInfoText("Updating transactions, it may take several minutes");
            stmt_2.executeUpdate();
            
               conn.commit();
            label.setInfoText("Inventory imported");
            System.out.println("Inventory data splitted");
            
        } catch (SQLException ex) {
            System.out.println(ex);
        }finally{
            // What was not committed is rolled back, as restoring autocommit would commit it; then
            // autocommit is restored before the connection is closed.
            try {
                if(conn != null){
                    conn.rollback();
                    conn.setAutoCommit(true);
                }
                if(stmt_1 != null){
                    stmt_1.close();
                }
                if(stmt_2 != null){
                    stmt_2.close();
                }
                if(conn != null){
                    conn.close();
                }
            } catch (SQLException ex) {
                
            }
        }
    }
    
    
    String QUERY_OPENING     = "UPDATE BOOK SET OPENING_STOCK = CLOSING_STOCK";
  
    String QUERY_UPDATE = "UPDATE BOOK SET  INWARD_STOCK = 0,  OUTWARD_STOCK = 0,  ADJUSTED_STOCK = 0  ";
    
    Connection conn     = null;
    DatabaseMetaData md = null;
    ResultSet rs        = null;
    Statement stmtt     = null;
    
    PreparedStatement  stmt_1  = null;
    PreparedStatement  stmt_2  = null;
}
