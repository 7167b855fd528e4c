// Stand-in for the game's LivingEntity (Minecraft 1.21.4, the host): health, max-health attribute, effects, damage.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    private final class_1324 maxHealth = new class_1324(20.0);
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_1937 world, String name, UUID uuid) {
        super(world, name, uuid);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) maxHealth.getValue(); }
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attribute == class_5134.field_23716 ? maxHealth : null; }
    @Override public boolean method_5805() { return health > 0.0F; }

    public void method_6025(float amount) {
        if (health > 0.0F) method_6033(health + amount);
    }

    public boolean method_6092(class_1293 effect) {
        // Replaces an existing instance; the game merges them, keeping the stronger or longer one.
        effects.put(effect.effect, effect);
        return true;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        // Takes the raw amount, with no armor, resistance or hurt cooldown.
        method_6033(health - amount);
        System.out.println(this + " took " + amount + " damage (" + source + "), health " + health + "/" + method_6063());
        return true;
    }

    // Effects run out as the ticks pass
    @Override
    public void method_5773() {
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
