package com.glisco.numismaticoverhaul;

import com.glisco.numismaticoverhaul.currency.CurrencyComponent;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for Numismatic Overhaul's components: each player's purse. */
public class ModComponents {
    /**
     * A plain map here; Numismatic Overhaul uses a component key.
     */
    public static final Map<Object, CurrencyComponent> CURRENCY = new WeakHashMap<>();
}
