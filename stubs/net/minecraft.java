// Stand-in for Minecraft (intermediary names), with the server's part of loading and hurting entities.
package net;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;

public class minecraft {
	// LivingEntity
	public static class class_1309 {
		public float health = 20;
		Map<String, class_1324> attributes = new HashMap<>();
		public Map<String, class_1293> effects = new HashMap<>();
		public Map<String, class_1799> equipment = new LinkedHashMap<>();

		public class_1324 method_5996(String attribute) {
			return attributes.get(attribute);
		}

		/**
		 * No clamp to between 0 and max health, unlike Minecraft's setHealth.
		 */
		public void method_6033(float health) {
			this.health = health;
		}

		/**
		 * Overwrites a same-kind effect, where Minecraft may upgrade the existing one.
		 */
		public void method_6092(class_1293 effect) {
			effects.put(effect.effect(), effect);
		}

		public void method_5673(String slot, class_1799 stack) {
			equipment.put(slot, stack);
		}

		// The server's part
		public boolean damage(class_1282 source, float amount) {
			for (var listener : ServerLivingEntityEvents.ALLOW_DAMAGE.listeners) {
				if (!listener.allowDamage(this, source, amount)) {
					return false;
				}
			}
			// Only the raw amount comes off, with no armor, cooldown or floor at zero as in
			// Minecraft.
			health -= amount;
			return true;
		}
	}

	// PiglinEntity
	public static class class_4836 extends class_1309 {
		public class_4836() {
			health = 16;
			attributes.put(class_5134.field_23716, new class_1324(16));
			attributes.put(class_5134.field_23718, new class_1324(0));
		}
	}

	// EntityAttributeInstance
	public static class class_1324 {
		double base;

		class_1324(double base) {
			this.base = base;
		}

		public double method_6201() {
			return base;
		}

		public void method_6192(double base) {
			this.base = base;
		}
	}

	// EntityAttributes
	public interface class_5134 {
		String field_23716 = "max_health", field_23718 = "knockback_resistance";
	}

	// StatusEffectInstance
	public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) {}

	// StatusEffects
	public interface class_1294 {
		String field_5910 = "strength";
	}

	// World
	public static class class_1937 {
		// The server's part
		public void load(class_1309 entity) {
			// Runs for any world, where Fabric API fires ENTITY_LOAD only in server worlds.
			for (var listener : ServerEntityEvents.ENTITY_LOAD.listeners) {
				listener.onLoad(entity, this);
			}
		}
	}

	// ServerWorld
	public static class class_3218 extends class_1937 {
		Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

		public class_3218 method_30349() {
			return this;
		}

		public <T> class_2378<T> method_30530(class_5321<class_2378<T>> key) {
			// Makes an empty registry for an unknown key, where Minecraft throws.
			return (class_2378<T>) registries.computeIfAbsent(key, k -> new class_2378<>());
		}
	}

	// Registry
	public static class class_2378<T> {
		Map<class_5321<T>, class_6880.class_6883<T>> entries = new HashMap<>();

		public void register(class_5321<T> key) {
			entries.put(key, new class_6880.class_6883<>(key));
		}

		public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> key) {
			return Optional.ofNullable(entries.get(key));
		}
	}

	// RegistryKey
	public record class_5321<T>(String id) {}

	// RegistryEntry
	public interface class_6880 {
		record class_6883<T>(class_5321<T> key) {}
	}

	// RegistryKeys
	public interface class_7924 {
		class_5321<class_2378<class_1887>> field_41265 = new class_5321<>("enchantment");
	}

	// Enchantment
	public interface class_1887 {}

	// Enchantments
	public interface class_1893 {
		class_5321<class_1887> field_9109 = new class_5321<>("vanishing_curse"), field_9113 = new class_5321<>("binding_curse"),
				field_9111 = new class_5321<>("protection"), field_9098 = new class_5321<>("quick_charge"),
				field_9103 = new class_5321<>("power"), field_9108 = new class_5321<>("multishot"),
				field_9118 = new class_5321<>("sharpness");
	}

	// ItemStack
	public record class_1799(String item, Map<String, Integer> enchantments) {
		public class_1799(String item) {
			this(item, new LinkedHashMap<>());
		}

		public void method_7978(class_6880.class_6883<class_1887> enchantment, int level) {
			enchantments.put(enchantment.key().id(), level);
		}
	}

	// Items
	public interface class_1802 {
		String field_8399 = "crossbow", field_8825 = "golden_axe", field_8805 = "diamond_helmet";
	}

	// EquipmentSlot
	public interface class_1304 {
		String field_6173 = "mainhand", field_6169 = "head";
	}

	// DamageSource
	public record class_1282(class_5321<?> type) {
		public boolean method_49708(class_5321<?> key) {
			return type.equals(key);
		}
	}

	// DamageTypes
	public interface class_8111 {
		class_5321<?> field_42335 = new class_5321<>("in_fire"), field_42337 = new class_5321<>("on_fire"),
				field_42338 = new class_5321<>("lava"), field_42339 = new class_5321<>("hot_floor");
	}
}
