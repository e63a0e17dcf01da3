/*
 * Exercises HFJAVA with JUnit: each test gets a new reader, opens a port where needed, and checks
 * the returned int arrays, whose first element is 0 in the passing cases.
 */
package DL810;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.After;
import org.junit.Test;

public class HFJAVATest {
    private final HFJAVA reader = new HFJAVA();

    /**
     * Runs after each test so that an opened com port is released before the next test.
     */
    @After
    public void close() {
        reader.CloseComPort();
    }

    @Test
    public void mainFindsNoTag() {
        // Captures main's printing for comparison; the finally block restores System.out even if
        // main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            HFJAVA.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("[0, 0]", printed.toString().trim());
    }

    @Test
    public void netPortOpensAndCloses() {
        assertArrayEquals(new int[]{0, 6000, 0}, reader.OpenNetPort(6000, 57600, "localhost"));
        // Port 6001 was never opened, so closing it returns 1.
        assertEquals(1, reader.CloseNetPort(6001));
        assertEquals(0, reader.CloseNetPort(6000));
        assertArrayEquals(new int[]{1}, reader.GetPwr(new int[]{0}));
    }

    @Test
    public void powerIsSetAndReadBack() {
        reader.OpenComPort(1, 57600, 0);
        assertEquals(0, reader.SetPwr(new int[]{0, 10, 20, 30, 40}));
        assertArrayEquals(new int[]{0, 10, 20, 30, 40}, reader.GetPwr(new int[]{0}));
    }

    @Test
    public void blocksAreWrittenAndReadBack() {
        reader.OpenComPort(1, 57600, 0);
        reader.WriteSingleBlock(new int[]{0, 7, 1, 2, 3, 4});
        reader.WriteSingleBlock(new int[]{0, 8, 5, 6, 7, 8});
        // Start 7 and count 2 return 0, then the values of blocks 7 and 8 in order.
        assertArrayEquals(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8}, reader.ReadMultipleBlock(new int[]{0, 7, 2}));
    }
}
