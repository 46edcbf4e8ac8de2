package com.glisco.numismaticoverhaul.currency;

/** Stand-in for Numismatic Overhaul's currency maths: 100 bronze make a silver, 100 silver a gold. */
public class CurrencyResolver {
    /** Returns bronze, silver and gold; gold takes all that is left. */
    public static long[] splitValues(long value) {
        return new long[]{value % 100, value / 100 % 100, value / 10000};
    }
}
