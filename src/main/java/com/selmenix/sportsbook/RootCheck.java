/*
 * Two independent root checks that share no state: one probes fixed file paths, the other starts a
 * process and gathers its output lines. hasRootIndicators touches only the file system.
 * executeCommand starts a new process on each call and ends it before returning.
 */
package com.selmenix.sportsbook;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Looks for signs that the device is rooted; LocationTracker counts a rooted device as a
 * suspicious location (status 9).
 */
public final class RootCheck {

    /**
     * Where su binaries and the Superuser app are installed on rooted Android devices.
     */
    private static final String[] ROOT_PATHS = {
            "/system/app/Superuser.apk",
            "/system/xbin/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/data/local/xbin/su",
            "/data/local/bin/su"
    };

    private RootCheck() {
    }

    /**
     * True when one of the known su or Superuser files exists.
     */
    public static boolean hasRootIndicators() {
        // Stops at the first path that exists. File.exists gives false when a path can't be
        // checked, so a file in an unreadable folder counts as absent.
        for (String path : ROOT_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs a shell command and reads what it prints.
     */
    public static final class ExecShell {

        public enum SHELL_CMD {
            check_su_binary(new String[]{"/system/xbin/which", "su"});

            final String[] command;

            SHELL_CMD(String[] command) {
                this.command = command;
            }
        }

        /**
         * Returns the lines the command printed, or null when it can't run or prints nothing.
         */
        public ArrayList<String> executeCommand(SHELL_CMD shellCmd) {
            // ExecShell has no fields, so every instance runs a command the same way.
            Process process = null;
            try {
                // exec runs the array directly as program and arguments, with no shell, so a
                // missing program ends in an IOException and a null result.
                process = Runtime.getRuntime().exec(shellCmd.command);
                ArrayList<String> lines = new ArrayList<>();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    // Reads standard output until the process closes it, so the call blocks for as
                    // long as the command runs; error output is not read.
                    while ((line = in.readLine()) != null) {
                        lines.add(line);
                    }
                }
                return lines.isEmpty() ? null : lines;
            } catch (IOException e) {
                return null;
            } finally {
                if (process != null) {
                    // destroy runs on every exit path, including after a read error, so the
                    // process never outlives the call.
                    process.destroy();
                }
            }
        }
    }
}
