// Stand-in for Fabric API's ServerEntityEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1309;
import net.minecraft.class_1937;

public final class ServerEntityEvents {
	public static final Event<Load> ENTITY_LOAD = new Event<>();

	public interface Load {
		/**
		 * Fabric API's onLoad takes any Entity and a ServerWorld.
		 */
		void onLoad(class_1309 entity, class_1937 world);
	}
}
