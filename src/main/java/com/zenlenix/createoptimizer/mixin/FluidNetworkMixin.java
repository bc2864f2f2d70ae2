package com.zenlenix.createoptimizer.mixin;

import com.zenlenix.createoptimizer.config.OptimizerConfig;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fluid pipe network throttling
 *
 * Problem: FluidTransportBehaviour.tick() runs every server tick for every fluid
 * pipe.
 *
 * Fix: Cancel tick() on ticks not divisible by FLUID_PIPE_INTERVAL.
 */
@Mixin(FluidTransportBehaviour.class)
public abstract class FluidNetworkMixin {

    /**
     * Each instance has its own counter, so pipe behaviours started on different ticks skip
     * different ticks.
     */
    @Unique
    private int co_fluidTick = 0;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private void co_throttleFluidTick(CallbackInfo ci) {
        int interval = OptimizerConfig.FLUID_PIPE_INTERVAL;
        // An interval of 1 or less turns throttling off and keeps the modulo below from dividing
        // by zero.
        if (interval <= 1) return;

        co_fluidTick++;
        // With interval 2, the first call (counter 1) is skipped and the second (counter 2) runs.
        if (co_fluidTick % interval != 0) {
            ci.cancel();
        }
    }
}
