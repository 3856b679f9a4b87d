/*
 * Checks Fraction's text: reduced terms (150/100 gives 3/2), the sign on the numerator, zero as
 * 0/1, and a zero denominator giving n/1.
 */
package com.selmenix.sportsbook;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FractionTest {
    @Test
    public void reducesAndNormalisesSign() {
        assertEquals("3/2", new Fraction(150, 100).toString());
        assertEquals("-1/2", new Fraction(3, -6).toString());
        assertEquals("0/1", new Fraction(0, 5).toString());
        assertEquals("3/1", new Fraction(3, 0).toString());
    }
}
