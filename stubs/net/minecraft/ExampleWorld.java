// Stand-in for the game itself: a small world that the started mod acts on.
package net.minecraft;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.fabricmc.api.EnvType;

public final class ExampleWorld {
    public static void run(EnvType side) {
        class_3218 level = new class_3218();
        level.players.add(new class_1297(level, 0, 64, 0));
        AbstractContraptionEntity near = new AbstractContraptionEntity(level, 40, 64, 0);
        AbstractContraptionEntity far = new AbstractContraptionEntity(level, 100, 64, 0);
        KineticBlockEntity kinetic = new KineticBlockEntity();
        FluidTransportBehaviour pipe = new FluidTransportBehaviour();
        for (int tick = 0; tick < 20; tick++) {
            near.tick();
            far.tick();
            kinetic.tick();
            pipe.tick();
        }
        System.out.printf("ticks run: contraption near %d, far %d; kinetic %d; fluid %d%n",
            near.ticks, far.ticks, kinetic.ticks, pipe.ticks);

        if (side == EnvType.CLIENT) {
            System.out.printf("renders at 9216: %b, at 9217: %b%n",
                near.shouldRenderAtSqrDistance(9216), near.shouldRenderAtSqrDistance(9217));
        }
    }
}
