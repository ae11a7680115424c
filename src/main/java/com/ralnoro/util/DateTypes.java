package com.ralnoro.util;

/**
 * The kinds of date values that a date prompt or editor works with: each names the unit that a
 * value stands for.
 */
public enum DateTypes
{
    DATE, WEEK, MONTH, QUARTER, YEAR, TIME, TIMESTAMP
}
