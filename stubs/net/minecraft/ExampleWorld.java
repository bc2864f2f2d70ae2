// Stand-in for the game itself: a small world that the started mod acts on.
package net.minecraft;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.fluids.FluidTransportBehaviour;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessing;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;

import net.fabricmc.api.EnvType;

public final class ExampleWorld {
    public static void run(EnvType side) {
        // The game's client side holds a ClientLevel, but this stub builds the same server level
        // with its player list on both sides.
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

        class_1542 item = new class_1542(level, 8, 65, 8, new class_1799(100, 64));
        item.method_18799(new class_243(0.1, 0, -0.2));
        FanProcessingType type = new FanProcessingType();
        FanProcessing.applyProcessing(item, type);
        class_1542 excess = (class_1542) level.entities.get(0);
        System.out.printf("fan: processed %d, kept %d; new entity %d at %s, motion %s, pickup delay %d%n",
            type.processed, item.method_6983().method_7947(), excess.method_6983().method_7947(),
            new class_243(excess.method_23317(), excess.method_23318(), excess.method_23321()),
            excess.method_18798(), excess.pickupDelay);

        if (side == EnvType.CLIENT) {
            System.out.printf("renders at 9216: %b, at 9217: %b%n",
                near.shouldRenderAtSqrDistance(9216), near.shouldRenderAtSqrDistance(9217));
        }
    }
}
