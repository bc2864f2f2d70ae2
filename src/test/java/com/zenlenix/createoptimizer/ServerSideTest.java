/*
 * Starts the server once and checks its log, then drives stubbed Create classes directly to test
 * contraption range checks, per-instance kinetic and fluid throttling, and fan stack splitting.
 */
package com.zenlenix.createoptimizer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessing;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;
import com.zenlenix.createoptimizer.config.OptimizerConfig;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServerSideTest {
    private static String log;

    @BeforeAll
    static void start() throws Exception {
        log = LaunchLog.start("server");
    }

    @Test
    void serverStartLogsTheSettingsAndLeavesTheClientPartOut() {
        assertTrue(log.contains("skipTickDistance=64.0, kineticInterval=2, fluidInterval=2"));
        // No client entrypoint runs, so nothing limits rendering and the stub's answer of true
        // holds past 9216.
        assertFalse(log.contains("renderDistance"));
        assertTrue(new AbstractContraptionEntity(new class_1937(), 0, 0, 0).shouldRenderAtSqrDistance(9217));
    }

    @Test
    void contraptionTicksOnlyWithAPlayerInRange() {
        // With the player at the origin, the contraption at x=40 is inside skipTickDistance 64 and
        // runs 20 ticks; the one at x=100 runs none.
        assertTrue(log.contains("contraption near 20, far 0;"));
    }

    @Test
    void contraptionOffAServerLevelAlwaysTicks() {
        // A plain class_1937 is no class_3218 and has no players, yet every tick is expected to
        // run.
        AbstractContraptionEntity contraption = new AbstractContraptionEntity(new class_1937(), 100, 64, 0);
        for (int tick = 0; tick < 20; tick++) {
            contraption.tick();
        }
        assertEquals(20, contraption.ticks);
    }

    @Test
    void kineticAndFluidTicksRunOnEverySecondCall() {
        // 20 calls at interval 2 run 10 bodies each.
        assertTrue(log.contains("kinetic 10; fluid 10"));
    }

    @Test
    void kineticAndFluidCountTheirOwnCallsAndAnIntervalOfOneTurnsThrottlingOff() {
        KineticBlockEntity kinetic = new KineticBlockEntity();
        KineticBlockEntity otherKinetic = new KineticBlockEntity();
        FluidTransportBehaviour pipe = new FluidTransportBehaviour();
        FluidTransportBehaviour otherPipe = new FluidTransportBehaviour();
        for (int tick = 0; tick < 20; tick++) {
            kinetic.tick();
            otherKinetic.tick();
            pipe.tick();
            otherPipe.tick();
        }
        // Each instance has 10 after the first loop; at interval 1 all five later calls run, so
        // kinetic and pipe reach 15.
        OptimizerConfig.KINETIC_UPDATE_INTERVAL = 1;
        OptimizerConfig.FLUID_PIPE_INTERVAL = 1;
        for (int tick = 0; tick < 5; tick++) {
            kinetic.tick();
            pipe.tick();
        }
        // These static intervals are shared, so they go back to the logged 2 for other tests.
        OptimizerConfig.KINETIC_UPDATE_INTERVAL = 2;
        OptimizerConfig.FLUID_PIPE_INTERVAL = 2;
        assertArrayEquals(new int[] {15, 10, 15, 10},
            new int[] {kinetic.ticks, otherKinetic.ticks, pipe.ticks, otherPipe.ticks});
    }

    @Test
    void fanSplitsASuperStackBeforeProcessing() {
        // A 100-item stack with maximum 64 keeps 64 for processing; the other 36 go to a new
        // entity at the item's position and motion, with pickup delay 0.
        assertTrue(log.contains("fan: processed 64, kept 64; new entity 36 at class_243[x=8.0, y=65.0, z=8.0], "
            + "motion class_243[x=0.1, y=0.0, z=-0.2], pickup delay 0"));
    }

    @Test
    void fanLeavesAStackAtItsMaximumWhole() {
        class_1937 level = new class_1937();
        // At exactly 64 of 64 the stack is processed whole and no entity is added.
        class_1542 item = new class_1542(level, 0, 64, 0, new class_1799(64, 64));
        FanProcessingType type = new FanProcessingType();
        FanProcessing.applyProcessing(item, type);
        assertArrayEquals(new int[] {64, 64, 0},
            new int[] {type.processed, item.method_6983().method_7947(), level.entities.size()});
    }
}
