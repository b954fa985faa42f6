package com.renmevel;

/**
 * Holds the C2D_MESSAGE permission name as a string constant.
 */
public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.renmevel.permission.C2D_MESSAGE";
    }
}
