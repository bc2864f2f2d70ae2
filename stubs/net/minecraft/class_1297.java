// Stand-in for Minecraft's Entity (class_1297): the level it is in, its position and its motion.
package net.minecraft;

public class class_1297 {
    private final class_1937 level;
    private final double x, y, z;
    private class_243 motion = new class_243(0, 0, 0);

    public class_1297(class_1937 level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() { return level; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_18798() { return motion; }
    public void method_18799(class_243 motion) { this.motion = motion; }
}
