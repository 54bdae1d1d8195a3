/*
 * Opens a Jackson JsonParser over a Reader and builds SyntaxExceptions for it. A failure to create
 * the parser is rethrown as UncheckedIOException, so the constructor declares no checked
 * exception.
 */
package json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Hands the tokens of Jackson's streaming parser on.
 */
public class Lexer {
    public final JsonParser parser;

    public Lexer(Reader reader) {
        try {
            parser = new ObjectMapper().createParser(reader);
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public SyntaxException error(Throwable cause, String message, boolean withPosition) {
        if (withPosition) {
            // The location is appended after " at " only when withPosition is true; Cell always
            // passes false, so its errors carry the bare message.
            message += " at " + parser.currentLocation().offsetDescription();
        }
        return new SyntaxException(message, cause);
    }
}
