/*
 * Downloads the zipped backup from S3 to a local file while reporting progress on the UI. download
 * removes any old local file, reads the object's size, starts a TransferManager download and
 * blocks until it ends. A progress listener, called on a transfer thread, sums the transferred
 * bytes into the instance fields and posts label text and bar value to the FX thread. It returns
 * true only when the download completes without an exception.
 */
package app.sync.s3;

import com.amazonaws.AmazonClientException;
import com.amazonaws.AmazonServiceException;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.transfer.Download;
import com.amazonaws.services.s3.transfer.TransferManager;

import fxapp.ui.style.Labels;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Platform;
import javafx.scene.control.ProgressBar;

public class S3Download {

    String localFile;
    File localF;

    public S3Download(String localFile) {
        this.localFile = localFile;
        this.localF = new File(localFile);
    }

    public boolean download(ProgressBar prog, Labels lbl) {

        // Clears a previous download so the transfer writes a fresh file.
        if (localF.exists()) {
            localF.delete();
        }

        boolean success = false;
        // 1,048,576 bytes per MB, used only for the label text.
        ONE_MB = new BigDecimal("1024").multiply(new BigDecimal("1024"));

        TransferManager xfer_mgr = new S3Clients().getTrnsf();
        try {

          GetObjectRequest get = new GetObjectRequest(Aws.BUCKET_PEASX, S3FileLocation.get());
          // The content length is read before the transfer starts so the listener can turn bytes
          // into a fraction.
          long fileSize = xfer_mgr.getAmazonS3Client().getObject(get).getObjectMetadata().getContentLength();
          s3FileSize = new BigDecimal(fileSize);
          s3FileSizeMB = s3FileSize.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);

          Download down = xfer_mgr.download(get, localF);
          down.addProgressListener(new ProgressListener() {
              @Override
              public void progressChanged(ProgressEvent pe) {
                transfered = transfered.add(new BigDecimal(pe.getBytesTransferred()));
                transferedMB = transfered.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);
                // Multiplying and then dividing by 100 leaves a fraction from 0 to 1, the range
                // ProgressBar expects: 2,621,440 of 10,485,760 bytes gives 0.25 while the label
                // shows 2.50 Mb of 10.00.
                transfPrcnt = transfered.divide(s3FileSize, 10, RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"))
                    .divide(new BigDecimal("100"), 10, RoundingMode.HALF_EVEN);
                Platform.runLater(() -> {
                  lbl.setInfoText("Downloaded: " + transferedMB + " Mb of " + s3FileSizeMB);
                      prog.setProgress(transfPrcnt.doubleValue());
                    });

              }
          });
          // Blocks this thread until the transfer ends, and failures surface here;
          // AmazonServiceException is matched before its superclass AmazonClientException, so
          // service errors print only their message.
          down.waitForCompletion();
          success = true;

        } catch (AmazonServiceException e) {
            System.err.println(e.getErrorMessage());
        } catch (AmazonClientException | InterruptedException ex) {
            Logger.getLogger(S3Download.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            xfer_mgr.shutdownNow();
        }

        return success;

    }
   
    BigDecimal s3FileSize = BigDecimal.ZERO;
    BigDecimal s3FileSizeMB = BigDecimal.ZERO;
    BigDecimal transfered = BigDecimal.ZERO;
    BigDecimal transferedMB = BigDecimal.ZERO;
    BigDecimal transfPrcnt = BigDecimal.ZERO;
    BigDecimal ONE_MB = BigDecimal.ZERO;

}
