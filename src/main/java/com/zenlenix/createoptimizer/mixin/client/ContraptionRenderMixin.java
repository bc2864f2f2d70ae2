/*
 * Client-only culling for contraption entities that forces shouldRenderAtSqrDistance to false
 * beyond a fixed squared distance and otherwise leaves the original answer in place.
 */
package com.zenlenix.createoptimizer.mixin.client;

import com.zenlenix.createoptimizer.config.OptimizerConfig;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Contraption render culling
 *
 * Fix: Override shouldRenderAtSqrDistance to return false when beyond
 * CONTRAPTION_RENDER_DISTANCE_SQ from the camera.
 */
@Environment(EnvType.CLIENT)
@Mixin(value = AbstractContraptionEntity.class, remap = false)
public abstract class ContraptionRenderMixin {

    /**
     * With require = 0, a missing target method is skipped instead of failing the mixin.
     */
    @Inject(
        method = "shouldRenderAtSqrDistance",
        at = @At("HEAD"),
        cancellable = true,
        require = 0
    )
    private void co_cullByDistance(double distanceSq, CallbackInfoReturnable<Boolean> cir) {
        // The comparison is squared against squared, so no square root is needed; with the default
        // 96 the limit is 9216, so a distanceSq of 10000 is culled. The limit is computed once
        // when OptimizerConfig loads.
        if (distanceSq > OptimizerConfig.CONTRAPTION_RENDER_DISTANCE_SQ) {
            // Only the far case is overridden; at or within the limit the callback sets nothing,
            // so Create's own logic decides.
            cir.setReturnValue(false);
        }
    }
}
