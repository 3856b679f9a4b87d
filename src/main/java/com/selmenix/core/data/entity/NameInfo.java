/*
 * Holds three public name parts, each null until assigned.
 */
package com.selmenix.core.data.entity;

public final class NameInfo {

    public String first;
    public String second;
    public String third;

}
