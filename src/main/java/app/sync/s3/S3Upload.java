/*
 * Uploads a local zip to S3 under the key from S3FileLocation, showing progress on the UI. upload
 * reads the file size and starts a TransferManager upload. A progress listener, called on a
 * transfer thread, sums the transferred bytes into instance fields and posts label text and a bar
 * fraction to the FX thread. The call blocks until the upload ends and returns true only if S3
 * returned a non-empty ETag; any exception is printed and yields false.
 */
package app.sync.s3;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.amazonaws.services.s3.model.PutObjectRequest;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.Upload;
import com.amazonaws.services.s3.transfer.model.UploadResult;

import fxapp.ui.style.Labels;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javafx.application.Platform;
import javafx.scene.control.ProgressBar;

public class S3Upload extends S3Clients {

    String localFile;

    public S3Upload(String localFile) {
        this.localFile = localFile;
    }

    public boolean upload(ProgressBar prog, Labels lbl) {
        long start = System.currentTimeMillis();
        boolean success = false;

        TransferManager s3 = new S3Clients().getTrnsf();

        File file = new File(localFile);
        fileSize = new BigDecimal(file.length());
        // Reset on every call so a reused instance starts counting from zero.
        transferd = BigDecimal.ZERO;
        ONE_MB = new BigDecimal("1024").multiply(new BigDecimal("1024"));
        fileSizeMB = fileSize.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);

        try {

            PutObjectRequest req = new PutObjectRequest(Aws.BUCKET_PEASX, S3FileLocation.get(), new File(localFile));

            Upload up = s3.upload(req);

            up.addProgressListener(new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent pe) {
                    transferd = transferd.add(new BigDecimal(pe.getBytesTransferred()));
                    transferdMB = transferd.divide(ONE_MB, 2, RoundingMode.HALF_EVEN);
                    // Yields a 0 to 1 fraction for the bar: 2,621,440 of 10,485,760 bytes gives
                    // 0.25, shown as 2.50 Mb of 10.00.
                    transfPrcnt = transferd.divide(fileSize, 10, RoundingMode.HALF_EVEN).multiply(new BigDecimal("100"))
                            .divide(new BigDecimal("100"), 10, RoundingMode.HALF_EVEN);
                    Platform.runLater(() -> {
                        lbl.setInfoText("Uploaded: " + transferdMB + " Mb of " + fileSizeMB);
                        prog.setProgress(transfPrcnt.doubleValue());
                    });
                }
            });
            up.waitForCompletion();

            // The result is available once the upload is done; a non-empty ETag is taken as proof
            // that S3 stored the object.
            UploadResult res = up.waitForUploadResult();
            success = (!res.getETag().isEmpty());
            long end = System.currentTimeMillis();
            System.out.println(res.getETag());
            System.out.println("File uploaded successfully in " + (end - start) + " milliseconds");

        } catch (Exception ex) {
            System.out.println("Error: " + ex.toString());
        } finally {
            // Also shuts down the client built for this call, whether or not the upload threw.
            s3.shutdownNow();
        }
        return success;
    }

    BigDecimal fileSize = BigDecimal.ZERO;
    BigDecimal transferd = BigDecimal.ZERO;
    BigDecimal ONE_MB = BigDecimal.ZERO;
    BigDecimal fileSizeMB = BigDecimal.ZERO;
    BigDecimal transferdMB = BigDecimal.ZERO;
    BigDecimal transfPrcnt = BigDecimal.ZERO;

}
