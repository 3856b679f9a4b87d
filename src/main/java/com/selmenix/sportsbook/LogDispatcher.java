/*
 * Forwards static log calls to one logger created when the class loads, so callers need no
 * instance of their own. Each method makes a single call on it. The overloads that take a
 * Throwable turn it into text first, except verbose and debug, which pass it on as it is.
 */
package com.selmenix.sportsbook;

import com.selmenix.core.logging.Logger;
import com.selmenix.core.logging.SportsbookLogger;

/**
 * Static entry to the app's logger: every level is handed to one SportsbookLogger, which reports
 * only fatal messages.
 */
public final class LogDispatcher {

    private static final Logger logger = new SportsbookLogger();

    private LogDispatcher() {
    }

    public static void verbose(String message) {
        logger.verbose(message);
    }

    public static void verbose(String message, Throwable ex) {
        logger.verbose(message, ex);
    }

    public static void debug(String message) {
        logger.debug(message);
    }

    public static void debug(String message, Throwable ex) {
        logger.debug(message, ex);
    }

    public static void d(String message) {
        debug(message);
    }

    public static void info(String message) {
        logger.info(message);
    }

    public static void info(String message, Throwable ex) {
        // Only the throwable's toString is appended, for example "Retry failed:
        // java.io.IOException: reset", so no stack trace reaches the logger.
        logger.info(message + ": " + ex);
    }

    public static void warn(String message) {
        logger.warning(message);
    }

    public static void warn(String message, Throwable ex) {
        logger.warning(message + ": " + ex);
    }

    public static void warnException(Throwable ex) {
        logger.warning(String.valueOf(ex));
    }

    public static void error(String message) {
        logger.error(message);
    }

    public static void error(String message, Throwable ex) {
        logger.error(message + ": " + ex);
    }

    /**
     * String.valueOf gives "null" for a null ex rather than throwing.
     */
    public static void e(Throwable ex) {
        logger.error(String.valueOf(ex));
    }

    public static void fatal(String message) {
        logger.wtf(message);
    }
}
