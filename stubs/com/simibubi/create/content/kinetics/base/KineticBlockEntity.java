// Stand-in for Create's KineticBlockEntity: counts the ticks whose body ran.
package com.simibubi.create.content.kinetics.base;

public class KineticBlockEntity {
    public int ticks;

    public void tick() { ticks++; }
}
