// Stands in for com.google.firebase.crashlytics.internal.model.CrashlyticsReport (Firebase): only
// the fields and methods that the generated Gson type adapters in src/main/java use.
package com.google.firebase.crashlytics.internal.model;

/**
 * Concrete and empty here, while Firebase declares these report types as abstract AutoValue
 * classes.
 */
public class CrashlyticsReport {
    public static class CustomAttribute {
    }

    public static class FilesPayload {
        public static class File {
        }
    }

    public static class Session {
        public static class Event<T> {
            public static class Application {
                public static class Execution {
                    public static class BinaryImage {
                    }

                    public static class Thread {
                        public static class Frame {
                        }
                    }
                }
            }
        }
    }
}
