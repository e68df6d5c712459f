/*
 * Wraps a stream in a Scanner that splits tokens on the given regex delimiter.
 */
package app.filter3;

import java.io.InputStream;
import java.util.Scanner;

public final class ScannerFactory {
    public static Scanner openScanner(InputStream inputStream, String delimeter) {
        Scanner scanner = new Scanner(inputStream);
        return scanner.useDelimiter(delimeter);
    }
}
