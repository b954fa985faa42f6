package com.renmevel.util.math;

/**
 * An expression that evaluates to a number.
 */
public abstract class Expr {
    public abstract double value();
}
