// Stand-in for the game's StatusEffectInstance (Minecraft 1.21.4, the host).
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public int duration;
    public final int amplifier;

    /**
     * Drops the ambient, particle and icon flags, which the game keeps.
     */
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier,
                      boolean ambient, boolean showParticles, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() { return effect.comp_349().name() + " " + amplifier + " for " + duration + " ticks"; }
}
