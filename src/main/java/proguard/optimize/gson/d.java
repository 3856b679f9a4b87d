/*
 * Both methods receive only the writer and a table number; the implementation, not the caller,
 * supplies the string that is written.
 */
package proguard.optimize.gson;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the string of a number from the name table, as a JSON name (a) or as a string value (b).
 * e holds the table; b reads with the same numbers.
 */
public interface d {
    void a(JsonWriter writer, int number) throws IOException;

    void b(JsonWriter writer, int number) throws IOException;
}
