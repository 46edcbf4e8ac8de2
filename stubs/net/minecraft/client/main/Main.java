package net.minecraft.client.main;

import com.garbetia.mixin.PurseLayerElementMixin;
import com.glisco.numismaticoverhaul.ModComponents;
import com.glisco.numismaticoverhaul.currency.CurrencyComponent;

import io.wispforest.owo.ui.component.LabelComponent;
import io.wispforest.owo.ui.container.StackLayout;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Stand-in for the game, Fabric Loader and Numismatic Overhaul: opens the purse as accept() does
 * with the mixin woven in, then renders a frame per balance and prints the popup's labels.
 */
public class Main {
    /**
     * Minecraft's own client main parses launch options and starts the game; this main instead
     * reads each argument as a bronze balance, opens the purse at the first and prints the labels
     * after one frame per argument.
     */
    public static void main(String[] balances) throws Exception {
        final CurrencyComponent purse = new CurrencyComponent();
        purse.setValue(Long.parseLong(balances[0]));
        final class_310 client = class_310.method_1551();
        client.field_1724 = new Object();
        ModComponents.CURRENCY.put(client.field_1724, purse);

        final PurseLayerElementMixin element = new PurseLayerElementMixin() {};
        final class_2960 id = (class_2960) call(Redirect.class, element, "purse");
        final Matcher label = Pattern.compile("<label id=\"([^\"]+)\"").matcher(new String(Main.class
                .getResourceAsStream("/assets/" + id.namespace() + "/owo_ui/" + id.path() + ".xml").readAllBytes()));
        final StackLayout popup = new StackLayout();
        while (label.find()) popup.labels.add(new LabelComponent(label.group(1)));
        popup.parent = new Object();
        call(ModifyVariable.class, element, popup);
        final ScreenEvents.AfterRender listener = (ScreenEvents.AfterRender) call(ModifyArg.class, element,
                (ScreenEvents.AfterRender) (screen, drawContext, x, y, delta) -> System.out.println("tooltip"));

        for (String balance : balances) {
            purse.setValue(Long.parseLong(balance));
            listener.afterRender(null, null, 0, 0, 0f);
            System.out.println(popup.labels.stream().map(l -> l.id + "=" + l.text).collect(Collectors.joining(" ")));
        }
    }

    /** Calls the mixin's handler that carries this injector annotation. */
    private static Object call(Class<? extends Annotation> injector, Object element, Object arg) throws Exception {
        final Method handler = Arrays.stream(PurseLayerElementMixin.class.getDeclaredMethods())
                .filter(method -> method.isAnnotationPresent(injector)).findFirst().orElseThrow();
        handler.setAccessible(true);
        return handler.invoke(element, arg);
    }
}
