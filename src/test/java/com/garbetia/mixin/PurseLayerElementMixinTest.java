/*
 * Runs the client entry point with four bronze balances while capturing standard output, then
 * checks the gold, silver and bronze label line printed per frame.
 */
package com.garbetia.mixin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.Main;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PurseLayerElementMixinTest {
    /** Opens the purse, then frames with the same, a changed, a large and a negative balance. */
    @Test
    public void labelsShowTheBalanceSplitAndFollowItsChanges() throws Exception {
        final PrintStream out = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            Main.main(new String[]{"123456", "7", "1234567", "-5"});
        } finally {
            // Restoring in finally keeps a failed run from leaving System.out redirected.
            System.setOut(out);
        }
        // The trailing empty string matches the last println's separator; 1234567 splits as 123
        // gold, 45 silver, 67 bronze.
        assertEquals(String.join(System.lineSeparator(),
                "available-gold-count=12 available-silver-count=34 available-bronze-count=56",
                "available-gold-count=0 available-silver-count=0 available-bronze-count=7",
                "available-gold-count=123 available-silver-count=45 available-bronze-count=67",
                "available-gold-count=0 available-silver-count=0 available-bronze-count=0", ""), printed.toString());
    }
}
