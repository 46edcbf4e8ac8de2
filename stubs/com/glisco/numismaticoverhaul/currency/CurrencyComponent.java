package com.glisco.numismaticoverhaul.currency;

/** Stand-in for Numismatic Overhaul's purse: the balance in bronze. */
public class CurrencyComponent {
    private long value;

    public long getValue() {
        return value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
