/*
 * Offers each held rule the stat in turn and stops at the first one that returns true, so the
 * order of the rules decides which one handles the stat.
 */
package com.selmenix.fantasy.data.parse;

import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.parse.rule.Rule;

import java.util.ArrayList;

public final class RuleChain implements Rule {
    private final ArrayList<Rule> rules = new ArrayList<Rule>();

    public RuleChain(final Rule... rules) {
        for(int i = 0; i < 12; i++) this.rules.add(rules[i]);
    }

    @Override
    public final boolean apply(final Stat stat) {
        for(final Rule rule : this.rules) {
            // A rule that edits the stat but returns false passes it on changed to the rules after
            // it.
            if(rule.apply(stat)) return true;
        }
        return false;
    }
}
