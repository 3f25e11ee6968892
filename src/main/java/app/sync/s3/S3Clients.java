/*
 * Builds Amazon S3 clients fixed to the ap-south-1 region with the static credentials from Aws,
 * and transfer managers on top of them.
 */
package app.sync.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.transfer.TransferManager;
import com.amazonaws.services.s3.transfer.TransferManagerBuilder;

public class S3Clients {

    AmazonS3 s3Client;
    TransferManager transf;

    /**
     * Each call builds a new client and overwrites s3Client, so the field holds only the latest
     * one.
     */
    public AmazonS3 getClient() {

        AWSCredentials awsCreds = new BasicAWSCredentials(Aws.ACCESS_KEY, Aws.ASSESS_PASS);
        s3Client = AmazonS3ClientBuilder.standard()
                .withCredentials(new AWSStaticCredentialsProvider(awsCreds))
                .withRegion(Regions.AP_SOUTH_1)
                .build();
        return s3Client;
    }

    public TransferManager getTrnsf() {

        // The manager wraps a client built just for it by getClient.
        transf = TransferManagerBuilder.standard().withS3Client(getClient()).build();
        return transf;
    }
}
