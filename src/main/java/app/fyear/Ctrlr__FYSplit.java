/*
 * JavaFX controller for the screen that splits, merges and carries closing stock between fiscal
 * years. On load it fills the destination field with the current fiscal year and the source field
 * with the year before. It hands its fields, label and buttons to the screen class that wires the
 * actions. setRunning switches the screen between busy and idle while a job runs on another
 * thread.
 */
package app.fyear;

import com.jfoenix.controls.JFXButton;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.application.Platform;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;

public class Ctrlr__FYSplit implements Initializable {
    
    @FXML
    private GridPane root;
    @FXML
    private ProgressBar progress;
    @FXML
    private TextField tf_fyear;
    @FXML
    private TextField tf_prevYear;
    @FXML
    private Label l_message;
    @FXML
    private JFXButton btn_split;
    @FXML
    private JFXButton btn_merge;
    @FXML
    private JFXButton btn_closing;
    
    public Ctrlr__FYSplit() {
    }
    
    @Override
    public void initialize(URL url, ResourceBundle rb) {
        init();
    }
    
    /**
     * The previous year is derived by subtracting one from both halves of the label. For example,
     * "2023-24" gives a = 2023 and b = 24, so prev is "2022-23".
     */
    private void init(){
        CheckFYear cfy=new CheckFYear();
        String fy=cfy.getFiscalYear();
        String[] x=fy.split("-");
        int a=Integer.parseInt(x[0]);
        int b=Integer.parseInt(x[1]);
        String prev=(a-1)+"-"+(b-1);
        
        tf_fyear.setText(cfy.getFiscalYear());
        tf_prevYear.setText(prev);
        progress.setVisible(false);
    }
    
    /**
     * The change goes through Platform.runLater because callers invoke it from worker threads.
     * Progress -1 makes the bar indeterminate. All three buttons are disabled together, so no
     * other job can be started from them while one runs.
     */
    public void setRunning(boolean running){
        Platform.runLater(()->{
        if(running){
            progress.setVisible(true);
            progress.setProgress(-1);
            btn_split.setDisable(true);
            btn_merge.setDisable(true);
            btn_closing.setDisable(true);
        }else{
            progress.setVisible(false);
            btn_split.setDisable(false);
            btn_merge.setDisable(false);
            btn_closing.setDisable(false);
        }
        });
    }
    
    public ProgressBar getProgress() {
        return progress;
    }
    
    /**
     * "Dest" is the current-year field and "Src" is the previous-year field filled in init.
     */
    public TextField getTF_DestFY() {
        return tf_fyear;
    }

    public TextField getTF_SrcFY() {
        return tf_prevYear;
    }
    
    public Label getL_message() {
        return l_message;
    }

    public JFXButton getBtnSplit() {
        return btn_split;
    }

    public JFXButton getBtnMerge() {
        return btn_merge;
    }

    public JFXButton getBtnClosing() {
        return btn_closing;
    }
    
}
