/*
 * Narrows the list contract so that it works on stats.
 */
package com.selmenix.fantasy.data.parse.filter;

import com.selmenix.fantasy.data.entity.Stat;

public interface StatListProcessor extends ListProcessor<Stat> {}
