package com.selmenix.fantasy.data.parse;

import com.selmenix.fantasy.data.entity.Stat;
import com.selmenix.fantasy.data.entity.StatType;
import com.selmenix.fantasy.data.parse.rule.BooleanRule;
import com.selmenix.fantasy.data.parse.rule.DateRule;
import com.selmenix.fantasy.data.parse.rule.DecimalRule;
import com.selmenix.fantasy.data.parse.rule.EmptyRule;
import com.selmenix.fantasy.data.parse.rule.IdRule;
import com.selmenix.fantasy.data.parse.rule.IntegerRule;
import com.selmenix.fantasy.data.parse.rule.MoneyRule;
import com.selmenix.fantasy.data.parse.rule.PercentageRule;
import com.selmenix.fantasy.data.parse.rule.PrefixStripRule;
import com.selmenix.fantasy.data.parse.rule.Rule;
import com.selmenix.fantasy.data.parse.rule.TableRule;
import com.selmenix.fantasy.data.parse.rule.TextRule;
import com.selmenix.fantasy.data.parse.rule.YearRule;

/** Applies parsing rules to different stat types in order to make stats human-readable */
public final class StatParser implements Rule {
    /**
     * Single shared parser behind the static parse entry point. The chain holds no per-stat state,
     * so one instance serves every call.
     */
    private static final StatParser INSTANCE = new StatParser();

    /**
     * Order matters: the first rule that returns true wins. PrefixStripRule always returns false,
     * so it only rewrites the key for the rules after it. EmptyRule must stay ahead of TextRule,
     * and TextRule is the last resort.
     */
    private final RuleChain chain = new RuleChain
            ( new PrefixStripRule("\\w+_") // attempt to strip prefixes like 'ppr_' or 'std_'
            , new TableRule // integer tables (weight)
                    ( new TableRule.TableEntry("weight", null, null, StatType.POUNDS, true)
                    , new TableRule.TableEntry("height", null, null, StatType.INCHES, true)
                    , new TableRule.TableEntry(null, "_", null, StatType.TEXT, false) // invalid
                    , new TableRule.TableEntry(null, null, "ID", StatType.TEXT, false)
                    , new TableRule.TableEntry("informationTitle", null, null, StatType.TEXT, false)

            )
            , new PercentageRule() // values ending in 'Percentage'
            , new DateRule("lastUpdate") // values ending in 'Date' or explicitly listed
            , new IdRule() // keys matching 'ID$'
            , new YearRule("season") // keys matching 'Year$' or explicitly listed
            , new MoneyRule("salary") // keys matching '\$$' or explicitly listed
            , new BooleanRule(new BooleanRule.BooleanOption("isInjured", "Injured")) // 'true' or 'false'
            , new IntegerRule(true // integers
                    , new IntegerRule.SuffixOption("number", true)
                    , new IntegerRule.SuffixOption("average", false)
            )
            , new DecimalRule // decimals
                    ( new DecimalRule.DecimalOption("FPPG") // special case for decimals
                    , new DecimalRule.DecimalOption("Points") // special case for decimals
            )
            , new EmptyRule() // empty values
            , new TextRule()
            );

    /**
     * Parses one stat in place and returns whether any rule claimed it.
     */
    public static boolean parse(Stat stat) { return INSTANCE.apply(stat); }

    private StatParser() {}

    @Override
    public final boolean apply(final Stat stat) {
        // When no rule claims the stat, for example when its description is an empty string,
        // hidden is forced to false. This way an unparsed stat never keeps a stale hidden flag.
        final boolean applied = this.chain.apply(stat);
        if(!applied) stat.hidden = false;
        return applied;
    }
}
