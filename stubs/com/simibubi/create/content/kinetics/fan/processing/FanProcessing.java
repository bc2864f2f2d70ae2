// Stand-in for Create's FanProcessing: processes the stack that an item entity holds.
package com.simibubi.create.content.kinetics.fan.processing;

import net.minecraft.class_1542;
import net.minecraft.class_1799;

public class FanProcessing {
    public static boolean applyProcessing(class_1542 entity, FanProcessingType type) {
        class_1799 stack = entity.method_6983();
        type.processed += stack.method_7947();
        return !stack.method_7960();
    }
}
