/*
 * A single parsing step; returns true once it has handled the stat.
 */
package com.selmenix.fantasy.data.parse.rule;

import com.selmenix.fantasy.data.entity.Stat;

public interface Rule {
    boolean apply(Stat stat);
}
