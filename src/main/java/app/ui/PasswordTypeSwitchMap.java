/*
 * Holds a lookup table from PasswordType ordinals to case numbers 1 to 3, filled once in a static
 * initializer; entries left unset stay 0.
 */
package app.ui;

import com.selrania.zhaozhaolicai.widget.passwordinput.PasswordType;

// Maps each PasswordType to its case index for switch statements.
final class PasswordTypeSwitchMap {
    static final int[] $SwitchMap$com$selrania$zhaozhaolicai$widget$passwordinput$PasswordType = new int[PasswordType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing from PasswordType at run
        // time leaves only its slot at 0 and class initialization still succeeds.
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$passwordinput$PasswordType[PasswordType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$passwordinput$PasswordType[PasswordType.TEXTVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$selrania$zhaozhaolicai$widget$passwordinput$PasswordType[PasswordType.TEXTWEB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
