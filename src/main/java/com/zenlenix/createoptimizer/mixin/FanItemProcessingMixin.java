package com.zenlenix.createoptimizer.mixin;

import com.simibubi.create.content.kinetics.fan.processing.FanProcessing;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Super stack handling in Create's fan item processing.
 *
 * Fix: @Inject at HEAD of applyProcessing.
 * If the ItemEntity contains a super stack (count > maxStackSize), split off the
 * excess as a new ItemEntity BEFORE Create's processing runs.
 * Create then only sees items within the valid vanilla range.
 */
@Mixin(value = FanProcessing.class, remap = false)
public abstract class FanItemProcessingMixin {

    /**
     * With require = 0, a target signature that doesn't match drops this injection silently
     * instead of failing at load.
     */
    @Inject(
        method = "applyProcessing(Lnet/minecraft/class_1542;Lcom/simibubi/create/content/kinetics/fan/processing/FanProcessingType;)Z",
        at = @At("HEAD"),
        require = 0
    )
    private static void co_splitSuperStackBeforeProcessing(
        class_1542 entity,
        FanProcessingType type,
        CallbackInfoReturnable<Boolean> cir
    ) {
        class_1799 stack = entity.method_6983();
        if (stack.method_7960()) return;

        int maxSize = stack.method_7914();           // vanilla max (1, 16, 64…)
        int count   = stack.method_7947();

        // Empty stacks and counts up to the maximum pass through untouched. This injection never
        // cancels, so processing always continues afterwards on the original entity.
        if (count <= maxSize) return;                    // not a super stack — fine

        // Super stack detected: copy the excess into a new stack
        int excess = count - maxSize;
        // Example: count 100 with max 64 gives excess 36. The original keeps 64 and the new entity
        // holds 36.
        class_1799 excessStack = stack.method_46651(excess);

        // Spawn the excess as a separate floating item entity at the same position
        class_1937 level = entity.method_37908();
        // An excess above the maximum, such as 136 from a count of 200, is split again only if
        // that new entity passes through this method itself.
        class_1542 excessEntity = new class_1542(
            level,
            entity.method_23317(), entity.method_23318(), entity.method_23321(),
            excessStack
        );
        excessEntity.method_6982(0);
        excessEntity.method_18799(entity.method_18798());
        level.method_8649(excessEntity);

        // The original entity keeps exactly maxSize items
        stack.method_7939(maxSize);
        entity.method_6979(stack);
    }
}
