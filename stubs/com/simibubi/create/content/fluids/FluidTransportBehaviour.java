// Stand-in for Create's FluidTransportBehaviour: counts the ticks whose body ran.
package com.simibubi.create.content.fluids;

public class FluidTransportBehaviour {
    public int ticks;

    public void tick() { ticks++; }
}
