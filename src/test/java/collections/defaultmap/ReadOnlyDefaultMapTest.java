package collections.defaultmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A read-only view over a map: defaults for absent keys, never stored; a stored null stays null. */
public class ReadOnlyDefaultMapTest {

    @Test
    public void defaultsForAbsentKeysOnly() {
        Map<String, String> backing = new HashMap<>();
        backing.put("n", null);
        ReadOnlyDefaultMap<String, String> map = new ReadOnlyDefaultMap<>(backing, k -> "-" + k);
        backing.put("a", "A");
        assertEquals("A", map.getWithDefault("a"));
        assertEquals("-b", map.getWithDefault("b"));
        assertNull(map.get("b"));
        assertFalse(map.containsKey("b"));
        assertNull(map.getWithDefault("n"));
    }
}
