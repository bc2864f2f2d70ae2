/*
 * Injects at the head of the contraption entity's tick and cancels the whole tick when
 * method_18458 reports false for the entity's position and SKIP_TICK_PLAYER_DISTANCE.
 */
package com.zenlenix.createoptimizer.mixin;

import com.zenlenix.createoptimizer.config.OptimizerConfig;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Contraption tick throttling
 *
 * Fix: Cancel tick() on the server if no player is within
 * SKIP_TICK_PLAYER_DISTANCE blocks.
 */
@Mixin(AbstractContraptionEntity.class)
public abstract class ContraptionEntityMixin {

    @Inject(method = "tick", at = @At("HEAD"), cancellable = true)
    private void co_skipTickWhenNoPlayers(CallbackInfo ci) {
        class_1297 self = (class_1297)(Object)this;
        class_1937 level = self.method_37908();
        // Only a class_3218 level is checked; any other level, or a null one, returns early so the
        // original tick runs unchanged.
        if (level == null || !( level instanceof class_3218 serverLevel)) return;

        boolean playerNearby = serverLevel.method_18458(
            self.method_23317(), self.method_23318(), self.method_23321(), OptimizerConfig.SKIP_TICK_PLAYER_DISTANCE
        );

        if (!playerNearby) {
            // Cancelling at HEAD skips the entire tick body, so the contraption does not advance
            // at all on that tick.
            ci.cancel();
        }
    }
}
