/*
 * Creates a new fiscal year by copying the whole folder data/<company>/<SRC> to
 * data/<company>/<DEST>, then makes the copy the current year in Application and in the company
 * config. Progress and errors go to a label through Labels, so setUI must be called before marge.
 */
package app.fyear;

import fxapp.conf.Application;
import fxapp.sqlite.config.DB__CompanyConfig;
import fxapp.ui.style.Labels;

import java.io.File;
import java.io.IOException;

import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;

import org.apache.commons.io.FileUtils;

public class Data_Marge {
    
    public Data_Marge(String src,String dest){
        this.srcFY=src;
        this.destFY=dest;
    }
    
    public Data_Marge setUI(Label lMessage){
        this.progg=new Labels(lMessage);
        return this;
    }
    
    /**
     * Folder names use the upper-cased year text. The destination check comes first, so an
     * existing year is never overwritten. A missing source fails next. Only the path where the
     * copy completes returns true and sets success; every other path returns false and leaves
     * FISCAL_YEAR unchanged.
     */
    public boolean marge(){
        File source=new File("data/"+Application.COMPANY_ID+"/"+srcFY.toUpperCase());
        File dest=new File("data/"+Application.COMPANY_ID+"/"+destFY.toUpperCase());
        
        if(dest.exists()){
            progg.setErrorText("Target fiscal year already exists.");
            return false;
        }
        
        if(source.exists()){
            try {
                progg.setInfoText("Please wait while data is being copied...");
                FileUtils.copyDirectory(source, dest);
                // The year becomes current only after the copy has returned. The trimmed text is
                // stored here, while the folder names above use the untrimmed text.
                Application.FISCAL_YEAR=destFY.trim();
                
                DB__CompanyConfig conf=new DB__CompanyConfig();
                conf.UpdateFiscalYear(Application.FISCAL_YEAR,Application.COMPANY_ID);
                
                System.out.println("New database created: "+Application.FISCAL_YEAR);
                progg.setInfoText("New fiscal year created successfully.");
                
                success = true;
                return true;
            } catch (IOException ex) {
                System.out.println("Error: "+ex.toString());
                progg.setErrorText("Failed to merge data. Unknown Error.");
                return false;
            }
        }else{
            progg.setErrorText("Source year not found.");
            return false;
        }
    }

    public boolean isSuccess() {
        return success;
    }
    
    /**
     * Set to true only by a completed copy and never reset, so a reused instance keeps reporting
     * the last success.
     */
    boolean success=false;
    ProgressBar pBar;
    Labels progg;
    String srcFY="";
    String destFY="";
}
