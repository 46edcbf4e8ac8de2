package io.wispforest.owo.ui.component;

import net.minecraft.class_2561;

/** Stand-in for owo-ui's label: its id and its text. */
public class LabelComponent {
    public final String id;
    public class_2561 text;

    public LabelComponent(String id) {
        this.id = id;
    }

    /**
     * Returns nothing here; owo-ui's text() returns the label.
     */
    public void text(class_2561 text) {
        this.text = text;
    }
}
