package collections.defaultmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** An absent key gives the default without storing it; a stored null stays null; writes reach the map. */
public class MutableDefaultMapTest {

    @Test
    public void defaultsForAbsentKeysOnly() {
        Map<String, Integer> backing = new HashMap<>();
        MutableDefaultMap<String, Integer> map = new MutableDefaultMap<>(backing, String::length);
        map.put("a", 7);
        map.put("n", null);
        assertEquals(Integer.valueOf(7), backing.get("a"));
        assertEquals(Integer.valueOf(7), map.getWithDefault("a"));
        assertEquals(Integer.valueOf(4), map.getWithDefault("four"));
        assertNull(map.get("four"));
        assertFalse(backing.containsKey("four"));
        assertNull(map.getWithDefault("n"));
    }
}
