package com.zenlenix.createoptimizer.config;

/**
 * Optimization settings.
 * Change values here and recompile.
 */
public final class OptimizerConfig {
    /**
     * Holds only static settings and is never instantiated.
     */
    private OptimizerConfig() {}

    // ── Server-side tick throttling ────────────────────────────────

    /**
     * Contraptions skip their entire tick
     * when no player is within this distance (blocks).
     * Default: 64 blocks
     */
    public static double SKIP_TICK_PLAYER_DISTANCE = 64.0;

    /**
     * Kinetic block entities (shafts, cogwheels) process every N ticks
     * instead of every tick. Set to 1 to disable.
     * Default: 2 (process every 2nd tick = 10 ticks/sec)
     */
    public static int KINETIC_UPDATE_INTERVAL = 2;

    /**
     * Fluid pipe networks update every N ticks.
     * Default: 2
     */
    public static int FLUID_PIPE_INTERVAL = 2;

    // ── Client-side culling ────────────────────────────────────────

    /**
     * Contraptions beyond this distance (blocks) from the camera
     * are not rendered.
     * Default: 96 blocks
     */
    public static double CONTRAPTION_RENDER_DISTANCE = 96.0;
    /**
     * Computed once when the class loads, so assigning CONTRAPTION_RENDER_DISTANCE later leaves
     * this unchanged. The default 96 gives 9216.
     */
    public static final double CONTRAPTION_RENDER_DISTANCE_SQ =
        CONTRAPTION_RENDER_DISTANCE * CONTRAPTION_RENDER_DISTANCE;

    /**
     * Disable fan processing particles.
     */
    public static boolean DISABLE_FAN_PARTICLES = true;
}
