package com.zenlenix.createoptimizer.mixin;

import com.zenlenix.createoptimizer.config.OptimizerConfig;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Kinetic block entity throttling
 *
 * Problem: Every shaft, cogwheel, gauge & kinetic block runs its full tick logic
 * at 20 TPS.
 *
 * Fix: Only run the tick body every N ticks (default: every 2nd tick).
 */
@Mixin(KineticBlockEntity.class)
public abstract class KineticBlockEntityMixin {

    /**
     * The counter is per block entity, not global, so entities placed at different times run on
     * different ticks.
     */
    @Unique
    private int co_kineticTick = 0;

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true, remap = false)
    private void co_throttleKineticTick(CallbackInfo ci) {
        int interval = OptimizerConfig.KINETIC_UPDATE_INTERVAL;
        // An interval of zero, one or a negative value leaves every tick running and avoids a
        // modulo by zero.
        if (interval <= 1) return;

        co_kineticTick++;
        // With interval 3, counters 1 and 2 cancel and 3 runs, giving about seven ticks per
        // second.
        if (co_kineticTick % interval != 0) {
            ci.cancel();
        }
    }
}
