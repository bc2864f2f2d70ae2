/*
 * Starts the client once for the class and checks the captured output for the settings and the
 * contraption render cutoff.
 */
package com.zenlenix.createoptimizer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ClientSideTest {
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        log = LaunchLog.start("client");
    }

    @Test
    void clientStartLogsTheSettingsAndTheClientLine() {
        assertTrue(log.contains("skipTickDistance=64.0, kineticInterval=2, fluidInterval=2"));
        assertTrue(log.contains("renderDistance=96.0, fanParticles=false"));
    }

    @Test
    void contraptionRendersUpToTheSquaredRenderDistanceOnly() {
        // 9216 is 96 squared, the logged renderDistance, so the cutoff sits between these two
        // values.
        assertTrue(log.contains("renders at 9216: true, at 9217: false"));
    }
}
