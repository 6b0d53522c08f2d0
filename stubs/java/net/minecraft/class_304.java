// Stand-in for Minecraft's KeyBinding: a named key; the game tells every binding on a key when
// that key goes down or up.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();

    private final String translationKey;
    private final int code;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.code = code;
        ALL.add(this);
    }

    public boolean method_1434() {
        return pressed;
    }

    /** True once for each press not yet taken. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public static void onKeyPressed(int code) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.timesPressed++;
            }
        }
    }

    public static void setKeyPressed(int code, boolean pressed) {
        for (class_304 binding : ALL) {
            if (binding.code == code) {
                binding.pressed = pressed;
            }
        }
    }

    @Override
    public String toString() {
        return translationKey;
    }

    /** Stand-in for KeyBinding's Category: the id of a group of bindings in the controls list. */
    public record class_11900(class_2960 comp_4879) {
        /** Makes a category; the game also adds it to its list of categories, which nothing here shows. */
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
