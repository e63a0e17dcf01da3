/* Stand-in for the HF RFID reader and its maker's library, written from HFJAVA.java alone.
 * data is {reader address, values...}; a missing value is 0. An int[] answer starts with the status,
 * alone unless 0; an int answer is the status. 1: no port is open, or the port to close is not the
 * open one. Inventory finds the tag whose UID is hex in HFJAVA_TAG. Blocks are numbered modulo 256. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static int on, port, d[8], r[1 + 256 * 4], info[2], io[2], sys[2], frame[4], mem[512 * 4];

static void in(JNIEnv *e, jintArray a) {
    jsize n = (*e)->GetArrayLength(e, a);
    memset(d, 0, sizeof d);
    (*e)->GetIntArrayRegion(e, a, 0, n < 8 ? n : 8, d);
}
static jintArray out(JNIEnv *e, int n) {
    if ((r[0] = !on)) n = 1;
    jintArray a = (*e)->NewIntArray(e, n);
    (*e)->SetIntArrayRegion(e, a, 0, n, r);
    return a;
}
static jint keep(int *p, int *v, int n) { if (on) memcpy(p, v, n * sizeof *p); return !on; }
static jintArray give(JNIEnv *e, int *p, int n) { memcpy(r + 1, p, n * sizeof *p); return out(e, n + 1); }
static jintArray tag(JNIEnv *e) {
    char *s = getenv("HFJAVA_TAG");
    unsigned long long u = s ? strtoull(s, 0, 16) : 0;
    r[1] = s != 0;
    for (int i = 0; i < 8; i++) r[2 + i] = u >> (56 - 8 * i) & 255;
    return out(e, s ? 10 : 2);
}
static jintArray opened(JNIEnv *e, int p) {
    on = 1;
    port = r[1] = p;
    r[2] = info[0];
    return out(e, 3);
}
static jint shut(int p) { if (!on || p != port) return 1; return on = 0; }

#define J(t, name) JNIEXPORT t JNICALL Java_DL810_HFJAVA_##name
#define P JNIEnv *e, jobject o
#define F(t, name) J(t, name)(P, jintArray a)
#define KEEP(name, p, n) F(jint, name) { in(e, a); return keep(p, d + 1, n); }
#define GIVE(name, p, n) F(jintArray, name) { return give(e, p, n); }
#define ANSWER(name) F(jint, name) { return !on; }
#define WRITE(name) F(jint, name) { in(e, a); return keep(mem + (d[1] & 255) * 4, d + 2, 4); }
#define PAIR(set, get, v) static int v[4]; KEEP(set, v, 4) GIVE(get, v, 4)
#define READ(name, count) F(jintArray, name) { in(e, a); return give(e, mem + (d[1] & 255) * 4, (count) * 4); }

J(jintArray, OpenComPort)(P, jint p, jint baud, jint adr) { info[0] = adr; return opened(e, p); }
J(jintArray, AutoOpenComPort)(P, jint p, jint baud) { return opened(e, p); }
J(jintArray, OpenNetPort)(P, jint p, jint baud, jstring ip) { return opened(e, p); }
J(jint, CloseComPort)(P) { return on = 0; }
J(jint, CloseSpecComPort)(P, jint p) { return shut(p); }
J(jint, CloseNetPort)(P, jint p) { return shut(p); }

GIVE(GetReaderInformation, info, 2)
KEEP(WriteComAdr, info, 1)
KEEP(WriteInventoryScanTime, info + 1, 1)
PAIR(SetPwr, GetPwr, pwr)
KEEP(SetPwrByValue, pwr, 4)
PAIR(SetActiveANT, GetANTStatus, ant)
PAIR(SetUserDefinedBlockLength, GetUserDefinedBlocklength, blen)
PAIR(SetParseMode, GetParseMode, parse)
PAIR(SetReceiveChannel, GetReceiveChannelStatus, chan)
PAIR(SetAccessTime, GetAccessTime, atime)
PAIR(SetScanMode, GetScanModeStatus, scan)
PAIR(SetAFIScanParameters, GetAFIScanParameters, afi)
KEEP(SetGeneralOutput, io, 1)
KEEP(SetRelay, io + 1, 1)
GIVE(GetGeneralInput, io, 2)
F(jintArray, Inventory) { return tag(e); }
F(jintArray, ReadScanModeData) { return tag(e); }
WRITE(WriteSingleBlock)
WRITE(CustomizedWriteSingleBlock)
READ(ReadSingleBlock, 1)
READ(CustomizedReadSingleBlock, 1)
READ(ReadMultipleBlock, d[2] & 255)
READ(CustomizedReadMultipleBlock, d[2] & 255)
KEEP(WriteAFI, sys, 1)
KEEP(WriteDSFID, sys + 1, 1)
GIVE(GetSystemInformation, sys, 2)
F(jintArray, TransparentWrite) { in(e, a); keep(frame, d + 1, 4); return out(e, 1); }
GIVE(TransparentRead, frame, 4)
GIVE(TransparentCustomizedCmd, frame, 4)
ANSWER(LockBlock)
ANSWER(LockAFI)
ANSWER(LockDSFID)
ANSWER(Select)
ANSWER(ResetToReady)
ANSWER(StayQuiet)
ANSWER(OpenRf)
ANSWER(CloseRf)
ANSWER(SyncScan)
