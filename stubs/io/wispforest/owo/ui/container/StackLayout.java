package io.wispforest.owo.ui.container;

import io.wispforest.owo.ui.component.LabelComponent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for owo-ui's stack layout: its labels and its parent. */
public class StackLayout {
    public final List<LabelComponent> labels = new ArrayList<>();
    public Object parent;

    public boolean hasParent() {
        return parent != null;
    }

    /** Returns the label with this id, or null when none has it. */
    public <T> T childById(Class<T> type, String id) {
        // Searches only this flat list; owo-ui also searches nested children.
        return labels.stream().filter(label -> label.id.equals(id)).findFirst().map(type::cast).orElse(null);
    }
}
