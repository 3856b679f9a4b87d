/*
 * Maps one From value to one To value; each implementation chooses the direction.
 */
package com.selmenix.fantasy.data.repository;

public interface Converter<From, To> {
    To convert(From from);
}
