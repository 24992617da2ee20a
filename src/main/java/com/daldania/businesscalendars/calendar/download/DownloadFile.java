/*
 * Downloads one URL to a fixed file path on a background thread and reports the saved file or a
 * failure to a PostDownload listener, optionally showing a non-cancelable progress dialog.
 * onPreExecute shows the dialog and doInBackground streams the bytes and publishes percentages.
 * onProgressUpdate passes valid percentages to the dialog, and onPostExecute reads the shared
 * failed flag to choose between onDownloaded and onError. The dialog's own cancel action reaches
 * onCancelDownload, which marks the task failed and cancels it.
 */
package com.daldania.businesscalendars.calendar.download;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFile extends AsyncTask<String, Integer, String> implements ProgressDownloadDialog.ProgressDownloadListener {

    private PostDownload listener;
    private File outputFile;
    private String filePath;
    /**
     * Set by the background thread on any exception and by a user cancel; onPostExecute reads it
     * to pick the listener callback.
     */
    private boolean failed = false;
    private Context context;
    private ProgressDownloadDialog progressDialog;
    private FileDescriptor fileDescriptor;

    @Override
    public void onCancelDownload() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // After cancel(true), AsyncTask skips onPostExecute, so the onError call below is the only
        // error report for a user cancel.
        failed = true;
        listener.onError();
        this.cancel(true);
    }

    public interface PostDownload {
        void onDownloaded(File file);

        void onError();
    }

    public DownloadFile(String filePath, Context context, boolean isShowDialog, PostDownload listener) {
        this.context = context;
        this.listener = listener;
        this.filePath = filePath;
        // Without the flag no dialog is created, and every later dialog use is guarded by a null
        // check.
        if (isShowDialog) {
            progressDialog = new ProgressDownloadDialog(context, this);
            progressDialog.setCancelable(false);
        }
    }

    /**
     * Deletes children before the directory itself, because a non-empty directory can't be
     * deleted; the return value reflects only the top-level delete.
     */
    public boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected String doInBackground(String... sUrl) {
        int count;
        InputStream input = null;
        FileOutputStream outputStream = null;
        try {
            URL url = new URL(sUrl[0]);
            URLConnection connection = url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setAllowUserInteraction(true);
            connection.connect();
            // getContentLength returns -1 when the server sends no length, which makes the
            // published percentages negative.
            int fileLength = connection.getContentLength();
            input = new BufferedInputStream(url.openStream());
            outputFile = new File(filePath);

            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }

            outputStream = new FileOutputStream(outputFile);
            fileDescriptor = outputStream.getFD();
            byte data[] = new byte[1024];
            long total = 0;
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                publishProgress((int) (total * 100 / fileLength));
                outputStream.write(data, 0, count);
            }
            outputStream.flush();
            outputStream.close();
            input.close();
        } catch (Exception e) {
            Log.d("DOWNLOADFILE", "er " + e.getMessage());
            closeQuietly(outputStream);
            closeQuietly(input);
            try {
                // Removes the partial file; if the failure came before outputFile was assigned it
                // is still null, and the resulting exception is caught here.
                deleteRecursively(outputFile);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            failed = true;
        }
        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        if (!failed && listener != null) {
            // The context must be an Activity or this cast throws; when the activity is already
            // destroyed, a successful download produces no callback at all.
            if (((Activity) context).isDestroyed())
                return;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.updateProgress(0);
                progressDialog.dismiss();
            }
            listener.onDownloaded(outputFile);
        } else if (listener != null) {
            listener.onError();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // Only percentages from 0 to 100 reach the dialog, so the negative values from an unknown
        // length are dropped.
        if (progressDialog != null && values[0] >= 0 && values[0] <= 100) {
            progressDialog.updateProgress(values[0]);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (progressDialog != null && context != null && !((Activity) context).isDestroyed()) {
            progressDialog.show();
        }
    }
}
