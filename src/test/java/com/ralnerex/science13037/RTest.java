/*
 * Uses reflection over every nested class of R to check that each int id has 0x7f as its top byte,
 * that one nested class shares a single type byte, and that no type byte or id repeats.
 */
package com.ralnerex.science13037;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsCarryPackageAndOneTypeByteAKind() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> kindOfType = new HashMap<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field f : kind.getDeclaredFields()) {
                // The null receiver works only for static fields.
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                if (type == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f030002 gives 0x03.
                    type = (id >> 16) & 0xff;
                    assertNull(kind.getSimpleName(), kindOfType.put(type, kind.getSimpleName()));
                }
                assertEquals(f.getName(), (int) type, (id >> 16) & 0xff);
                assertTrue(f.getName(), ids.add(id));
            }
        }
        // This holds only if every nested class had a field, because an empty one adds no type.
        assertEquals(R.class.getDeclaredClasses().length, kindOfType.size());
    }
}
