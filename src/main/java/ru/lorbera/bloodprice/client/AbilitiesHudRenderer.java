/*
 * Draws five ability bars stacked 10 pixels apart, right of the screen centre near the bottom.
 * Each bar reads its remaining cooldown from BloodpriceClient and its health cost from
 * BloodpriceConfig. An ability counts as usable when health is at least cost plus 2 and the
 * cooldown is zero. A bar that is cooling down fills in proportion to the time elapsed against the
 * configured maximum and shows the seconds left. Below 8 health a blinking warning also appears
 * above the screen centre.
 */
package ru.lorbera.bloodprice.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import ru.lorbera.bloodprice.config.BloodpriceConfig;

@Environment(EnvType.CLIENT)
public class AbilitiesHudRenderer {

    private static final int BAR_WIDTH = 40;
    private static final int BAR_HEIGHT = 6;
    private static final int SPACING = 4;

    public static void render(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn when field_1724 is null or field_1690.field_1842 is true.
        if (client.field_1724 == null || client.field_1690.field_1842) return;

        class_327 textRenderer = client.field_1772;
        int screenWidth = client.method_22683().method_4486();
        int screenHeight = client.method_22683().method_4502();

        // Bars start 170 pixels right of centre and 50 above the bottom edge; labels are placed to
        // their left.
        int startX = screenWidth / 2 + 170;
        int startY = screenHeight - 50;
        float playerHealth = client.field_1724.method_6032();

        renderAbilityBar(context, textRenderer, startX, startY,
                BloodpriceClient.bloodDashKey, "ability.bloodprice.blood_dash",
                "blood_dash", BloodpriceConfig.get().costs.bloodDash, playerHealth);

        // BAR_HEIGHT + SPACING is 10, matching the literal offsets 20, 30 and 40 used below, so
        // the five rows stay evenly spaced.
        renderAbilityBar(context, textRenderer, startX, startY + BAR_HEIGHT + SPACING,
                BloodpriceClient.lifeStrikeKey, "ability.bloodprice.life_strike",
                "life_strike", BloodpriceConfig.get().costs.lifeStrike, playerHealth);

        renderAbilityBar(context, textRenderer, startX, startY + 20,
                BloodpriceClient.crimsonShieldKey, "ability.bloodprice.crimson_shield",
                "crimson_shield", BloodpriceConfig.get().costs.crimsonShield, playerHealth);

        renderAbilityBar(context, textRenderer, startX, startY + 30,
                BloodpriceClient.soulSwapKey, "ability.bloodprice.soul_swap",
                "soul_swap", BloodpriceConfig.get().costs.soulSwap, playerHealth);

        renderAbilityBar(context, textRenderer, startX, startY + 40,
                BloodpriceClient.bloodHealKey, "ability.bloodprice.blood_heal",
                "blood_heal", BloodpriceConfig.get().costs.bloodHeal, playerHealth);

        if (playerHealth < 8) {
            renderLowHealthWarning(context, textRenderer, screenWidth, screenHeight);
        }
    }

    private static void renderAbilityBar(class_332 context, class_327 textRenderer,
                                         int x, int y, class_304 keyBinding, String translationKey,
                                         String abilityId, float cost, float playerHealth) {
        long cooldown = BloodpriceClient.getCooldown(abilityId);
        // The 2-point margin means an ability costing 6 needs at least 8 health to show as usable.
        boolean canUse = playerHealth >= cost + 2 && cooldown <= 0;

        int bgColor = canUse ? 0x80333333 : 0x80550000;
        context.method_25294(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, bgColor);

        if (cooldown > 0) {
            int maxCooldown = getMaxCooldown(abilityId);
            // Progress is the elapsed share; for example, a maximum of 100 with 25 ticks left
            // gives 0.75, a fill of 30 of the 40 pixels.
            float progress = 1.0f - (float) cooldown / maxCooldown;
            int fillWidth = (int) (BAR_WIDTH * progress);
            context.method_25294(x, y, x + fillWidth, y + BAR_HEIGHT, 0x80AA0000);
        } else if (canUse) {
            context.method_25294(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, 0x8000AA00);
        }

        // The outline is white when usable, red otherwise.
        context.method_49601(x, y, BAR_WIDTH, BAR_HEIGHT, canUse ? 0xFFFFFFFF : 0xFFAA0000);

        String key = keyBinding.method_16007().getString().toUpperCase();
        String name = class_2561.method_43471(translationKey).getString();
        String label = "[" + key + "] " + name;

        int textColor = canUse ? 0xFFFFFF : 0xFF5555;
        // The label is right-aligned so that it ends 4 pixels before the bar.
        context.method_51433(textRenderer, label, x - textRenderer.method_1727(label) - 4, y - 1, textColor, true);

        if (cooldown > 0) {
            // Cooldowns are in ticks at 20 per second, so 30 ticks prints as 1.5s.
            String cdText = String.format("%.1fs", cooldown / 20.0f);
            context.method_51433(textRenderer, cdText, x + BAR_WIDTH + 4, y - 1, 0xFFAAAA, true);
        }
    }

    private static int getMaxCooldown(String abilityId) {
        return switch (abilityId) {
            case "blood_dash" -> BloodpriceConfig.get().cooldowns.bloodDash;
            case "life_strike" -> BloodpriceConfig.get().cooldowns.lifeStrike;
            case "crimson_shield" -> BloodpriceConfig.get().cooldowns.crimsonShield;
            case "soul_swap" -> BloodpriceConfig.get().cooldowns.soulSwap;
            case "blood_heal" -> BloodpriceConfig.get().cooldowns.bloodHeal;
            // Ids not listed here fall back to 100 ticks.
            default -> 100;
        };
    }

    private static void renderLowHealthWarning(class_332 context, class_327 textRenderer,
                                               int screenWidth, int screenHeight) {
        // The section-sign codes make the text red and bold.
        String warning = "§c§l♥ " + class_2561.method_43471("hud.bloodprice.low_health").getString() + " ♥";
        int textWidth = textRenderer.method_1727(warning);

        long time = System.currentTimeMillis();
        // Wall-clock based: shown for 500 ms, hidden for 500 ms, independent of the frame rate.
        if ((time / 500) % 2 == 0) {
            context.method_51433(textRenderer, warning,
                    (screenWidth - textWidth) / 2, screenHeight / 2 - 40, 0xFF5555, true);
        }
    }
}
