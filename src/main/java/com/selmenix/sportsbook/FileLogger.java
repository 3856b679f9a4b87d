/*
 * Appends tab-separated debug lines to a text file in the external storage root, named after the
 * app version and the moment the file was chosen. initialize picks a new file. writeLog picks one
 * lazily if none exists, then opens the file, appends to it and closes it on every call. Both hold
 * the shared lock, so appends and changes of the target file do not interleave.
 */
package com.selmenix.sportsbook;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.selmenix.sportsbook.data.AppSettings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class FileLogger {
    private static File logFile;
    private static final Object lock = new Object();
    private static final String lineSeparator = System.getProperty("line.separator");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss",
            Locale.US);

    /**
     * Only builds the path; the file itself appears on the first append, since FileWriter creates
     * a missing file.
     */
    public static void createLogFile() {
        File externalStorageDir = Environment.getExternalStorageDirectory();
        // The file name is the version name, a dash and a timestamp, e.g.
        // "6.0-20240101120000.txt".
        String fileName = AppSettings.getVersionName() + "-" +
                FileLogger.dateFormat.format(Calendar.getInstance().getTime()) + ".txt";
        FileLogger.logFile = new File(externalStorageDir.getAbsolutePath(), fileName);
    }

    /**
     * Starts a new log file for this launch; writeLog appends to it.
     */
    public static void initialize() {
        synchronized (FileLogger.lock) {
            createLogFile();
        }
    }

    public static void writeLog(String msg, String str) {
        // Lines are written only when the debug flag is set, storage is mounted and write
        // permission is granted; otherwise the line is dropped silently.
        if (BuildFlags.debugCalls && Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState()) &&
                androidx.core.content.ContextCompat.checkSelfPermission(SportsbookApp.getInstance(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            synchronized (FileLogger.lock) {
                if (logFile == null)
                    createLogFile();

                FileWriter writer = null;
                try {
                    // true opens the file in append mode, so earlier lines in the same file are
                    // kept.
                    writer = new FileWriter(logFile, true);
                    writer.write(msg + "\t" + str + FileLogger.lineSeparator);
                    writer.flush();
                } catch (IOException e) {
                    // Write failures are only logged, never thrown to the caller.
                    LogDispatcher.warn("FileDebug Can't write or flush the content", e);
                } finally {
                    if (writer != null) {
                        try {
                            writer.close();
                        } catch (IOException e) {
                            LogDispatcher.warn("FileDebug Can't close the writer", e);
                        }
                    }
                }
            }
        }
    }
}
