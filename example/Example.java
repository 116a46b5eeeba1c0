// The start: plays the server's part, and nothing more.
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Example {
	// As Fabric Loader does with the main entrypoint
	public static void start() throws Exception {
		String json = new String(Example.class.getResourceAsStream("/fabric.mod.json").readAllBytes(), "UTF-8");
		String main = json.replaceAll("(?s).*\"main\": \\[\"([^\"]+)\".*", "$1");
		((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
	}

	// The arguments: the enchantments the world registers
	public static void main(String[] args) throws Exception {
		start();
		var world = new class_3218();
		for (String id : args) {
			world.method_30530(class_7924.field_41265).register(new class_5321<>(id));
		}
		for (class_1309 mob : List.of(new class_4836(), new class_4836(), new class_1309())) {
			world.load(mob);
			System.out.println(mob.getClass().getSimpleName() + ": " + mob.effects.values() + " " + mob.equipment);
			for (class_5321<?> type : List.of(class_8111.field_42338, new class_5321<>("fall"))) {
				System.out.println("  " + type.id() + " hit landed: " + mob.damage(new class_1282(type), 4) + ", health " + mob.health);
			}
		}
	}
}
