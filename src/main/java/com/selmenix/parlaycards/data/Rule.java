/*
 * Holds one displayable rule line; its three public fields are set directly.
 */
package com.selmenix.parlaycards.data;

/**
 * One line of a card's rules: a string resource (or, when textRes is 0, a plain text) formatted
 * with an optional value.
 */
public class Rule {
    public int textRes;
    public String text;
    public String value;
}
