/*
 * Creates java.util.logging loggers whose level is copied from the shared "global" logger when
 * each one is created. Because global starts at OFF, loggers stay silent unless setup runs before
 * they are made.
 */
package com.renmevel.lib;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Console {

    private static Logger global = Logger.getLogger("global");
    public final Logger logger;

    static {
        global.setLevel(Level.OFF);
    }

    public Console(Object source) {
        this.logger = Logger.getLogger(source.toString());
        this.logger.setLevel(global.getLevel());
    }

    public static Logger get(Object source) {
        return new Console(source).logger;
    }

    /**
     * Affects only loggers created afterwards; existing ones keep the level they copied.
     */
    public static void setup(Level level) {
        global.setLevel(level);
    }
}
