/*
 * Downloads a zipped asset package on a background thread, saves it as the app-private file
 * package.zip and unpacks it, then fetches two images through Glide and stores them as asset
 * files. Progress percentages and the final unzip result go to the listener on the UI thread. A
 * failed download returns false at once and skips the unpacking and the images. Image failures are
 * only printed and do not change the result.
 */
package com.selmenix.sportsbook;

import android.content.Context;
import android.os.AsyncTask;

import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

public final class PackageDownloadTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Set it before execution: progress updates are delivered to it unconditionally, while the
     * finish callback is skipped when it is null.
     */
    public DownloadListener listener;

    private final Context context;

    public PackageDownloadTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void[] params) {
        String path = ContentManager.getSkinsUrl();
        // Keeps the skins URL up to and including its last slash and appends design/, so
        // a/b/skins.json becomes a/b/design/; with no slash, only design/ remains.
        String baseAddress = path.substring(0, path.lastIndexOf("/") + 1) + "design/";
        String urlStr = baseAddress + ContentManager.getAssetsFile();
        if (urlStr.length() == 0)
            return null;

        BufferedInputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection urlConnection = null;
        byte[] buffer;

        try {
            URL url = new URL(urlStr);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            input = new BufferedInputStream(urlConnection.getInputStream());
            output = SportsbookApp.getInstance().openFileOutput("package.zip", Context.MODE_PRIVATE);
            int total = urlConnection.getContentLength();
            buffer = new byte[32768];
            // The first read happens before the loop; read returns -1 at end of stream, which ends
            // the loop.
            int read = input.read(buffer, 0, buffer.length);
            int written = 0;
            while (read >= 0) {
                output.write(buffer, 0, read);
                // written feeds the progress value: 65536 of 200000 bytes reports 32 percent.
                written += read;
                read = input.read(buffer, 0, buffer.length);
                // Reporting download progress percentage
                publishProgress((int) (((float) written / total) * 100));
            }

            output.flush();
        } catch (Exception e) {
            LogDispatcher.warn("Failed to read the remote content", e);
            return false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    LogDispatcher.warn("Failed to close the input stream", e);
                }
            }
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    LogDispatcher.warn("Failed to close the output stream", e);
                }
            }
        }

        // Runs only after the zip has been fully written and closed; its result becomes the task
        // result.
        boolean result = ContentManager.unzipAssets("package.zip");

        com.bumptech.glide.RequestManager glide = com.bumptech.glide.Glide.with(context);
        // submit() starts the download, and target.get() below blocks this background thread until
        // Glide delivers the file or fails.
        FutureTarget<File> target = glide.downloadOnly()
                .load(ContentManager.getGlossyUrl() + "fantasy_salarycap.png").submit();
        try {
            ContentManager.saveAssetFile("fantasy_salarycap.png", target.get());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        target = glide.downloadOnly()
                .load(ContentManager.getGlossyUrl() + "fantasy_quickpick.png").submit();
        try {
            ContentManager.saveAssetFile("fantasy_quickpick.png", target.get());
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // The final 100 is reported only after unpacking and both images are done.
        publishProgress(100);

        return result;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (listener != null)
            listener.onDownloadFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer[] values) {
        listener.onDownloadProgress(values);
    }

    public interface DownloadListener {
        void onDownloadProgress(Integer... percentage);

        void onDownloadFinished(Boolean result);
    }
}
