/*
 * Declares a Java wrapper whose methods, apart from the constructor and main, are all native and
 * bound to the library loaded when the class is initialized. Each call passes and returns plain
 * ints or int arrays, so the layout of every array is defined by the native side. The main method
 * opens a port automatically, passes the third element of the returned array to Inventory, prints
 * the result and closes the port.
 */
package DL810;

public class HFJAVA {

    static {
        // Runs once, when the class is first initialized; if the library cannot be found on
        // java.library.path, UnsatisfiedLinkError is thrown here, before any native method can be
        // reached.
        System.loadLibrary("HFJAVA");
    }

    /**
     * Sets no Java fields; the instance only serves as the receiver for the native calls.
     */
    public HFJAVA() {
    }
	
    public native int[] OpenComPort(int port,int baud,int adr);
	public native int[] AutoOpenComPort(int port, int baud);
    public native int CloseComPort();

    public native int[] OpenNetPort(int port,int baud,String ip);
    public native int CloseNetPort(int port);

    public native int CloseSpecComPort(int port);

    
    public native int[] GetReaderInformation(int []data);

    public native int[] Inventory(int[] data);

    public native int[] ReadSingleBlock(int []data);

    public native int WriteSingleBlock(int []data);

    public native int[] ReadMultipleBlock(int []data);

    public native int Select(int []data);

    public native int OpenRf(int []data);

    public native int CloseRf(int [] data);

    public native int WriteComAdr(int []data);

    public native int WriteInventoryScanTime(int []data);

    public native int SetGeneralOutput(int []data);

    public native int []GetGeneralInput(int []data);

    public native int SetRelay(int []data);

    public native int SetActiveANT(int []data);

    public native int []GetANTStatus(int []data);

    public native int []TransparentRead(int []data);

    public native int []TransparentWrite(int []data);

    public native int []TransparentCustomizedCmd(int []data);

    public native int SetUserDefinedBlockLength(int []data);

    public native int []GetUserDefinedBlocklength(int []data);

    public native int SetScanMode(int []data);

    public native int []GetScanModeStatus(int []data);

    public native int SetParseMode(int []data);

    public native int []GetParseMode(int []data);

    public native int SetReceiveChannel(int []data);

    public native int []GetReceiveChannelStatus(int []data);

    public native int LockBlock(int []data);

    public native int ResetToReady(int []data);

    public native int WriteAFI(int []data);

    public native int LockAFI(int []data);

    public native int LockDSFID(int []data);

    public native int WriteDSFID(int []data);

    public native int []GetSystemInformation(int[] data);

    public native int StayQuiet(int []data);

    public native int []GetAccessTime(int []data);

    public native int SetAccessTime(int []data);

    public native int []CustomizedReadSingleBlock(int []data);

    public native int CustomizedWriteSingleBlock(int []data);

    public native int []CustomizedReadMultipleBlock(int []data);

    public native int []ReadScanModeData(int []data);

    public native int SetPwr(int []data);

    public native int SetPwrByValue(int []data);

    public native int []GetPwr(int []data);

    public native int SyncScan(int []data);

    public native int []GetAFIScanParameters(int []data);

    public native int SetAFIScanParameters(int []data);


    public static void main(String[] args) {
        HFJAVA reader = new HFJAVA();
        // Port 0 and baud 57600 are passed as given; the returned array must hold at least three
        // elements, since index 2 is read next.
        int[] port = reader.AutoOpenComPort(0, 57600);
        // Arrays.toString prints the returned array, or "null" if the native call returns null.
        System.out.println(java.util.Arrays.toString(reader.Inventory(new int[]{port[2]})));
        // Closes the port opened above; its int result is not checked.
        reader.CloseComPort();
    }

}
