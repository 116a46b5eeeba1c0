/*
 * Checks what loading and hurting do once Example.start has run the mod's initializer. On load,
 * piglins get raised stats and a strength effect lasting Integer.MAX_VALUE ticks, and they get
 * enchanted gear only in a server world. Piglins also refuse fire and lava damage. The listeners
 * sit in the stubs' static events, so all tests share them.
 */
import static org.junit.Assert.*;

import java.util.*;

import net.minecraft.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class PiglinEnhancedTest {
	@BeforeClass
	public static void start() throws Exception {
		// Runs the initializer once, before any test, so its listeners are in place.
		Example.start();
	}

	@Test
	public void piglinGetsStatsButNoGearInAPlainWorld() {
		var piglin = new class_4836();
		// Lowered to 5 first, so the later 40 shows that loading sets health to the new maximum.
		piglin.health = 5;
		var mob = new class_1309();
		new class_1937().load(piglin);
		new class_1937().load(mob);
		// The stub piglin starts with max health 16 and knockback resistance 0, so 40 and 0.5 come
		// from loading.
		assertEquals(40, piglin.method_5996(class_5134.field_23716).method_6201(), 0);
		assertEquals(40, piglin.health, 0);
		assertEquals(0.5, piglin.method_5996(class_5134.field_23718).method_6201(), 0);
		assertEquals(List.of(new class_1293(class_1294.field_5910, Integer.MAX_VALUE, 0, false, true)), List.copyOf(piglin.effects.values()));
		assertEquals(Map.of(), piglin.equipment);
		assertEquals(Map.of(), mob.effects);
	}

	@Test
	public void piglinIsArmedWithEnchantedGear() {
		var world = new class_3218();
		for (String id : "vanishing_curse binding_curse protection quick_charge power multishot sharpness".split(" ")) {
			world.method_30530(class_7924.field_41265).register(new class_5321<>(id));
		}
		Set<class_1799> weapons = new HashSet<>();
		// The set must end up holding both the crossbow and the axe, so thirty piglins are loaded
		// to see each choice.
		for (int i = 0; i < 30; i++) {
			var piglin = new class_4836();
			world.load(piglin);
			weapons.add(piglin.equipment.get(class_1304.field_6173));
			assertEquals(Map.of("protection", 4, "vanishing_curse", 1, "binding_curse", 1), piglin.equipment.get(class_1304.field_6169).enchantments());
		}
		assertEquals(Set.of(new class_1799(class_1802.field_8399, Map.of("quick_charge", 3, "power", 3, "multishot", 1, "vanishing_curse", 1)),
				new class_1799(class_1802.field_8825, Map.of("sharpness", 2, "vanishing_curse", 1))), weapons);
		// A fresh server world with no enchantments registered still gives gear, but with no
		// enchantments on it.
		var piglin = new class_4836();
		new class_3218().load(piglin);
		assertEquals(Map.of(), piglin.equipment.get(class_1304.field_6173).enchantments());
		assertEquals(new class_1799(class_1802.field_8805), piglin.equipment.get(class_1304.field_6169));
	}

	@Test
	public void piglinTakesNoFireOrLavaDamage() {
		var piglin = new class_4836();
		var mob = new class_1309();
		for (class_5321<?> type : List.of(class_8111.field_42335, class_8111.field_42337, class_8111.field_42338, class_8111.field_42339)) {
			assertFalse(piglin.damage(new class_1282(type), 1));
			assertTrue(mob.damage(new class_1282(type), 1));
		}
		assertTrue(piglin.damage(new class_1282(new class_5321<>("fall")), 1));
		// Fall damage gets through, so 16 minus 1 gives 15, while the plain mob takes all four
		// fire hits, so 20 minus 4 gives 16.
		assertEquals(15, piglin.health, 0);
		assertEquals(16, mob.health, 0);
	}
}
