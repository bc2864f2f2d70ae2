// Stand-in for Create's AbstractContraptionEntity: counts the ticks whose body ran.
package com.simibubi.create.content.contraptions;

import net.minecraft.class_1297;
import net.minecraft.class_1937;

public class AbstractContraptionEntity extends class_1297 {
    public int ticks;

    public AbstractContraptionEntity(class_1937 level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void tick() { ticks++; }

    /** Create's own answer: a contraption renders at any distance. */
    public boolean shouldRenderAtSqrDistance(double distanceSq) { return true; }
}
