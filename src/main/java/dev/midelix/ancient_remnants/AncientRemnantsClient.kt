package dev.midelix.ancient_remnants

object AncientRemnantsClient {

    /**
     * Empty on purpose; the codex and scraps are plain items drawn from their item models, so this
     * mod's own content needs no client set-up.
     */
    fun onInitializeClient() {}

}
