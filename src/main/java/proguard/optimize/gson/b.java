package proguard.optimize.gson;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads a JSON name or a string value and gives its number in the name table, the same numbers
 * that a d writes from. The generated adapters switch on these numbers.
 */
public interface b {
    /**
     * Reads the next name of the current object and returns its number; a name the table doesn't
     * hold gives a number no adapter handles, so its value goes to the skipping branch.
     */
    int a(JsonReader reader) throws IOException;

    /**
     * Reads the next string value (an enum constant's name) and returns its number, as for a.
     */
    int b(JsonReader reader) throws IOException;
}
