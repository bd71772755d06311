/*
 * Prints the caller's message prefix, then the exception's message, to the given stream, appending
 * into the caller's builder.
 */
package app.http;

import java.io.IOException;
import java.io.PrintStream;

public abstract class ErrorPrinter {
    public static void printError(IOException e, StringBuilder builder, PrintStream stream) {
        stream.println(builder.append(e.getMessage()).toString());
    }
}
