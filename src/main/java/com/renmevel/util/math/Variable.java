package com.renmevel.util.math;

import java.util.Hashtable;

public class Variable extends Expr {

    /**
     * The registry is shared by all callers. make returns the same Variable for a name, so
     * setValue changes every expression that uses that name. A null name throws from the
     * Hashtable.
     */
    private static Hashtable variables = new Hashtable();

    public static synchronized Variable
    make(String name) {     // Get a Variable with this name
        Variable v = (Variable) variables.get(name);
        if (v == null) {
            v = new Variable(name);
            variables.put(name, v);
        }
        return v;
    }

    private String name;    // Each variable keeps track of...
    private double val;     // ...its name and current value

    /**
     * Calling this directly bypasses the registry, so the variable is not shared with make. It
     * starts at 0.0.
     */
    public Variable(String name) {
        this.name = name;
        this.val = 0.0;
    }

    @Override
    public String toString() {
        return name;
    }       // Return name

    @Override
    public double value() {
        return val;
    }  // Return current value

    public void setValue(double val) {
        this.val = val;
    } // Set value
}
