package net.fabricmc.fabric.api.client.screen.v1;

/** Stand-in for Fabric API's screen events: the after-render listener. */
public final class ScreenEvents {
    public interface AfterRender {
        /**
         * Takes Object where Fabric API takes Screen and DrawContext.
         */
        void afterRender(Object screen, Object drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
