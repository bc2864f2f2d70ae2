// Stand-in for Minecraft's ItemEntity (class_1542): an item stack lying in the level.
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;
    public int pickupDelay = 10;

    public class_1542(class_1937 level, double x, double y, double z, class_1799 stack) {
        super(level, x, y, z);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }
}
