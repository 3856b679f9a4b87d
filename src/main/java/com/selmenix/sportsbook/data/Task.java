/*
 * A single no-argument action that callers run through execute.
 */
package com.selmenix.sportsbook.data;

public interface Task {

    void execute();

}
