/*
 * Extracts the entries of a zip archive into a destination directory and then calls
 * UnzipListener.onUnzipComplete. unzip() runs synchronously on the calling thread. Entries whose
 * names contain a double underscore or that resolve outside the destination are skipped, directory
 * entries are created, and file entries are copied in 1 KB chunks. Exceptions are only logged, so
 * the listener is called only when the whole archive was read without error.
 */
package com.daldania.businesscalendars.calendar.download;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipFile {
    private InputStream inputStream;
    private File zipFile;
    private Context context;
    private String folderName = "";
    private String destinationDir = "";
    private UnzipListener listener;
    private String sourceName;

    public UnzipFile(Context context, File file, String destinationDir, String sourceName, UnzipListener listener) {
        this.zipFile = file;
        this.context = context;
        context.getFileStreamPath("");
        this.destinationDir = destinationDir;
        this.sourceName = sourceName;
        this.listener = listener;
    }

    public void unzip() {
        ZipInputStream zis = null;
        FileOutputStream bos = null;
        try {
            Log.i("UNZIPUTIL", "Starting to unzip");
            InputStream is;
            // When inputStream is null the archive is read from zipFile through a new
            // FileInputStream.
            if (inputStream == null) {
                is = new FileInputStream(zipFile);
            } else {
                is = inputStream;
            }
            zis = new ZipInputStream(is);
            ByteArrayOutputStream baos = null;
            ZipEntry ze;

            // An archive with no entries goes straight to the close and still reports completion
            // to the listener.
            if ((ze = zis.getNextEntry()) != null) {
                int size;
                byte[] buffer = new byte[1024];
                baos = new ByteArrayOutputStream();
                do {
                    Log.v("UNZIPUTIL", "Unzipping " + ze.getName());
                    File file;
                    file = new File(destinationDir, ze.getName());
                    if (ze.getName().contains("__")) {
                        // In a do-while, continue jumps to the loop condition, so the next entry
                        // is still fetched after a skip.
                        continue;
                    }
                    // skip entries that would end up outside the destination folder
                    if (!file.getCanonicalPath().startsWith(new File(destinationDir).getCanonicalPath() + File.separator)) {
                        // The separator is appended before the prefix check, so an entry resolving
                        // to the destination itself is skipped too; with destination /d/out, an
                        // entry named ../a.txt becomes /d/a.txt and is skipped.
                        continue;
                    }
                    if (ze.isDirectory()) {
                        if (file.mkdirs()) {
                            Log.v("UNZIPUTIL", "Unzipping " + file.getName());
                        }
                        continue;
                    }
                    // Parent folders are created here, so a file entry extracts even if its
                    // folder was not listed earlier as a directory entry.
                    file.getParentFile().mkdirs();
                    bos = new FileOutputStream(file);

                    // read returns -1 at the end of the current entry, not of the archive; each
                    // chunk goes through baos and is reset afterwards, so baos never holds more
                    // than one chunk.
                    while ((size = zis.read(buffer)) != -1) {
                        baos.write(buffer, 0, size);
                        bos.write(baos.toByteArray());
                        baos.reset();
                    }
                    // Closed once per entry; the finally block closes the last stream again, and a
                    // second close on a FileOutputStream has no effect.
                    bos.close();
                    zis.closeEntry();
                } while ((ze = zis.getNextEntry()) != null);
            }
            zis.close();
            Log.i("UNZIPUTIL", "Finished unzip");
            if (listener != null) {
                listener.onUnzipComplete();
            }
        } catch (Exception e) {
            Log.e("UNZIPUTIL", "Unzip Error", e);
        } finally {
            closeQuietly(bos);
            closeQuietly(zis);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Log.e("UNZIPUTIL", "Close Error", e);
        }
    }

    public interface UnzipListener {
        void onUnzipComplete();
    }
}
