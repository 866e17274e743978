// Stand-in for Forge 47's ModContainer (stubs/): one loaded mod: its id, its own event bus, its instance and its configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class ModContainer {
    final String modId;
    final String modClass;
    final IEventBus eventBus = new EventBus();
    final List<ModConfig> configs = new ArrayList<>();
    Object mod;

    ModContainer(String modId, String modClass) {
        this.modId = modId;
        this.modClass = modClass;
    }

    public String getModId() { return modId; }

    public IEventBus getEventBus() { return eventBus; }

    public Object getMod() { return mod; }
}
