/*
 * Carries ledger balances into a new year. split() recomputes each ledger's debit, credit, balance
 * and Cr/Dr side in LEDGER_DETAIL from the active rows of TEMP_LEDGER_ACCOUNT, and reads those
 * totals back. It then saves one opening-balance entry per ledger, dated today at midnight, and
 * drops the temporary table. The steps run in that fixed order and share two fields: the label for
 * progress text, and ledgerList between the load and the opening step.
 */
package app.fyear;

import app.db2.query.DbLoader;
import app.db2.query.DbUpdater;
import app.db2.query.OnLoad;
import app.db2.query.Result;
import app.db2.schema.DbTables;

import fxapp.ui.style.Labels;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Calendar;

import px.accounts.v3.models.DefaultLedgerGroups;
import px.accounts.v3.models.LedgerAccounts;
import px.accounts.v3.models.Ledgers;

public class Split_Accounting implements DefaultLedgerGroups {

    Labels label;
    /**
     * Filled by loadSummary and read by updateOpening, with one element per LEDGER_DETAIL row
     * returned by the query.
     */
    ArrayList<Ledgers> ledgerList;
    
    public Split_Accounting() {
    }

    public void split(Labels label){
        this.label = label;
        // Totals must be recomputed before loadSummary reads them, and TEMP_LEDGER_ACCOUNT is
        // dropped only after this step has used it.
        updateSummary("TEMP_LEDGER_ACCOUNT");
        loadSummary();
        updateOpening();
        dropTempTable();
        label.setInfoText("Data splitted.");
    }
    
    private void loadSummary(){
        label.setInfoText("Loading ledgers");
        // A fresh empty list is set before loading, so if the callback never assigns one,
        // updateOpening loops over nothing.
        ledgerList = new ArrayList<Ledgers>();
        // The aliases give the columns the names ID, DEBIT and CREDIT, from which the Ledgers rows
        // in this result are built.
        String query = "SELECT LEDGER_ID AS ID, TOTAL_DEBIT AS DEBIT, TOTAL_CREDIT AS CREDIT, CRDR, BALANCE FROM LEDGER_DETAIL";
        DbLoader loader = new DbLoader().setQuery(query);
        loader.load(new OnLoad(){
            @Override
            public void result(ResultSet rs) {
                Result<Ledgers> result = new Result(Ledgers.class).setResult(rs).build();
                ledgerList = result.getList();
            }
        });
    } 
    
    private void updateSummary(String tableName){
        label.setInfoText("Updating balance. This may take several minutes");
        String debit, credit, balance, cr, dr;
        
        // COALESCE turns a ledger with no active rows into 0 rather than NULL. The table named
        // here must have LEDGER_ID, DEBIT, CREDIT and IS_ACTIVE columns.
        debit = "UPDATE LEDGER_DETAIL SET TOTAL_DEBIT    = (SELECT COALESCE(SUM(DEBIT), 0) FROM "+tableName+" WHERE LEDGER_DETAIL.LEDGER_ID = "+tableName+".LEDGER_ID AND "+tableName+".IS_ACTIVE = 'YES')";
        credit = "UPDATE LEDGER_DETAIL SET TOTAL_CREDIT   = (SELECT COALESCE(SUM(CREDIT),0) FROM "+tableName+" WHERE LEDGER_DETAIL.LEDGER_ID = "+tableName+".LEDGER_ID AND "+tableName+".IS_ACTIVE = 'YES')";
        // Runs after both totals are set and before the side flags, which read BALANCE. Example:
        // debit 1200 and credit 200 give 1000, marked Dr; a zero balance is also marked Dr.
        balance = "UPDATE LEDGER_DETAIL SET BALANCE = TOTAL_DEBIT - TOTAL_CREDIT";
        cr = "UPDATE LEDGER_DETAIL SET CRDR = 'Cr' WHERE BALANCE < 0";
        dr = "UPDATE LEDGER_DETAIL SET CRDR = 'Dr' WHERE BALANCE >= 0";
        
         new DbUpdater().setQuery(debit).execute();
         new DbUpdater().setQuery(credit).execute();
         new DbUpdater().setQuery(balance).execute();
         new DbUpdater().setQuery(cr).execute();
         new DbUpdater().setQuery(dr).execute();
    }
    
    private void updateOpening(){
        
        // The time of day is cleared, so every opening entry carries local midnight of the day the
        // split runs.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long today = c.getTimeInMillis();
        
        for(Ledgers l : ledgerList){
            double debit=0, credit=0;
            // Example: debit 500 and credit 800 give balance -300, so credit is 300 and debit is
            // 0. A zero balance lands in credit as 0.
            double balance = l.getDebit() - l.getCredit();
            
            if(balance <= 0){
                credit = -balance;
            }else {
                debit=balance;
            }
            
            LedgerAccounts account = new LedgerAccounts();
            // The ledger id serves as the entry's id and, as text, as its voucher number.
            account.setId(l.getId());
            account.setLedgerId(l.getId());
            account.setLongdate(today);
            account.setVoucherType("OPP. BALANCE");
            account.setVoucherNo(l.getId()+"");
            account.setParticulars("OPENING BALANCE");
            account.setNote("Balance Forwarded from Prev. year");
            account.setDebit(debit);
            account.setCredit(credit);
            
            
            label.setInfoText("Updating opening balance : "+l.getId());
            new DbUpdater().save(account);
        }
       
    }
    
    private void dropTempTable(){
        new DbTables().DropTableIfExists("TEMP_LEDGER_ACCOUNT");
    }
     
    
    Connection conn=null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

}
