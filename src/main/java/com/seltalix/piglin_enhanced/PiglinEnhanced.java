/*
 * Strengthens piglins on a server. When one loads into a world, its health, knockback resistance
 * and a lasting effect are set, and in a server world it also gets enchanted gear. A damage hook
 * cancels four kinds of damage for it. Both handlers are registered once in onInitialize and share
 * only the logger and a static random source.
 */
package com.seltalix.piglin_enhanced;

import java.util.Optional;
import java.util.Random;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_3218;
import net.minecraft.class_4836;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7924;
import net.minecraft.class_8111;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PiglinEnhanced implements ModInitializer {
	public static final String MOD_ID = "piglin_enhanced";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	private static final Random RANDOM = new Random();

	@Override
	public void onInitialize() {
		LOGGER.info("猪灵强化模组已加载！");

		// This runs for every entity each time it loads, so the piglin branch overwrites values
		// instead of adding to them, and a reloaded piglin gets its stats reset and its weapon
		// chosen again.
		ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
			if (entity instanceof class_4836 piglin) {
				// 生命值改为 40点
				var healthAttr = piglin.method_5996(class_5134.field_23716);
				if (healthAttr != null) {
					// This is read before the overwrite only so the log can show the old value.
					double original = healthAttr.method_6201();
					healthAttr.method_6192(40.0);
					// This is set right after the maximum is raised, so the piglin starts at the
					// full 40 rather than at its earlier value.
					piglin.method_6033(40.0f);
					LOGGER.info("猪灵: 生命值 {} → 40", original);
				}

				// 获得 50% 击退抗性
				var knockbackAttr = piglin.method_5996(class_5134.field_23718);
				if (knockbackAttr != null) {
					knockbackAttr.method_6192(0.5);
					LOGGER.info("猪灵获得 50% 击退抗性");
				}

				// 永久力量 I
				var strengthEffect = new class_1293(
						class_1294.field_5910,
						Integer.MAX_VALUE,  // 无限持续时间
						0,                  // 0 = 等级 I
						false, true);
				piglin.method_6092(strengthEffect);
				LOGGER.info("猪灵获得力量 I 效果！");

				// 装备
				if (world instanceof class_3218 serverWorld) {
					var enchantmentRegistry = serverWorld.method_30349()
							.method_30530(class_7924.field_41265);

					// Each lookup is an Optional, so a missing entry just skips that enchantment
					// and the item is still equipped without it.
					Optional<class_6880.class_6883<class_1887>> vanishingCurse = enchantmentRegistry.method_40264(class_1893.field_9109);
					Optional<class_6880.class_6883<class_1887>> bindingCurse = enchantmentRegistry.method_40264(class_1893.field_9113);
					Optional<class_6880.class_6883<class_1887>> protection = enchantmentRegistry.method_40264(class_1893.field_9111);
					Optional<class_6880.class_6883<class_1887>> quickCharge = enchantmentRegistry.method_40264(class_1893.field_9098);
					Optional<class_6880.class_6883<class_1887>> power = enchantmentRegistry.method_40264(class_1893.field_9103);
					Optional<class_6880.class_6883<class_1887>> multishot = enchantmentRegistry.method_40264(class_1893.field_9108);
					Optional<class_6880.class_6883<class_1887>> sharpness = enchantmentRegistry.method_40264(class_1893.field_9118);

					// This is a fair coin flip, so about half get the crossbow and half the axe.
					boolean useCrossbow = RANDOM.nextBoolean();

					if (useCrossbow) {
						// 弩：快速装填 III + 力量 III + 多重射击 + 消失诅咒
						class_1799 crossbow = new class_1799(class_1802.field_8399);
						quickCharge.ifPresent(q -> crossbow.method_7978(q, 3));
						power.ifPresent(p -> crossbow.method_7978(p, 3));
						multishot.ifPresent(m -> crossbow.method_7978(m, 1));
						vanishingCurse.ifPresent(c -> crossbow.method_7978(c, 1));
						// This replaces whatever was already in slot field_6173.
						piglin.method_5673(class_1304.field_6173, crossbow);
						LOGGER.info("猪灵手持弩（快速装填 III + 力量 III + 多重射击 + 消失诅咒）");
					} else {
						// 金斧：锋利 II + 消失诅咒
						class_1799 goldenAxe = new class_1799(class_1802.field_8825);
						sharpness.ifPresent(s -> goldenAxe.method_7978(s, 2));
						vanishingCurse.ifPresent(curse -> goldenAxe.method_7978(curse, 1));
						piglin.method_5673(class_1304.field_6173, goldenAxe);
						LOGGER.info("猪灵手持金斧（锋利 II + 消失诅咒）");
					}

					// 头盔：钻石 + 保护 IV + 消失诅咒 + 绑定诅咒
					class_1799 diamondHelmet = new class_1799(class_1802.field_8805);
					protection.ifPresent(p -> diamondHelmet.method_7978(p, 4));
					vanishingCurse.ifPresent(c -> diamondHelmet.method_7978(c, 1));
					bindingCurse.ifPresent(b -> diamondHelmet.method_7978(b, 1));
					piglin.method_5673(class_1304.field_6169, diamondHelmet);
					LOGGER.info("猪灵头戴钻石头盔（保护 IV + 消失诅咒 + 绑定诅咒）");
				}
			}
		});

		// 免疫火焰和岩浆伤害
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			if (entity instanceof class_4836) {
				// Returning false cancels the damage entirely, so any source matching one of these
				// four tags is blocked for piglins, with one log line per blocked hit.
				if (source.method_49708(class_8111.field_42335) ||
						source.method_49708(class_8111.field_42337) ||
						source.method_49708(class_8111.field_42338) ||
						source.method_49708(class_8111.field_42339)) {
					LOGGER.info("猪灵免疫火焰/岩浆伤害！");
					return false;
				}
			}
			// Everything else, including all damage to other entities, goes through unchanged.
			return true;
		});

		LOGGER.info("猪灵强化完成！");
	}
}
