/*
 * Reads JSON through the Lexer held in source: nextToken advances its Jackson parser by one token
 * and remembers it in token, while readValue binds the next whole value as a plain Object. Both
 * turn any IOException into a SyntaxException that keeps the message but not the parser position.
 * source must hold a Lexer before either method is called.
 */
package core;

import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import json.Lexer;
import json.SyntaxException;

public class Cell {
    public Object value;
    public Object source;
    public Object token;

    // Returns the id of the next token of the Lexer in source, 0 at the end of input.
    public int nextToken(boolean first, boolean second) throws SyntaxException {
        Lexer lexer = (Lexer) source;
        try {
            JsonToken next = lexer.parser.nextToken();
            token = next;
            return next == null ? 0 : next.id();
        }
        catch (IOException e) {
            throw lexer.error(e, e.getMessage(), false);
        }
    }

    public Object readValue() throws SyntaxException {
        Lexer lexer = (Lexer) source;
        try {
            // Asking for Object.class lets Jackson pick maps, lists, strings, numbers, booleans or
            // null from the JSON's own shape.
            return lexer.parser.readValueAs(Object.class);
        }
        catch (IOException e) {
            throw lexer.error(e, e.getMessage(), false);
        }
    }
}
