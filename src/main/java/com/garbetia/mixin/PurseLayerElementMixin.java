/*
 * Patches the purse layer's accept() so that its resource identifiers, its popup handling and its
 * refresh listener behave differently. The popup StackLayout captured during accept() is held
 * weakly together with the last balance shown. Both the capture hook and the after-render handler
 * call the same label updater. That updater rewrites the gold, silver and bronze counts only when
 * the clamped balance differs from the cached one.
 */
package com.garbetia.mixin;

import com.glisco.numismaticoverhaul.ModComponents;
import com.glisco.numismaticoverhaul.client.gui.PurseLayerElement;
import com.glisco.numismaticoverhaul.currency.CurrencyResolver;

import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.StackLayout;

import java.lang.ref.WeakReference;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = PurseLayerElement.class, remap = false)
public abstract class PurseLayerElementMixin {
    /**
     * Held weakly so this mixin does not keep a discarded popup alive; get() then yields null and
     * the render handler returns early.
     */
    @Unique
    private WeakReference<StackLayout> inpu$currentPopup = new WeakReference<>(null);

    /**
     * The balance is clamped to zero or more, so this sentinel never matches it and the next
     * update always writes the labels.
     */
    @Unique
    private long inpu$lastBalance = Long.MIN_VALUE;

    /**
     * Maps the identifiers built via NumismaticOverhaul.id() onto our own namespace.
     */
    @Redirect(
            method = "accept(Lio/wispforest/owo/ui/layers/Layer$Instance;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/glisco/numismaticoverhaul/NumismaticOverhaul;id(Ljava/lang/String;)Lnet/minecraft/class_2960;"
            ),
            remap = false
    )
    private class_2960 inpu$useImprovedPurseModel(String path) {
        // Each id(path) call in accept() keeps its path but resolves under this fixed namespace
        // instead.
        return new class_2960("improved_numismatic_purse_ui", path);
    }

    /**
     * Captures the first StackLayout local stored in accept() and eagerly
     * fills the three available-currency labels.
     */
    @ModifyVariable(
            method = "accept(Lio/wispforest/owo/ui/layers/Layer$Instance;)V",
            at = @At("STORE"),
            ordinal = 0,
            remap = false
    )
    private StackLayout inpu$capturePopup(StackLayout popup) {
        inpu$currentPopup = new WeakReference<>(popup);
        // Resetting the cache is required: a fresh popup has unfilled labels even when the balance
        // is unchanged, and the updater would otherwise skip it.
        inpu$lastBalance = Long.MIN_VALUE;
        inpu$updateAvailableLabels(popup);
        return popup;
    }

    /**
     * Replaces the listener registered inside the layer's accept() with an
     * after-render handler that only updates the three available-count
     * LabelComponents, and only when the player's balance has actually changed.
     */
    @ModifyArg(
            method = "accept(Lio/wispforest/owo/ui/layers/Layer$Instance;)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/fabricmc/fabric/api/event/Event;register(Ljava/lang/Object;)V"
            ),
            index = 0,
            remap = false
    )
    private Object inpu$replaceNativeTooltipRefresh(Object originalListener) {
        // The original listener is discarded, so the native refresh is never registered and this
        // handler runs after each screen render instead.
        return (ScreenEvents.AfterRender) (screen, drawContext, mouseX, mouseY, tickDelta) -> {
            final StackLayout popup = inpu$currentPopup.get();
            // Skips popups that have been detached from the layout tree.
            if (popup == null || !popup.hasParent()) return;

            inpu$updateAvailableLabels(popup);
        };
    }

    @Unique
    private void inpu$updateAvailableLabels(StackLayout popup) {
        final class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        // Negative balances display as zero.
        final long balance = Math.max(0L, ModComponents.CURRENCY.get(client.field_1724).getValue());
        if (balance == inpu$lastBalance) return;

        // The split array is indexed bronze at 0, silver at 1 and gold at 2.
        final long[] split = CurrencyResolver.splitValues(balance);
        inpu$setLabel(popup, "available-gold-count", split[2]);
        inpu$setLabel(popup, "available-silver-count", split[1]);
        inpu$setLabel(popup, "available-bronze-count", split[0]);
        inpu$lastBalance = balance;
    }

    @Unique
    private static void inpu$setLabel(StackLayout popup, String id, long value) {
        // A popup lacking this label id leaves that count unchanged rather than failing.
        final LabelComponent label = popup.childById(LabelComponent.class, id);
        if (label != null) {
            label.text(class_2561.method_43470(Long.toString(value)));
        }
    }
}
