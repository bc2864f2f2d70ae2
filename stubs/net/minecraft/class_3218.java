// Stand-in for Minecraft's ServerLevel (class_3218): a level that holds its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_1297> players = new ArrayList<>();

    /** Whether any player is within range of the point. */
    public boolean method_18458(double x, double y, double z, double range) {
        return players.stream().anyMatch(player -> Math.pow(player.method_23317() - x, 2)
            + Math.pow(player.method_23318() - y, 2) + Math.pow(player.method_23321() - z, 2) <= range * range);
    }
}
