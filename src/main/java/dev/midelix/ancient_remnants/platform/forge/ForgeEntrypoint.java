/*
 * Forge constructs this class to load the mod; the constructor runs common setup for the mod and
 * breeze code, each followed by its creative tab setup.
 */
package dev.midelix.ancient_remnants.platform.forge;

import dev.midelix.ancient_remnants.AncientRemnants;
import dev.midelix.breeze_backport.BreezeBackport;
import dev.midelix.breeze_backport.platform.forge.ForgeBreezeCreativeTabs;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

@Mod("ancient_remnants")
public class ForgeEntrypoint {
    public ForgeEntrypoint() {
        AncientRemnants.INSTANCE.onInitialize();
        ForgeCreativeTabs.INSTANCE.onInitialize();

        BreezeBackport.INSTANCE.onInitialize();
        ForgeBreezeCreativeTabs.INSTANCE.onInitialize();

        // The double supplier defers loading client-only classes, so init runs only on the
        // physical client.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ForgeClientEntrypoint::init);
    }
}
