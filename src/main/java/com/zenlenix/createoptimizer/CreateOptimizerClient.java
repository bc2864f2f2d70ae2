/*
 * Fabric's client entry point, which only logs the two client-side culling and particle settings
 * from OptimizerConfig.
 */
package com.zenlenix.createoptimizer;

import com.zenlenix.createoptimizer.config.OptimizerConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CreateOptimizerClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CreateOptimizer.LOGGER.info("[CreateOptimizer] Client-side optimizations active.");
        // The fan particle setting is printed inverted, so the default DISABLE_FAN_PARTICLES of
        // true logs fanParticles=false.
        CreateOptimizer.LOGGER.info("[CreateOptimizer] renderDistance={}, fanParticles={}",
            OptimizerConfig.CONTRAPTION_RENDER_DISTANCE,
            !OptimizerConfig.DISABLE_FAN_PARTICLES);
    }
}
