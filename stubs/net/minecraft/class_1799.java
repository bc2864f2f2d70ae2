// Stand-in for Minecraft's ItemStack (class_1799): a count of one item, with that item's maximum.
package net.minecraft;

public class class_1799 {
    private int count;
    private final int maxCount;

    public class_1799(int count, int maxCount) {
        this.count = count;
        this.maxCount = maxCount;
    }

    public boolean method_7960() { return count <= 0; }
    public int method_7914() { return maxCount; }
    public int method_7947() { return count; }
    public void method_7939(int count) { this.count = count; }
    public class_1799 method_46651(int count) { return new class_1799(count, maxCount); }
}
