/*
 * Runs the loader's main for one side while capturing everything it prints, and hands the text
 * back to the tests.
 */
package com.zenlenix.createoptimizer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.fabricmc.loader.Loader;

final class LaunchLog {
    /** Starts one side as the README does and returns what it printed. */
    static String start(String side) throws Exception {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        // System.out is already the buffer here, so stderr lands in the same log.
        System.setErr(System.out);
        try {
            Loader.main(new String[] {side});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return log.toString();
    }
}
