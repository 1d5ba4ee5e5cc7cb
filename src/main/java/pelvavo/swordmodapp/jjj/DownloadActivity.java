/*
 * Screen that takes an asset name through startActivity, shows a banner, and copies that bundled
 * asset into the download folder of external storage. It then reports success or failure in its
 * message view. onCreate must set the layout and find txt_msg before copyAssets runs, since
 * copyAssets writes its result there. The copy runs on the calling thread during onCreate.
 */
package pelvavo.swordmodapp.jjj;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DownloadActivity extends AdsActivity {

    public static final String ARG_NAME = "arg_name";
    private TextView txt_msg;

    public static void startActivity(Context context, String assetName) {
        Intent intent = new Intent(context, DownloadActivity.class);
        intent.putExtra(ARG_NAME, assetName);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        setTitle("DOWNLOAD MOD");
        initBannerAds();
        txt_msg= findViewById(R.id.txt_msg);
        copyAssets(getIntent().getStringExtra(ARG_NAME));
    }

    // Copies the named asset into the external storage "download" folder
    private void copyAssets(String assetName) {
        AssetManager assetManager = getAssets();

            InputStream in = null;
            OutputStream out = null;
            File outFile = null;
            try {
                in = assetManager.open(assetName);
                // The file keeps the asset's name, and an existing file of that name is truncated.
                // If the folder is missing or a write fails, the failure is shown.
                outFile = new File(Environment.getExternalStorageDirectory() + "/download", assetName);
                out = new FileOutputStream(outFile);
                copyFile(in, out);
                txt_msg.setText("Complete Download... "+assetName+"\n Open your 'Download' folder" );


            } catch(IOException e) {
                Log.e("tag", "Failed to Copy Asset File..", e);
                txt_msg.setText("Download failed... "+assetName);
                // Deletes only when the output stream was opened, meaning a possibly partial file
                // exists; if opening the asset or the output file failed, out is still null and
                // nothing was created to remove.
                if (out != null) outFile.delete();
            }
            finally {
                // Each stream is closed in its own try, so a failure closing the input does not
                // skip closing the output.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // NOOP
                    }
                }
                if (out != null) {
                    try {

                        out.close();
                    } catch (IOException e) {
                        // NOOP


                    }
                }
            }
        }


    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 at end of stream, and only the bytes actually read are written, so a
        // short final read of 300 out of 1024 writes just 300 bytes.
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
}
