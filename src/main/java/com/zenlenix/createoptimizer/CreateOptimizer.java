/*
 * Fabric's common entry point, which logs on start-up that the mod is loaded and prints the three
 * server-side throttling values from OptimizerConfig.
 */
package com.zenlenix.createoptimizer;

import com.zenlenix.createoptimizer.config.OptimizerConfig;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreateOptimizer implements ModInitializer {
    public static final String MOD_ID = "createoptimizer";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("[CreateOptimizer] Loaded! Server-side optimizations active.");
        // The logged values are the static fields as read during initialization, so later edits to
        // them at runtime are not reflected here.
        LOGGER.info("[CreateOptimizer] skipTickDistance={}, kineticInterval={}, fluidInterval={}",
            OptimizerConfig.SKIP_TICK_PLAYER_DISTANCE,
            OptimizerConfig.KINETIC_UPDATE_INTERVAL,
            OptimizerConfig.FLUID_PIPE_INTERVAL);
    }
}
