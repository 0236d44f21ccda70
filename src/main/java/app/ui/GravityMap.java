/*
 * Lookup table from ScrollBar.Gravity constants to case numbers 1 to 6. It is filled once when the
 * class loads, so code can branch on a gravity by array index.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.viewpagerindicator.slidebar.ScrollBar;

final class GravityMap {
    /**
     * Indexed by Gravity ordinal and sized to the enum's constant count; any entry not assigned
     * below stays 0.
     */
    static final int[] $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity = new int[ScrollBar.Gravity.values().length];

    static {
        // Each assignment sits in its own try block. If the loaded enum lacks a constant, its
        // NoSuchFieldError is skipped and the other entries are still set.
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.BOTTOM_FLOAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.TOP_FLOAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.CENTENT_BACKGROUND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.CENTENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.TOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$viewpagerindicator$slidebar$ScrollBar$Gravity[ScrollBar.Gravity.BOTTOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
