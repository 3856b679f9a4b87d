package proguard.optimize.gson;

/**
 * Marks a generated type adapter that reads and writes its class by field numbers (through a b
 * and a d) rather than by reflection.
 */
public interface f {
}
