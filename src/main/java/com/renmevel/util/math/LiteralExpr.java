/*
 * An expression node that always evaluates to the constant given at construction.
 */
package com.renmevel.util.math;

class LiteralExpr extends Expr {

    double v;

    LiteralExpr(double v) {
        this.v = v;
    }

    @Override
    public double value() {
        return v;
    }
}
