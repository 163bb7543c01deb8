package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** roundHalfDown: cut to three decimals, then shown with grouping and two decimals. */
public class MathUtilsTest {

    @Test
    public void truncatesThenFormats() {
        assertEquals("1,234.57", MathUtils.roundHalfDown(1234.5678));
        // 0.1259 is cut to 0.125 first, so it does not round up to 0.13.
        assertEquals("0.12", MathUtils.roundHalfDown(0.1259));
    }
}
