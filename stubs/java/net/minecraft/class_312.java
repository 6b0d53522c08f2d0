// Stand-in for Minecraft's Mouse: the cursor (in scaled GUI pixels) and the button states.
package net.minecraft;

public class class_312 {
    private double x;
    private double y;
    private boolean left;
    private boolean right;

    public boolean method_1608() {
        return left;
    }

    public boolean method_1609() {
        return right;
    }

    /**
     * Only the left and right buttons are kept here; Minecraft also tracks the middle one.
     */
    public void setButton(int button, boolean down) {
        if (button == 0) {
            left = down;
        } else if (button == 1) {
            right = down;
        }
    }

    public void moveTo(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }
}
