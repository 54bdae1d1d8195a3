/*
 * Checks TaggedHolder.parseJson on holders built from a target class and 0. It must bind to that
 * class and accept a JSON null. Extra tokens after the value, a value of the wrong type and
 * malformed text must each raise SyntaxException.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import json.SyntaxException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseJsonTest {
    @Test
    public void returnsTheExpectedType() throws Exception {
        // Built with Map.class the holder gives a Map, and the nested array comes back as a List
        // of Integer 1 and String "b".
        Map map = (Map) new TaggedHolder(Map.class, 0).parseJson("{\"a\": [1, \"b\"]}");
        assertEquals(Arrays.asList(1, "b"), map.get("a"));
        // A JSON null literal gives null, not an error.
        assertNull(new TaggedHolder(Object.class, 0).parseJson("null"));
    }

    @Test
    public void rejectsTrailingTokensWrongTypesAndBrokenJson() {
        SyntaxException trailing = assertThrows(SyntaxException.class,
            () -> new TaggedHolder(Object.class, 0).parseJson("[1] 2"));
        assertTrue(trailing.getMessage().startsWith("Expected end of input"));
        SyntaxException type = assertThrows(SyntaxException.class,
            () -> new TaggedHolder(Map.class, 0).parseJson("\"text\""));
        assertTrue(type.getMessage().contains("did not contain the correct type"));
        // Broken syntax must also surface as SyntaxException, whatever Jackson throws underneath.
        assertThrows(SyntaxException.class, () -> new TaggedHolder(Map.class, 0).parseJson("{\"a\":}"));
    }
}
