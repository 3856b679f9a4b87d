/*
 * Converts between bytes and standard Base64 text that uses the '+' and '/' alphabet. The two
 * static blocks run in order at class load: alphabet is set first, then encodeTable copies it into
 * bytes. encode then indexes encodeTable by 6-bit value, while decode looks each character up in
 * the alphabet string. decode accepts text of any length; encode works on a fixed block of 64
 * bytes.
 */
package com.selmenix.core.data;

public final class Base64 {

    static String alphabet;
    static {
        Base64.alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    }


    /**
     * Must be filled after alphabet is set. Static initializers run top to bottom, so swapping the
     * two blocks would make charAt fail with a NullPointerException.
     */
    static byte encodeTable[];
    static {
        Base64.encodeTable=new byte[64];
        for (int i=0; i<64; i++) {
            Base64.encodeTable[i]=(byte)Base64.alphabet.charAt(i);
        }
    }

    public static byte[] decode(String s) {
        int padcount=(s.endsWith("=") ? 1 : 0) + (s.endsWith("==") ? 1 : 0);
        // Output size is three bytes per four characters, minus one per trailing '='; "QUJD" gives
        // 3 bytes, "QUI=" gives 2.
        byte buf[]=new byte[((s.length()+3)/4*3)-padcount];
        // bufptr counts finished bytes. A byte begun in case 1 or 2 is counted only when the next
        // character completes it, so a trailing partial byte is trimmed off at the end.
        int bufptr=0;
        try {
            for (int i=0; i<s.length(); i++) {
                int index=Base64.alphabet.indexOf(s.charAt(i));
                if (index==-1) {
                    // Decoding stops at the first character outside the alphabet, such as '=' or a
                    // newline.
                    break;
                }
                // Each character adds six bits; the position within its group of four decides how
                // they split across bytes.
                switch (i%4) {
                    case 0:
                        // For example, indices 19 then 22: case 0 stores 19<<2 = 76, and case 1
                        // adds 22>>4 = 1, giving the byte 77. Case 1 then starts the next byte
                        // with the low four bits of 22 in its top half.
                        buf[bufptr]=(byte)(index<<2);
                        break;
                    case 1:
                        buf[bufptr]|=(byte)((index>>4)&0x3);
                        bufptr++;
                        buf[bufptr]=(byte)(index<<4);
                        break;
                    case 2:
                        buf[bufptr]|=(byte)((index>>2)&0xF);
                        bufptr++;
                        buf[bufptr]=(byte)(index<<6);
                        break;
                    case 3:
                        buf[bufptr]|=(byte)(index&0x3F);
                        bufptr++;
                        break;
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) { }
        // Input that stopped early, for example at a stray character, leaves fewer finished bytes
        // than were allocated, so only the first bufptr bytes are returned.
        if (bufptr<buf.length) {
            byte out[]=new byte[bufptr];
            System.arraycopy(buf, 0, out, 0, bufptr);
            return out;
        }
        return buf;
    }



    public static String encode(byte buf[]) {
        byte old=0;
        int oldbit=0;
        // 64 input bytes give 22 groups of four characters, 88 bytes in all, so there is no room
        // for padding or newlines.
        byte newbuf[]=new byte[88];
        int newbufptr=0;
        int linelength=0;
        // Encodes exactly the first 64 bytes of buf into a fixed 88-byte output buffer
        for (int i=0; i<64; i++) {
            // Inputs shorter than 64 bytes throw ArrayIndexOutOfBoundsException; longer ones are
            // cut to 64.
            byte b=buf[i];
            oldbit++;
            switch (oldbit) {
                case 1:
                    // Masking with 0x3F drops the sign bits that a negative byte brings into the
                    // shift, so the index stays within 0 to 63.
                    newbuf[newbufptr]=Base64.encodeTable[(b>>2)&0x3F];
                    newbufptr++;
                    break;
                case 2:
                    // For example, the bytes 0x4D then 0x61 give index 19 in case 1 and here (6) |
                    // (1<<4) = 22: the low two bits of the earlier byte joined to the high four
                    // bits of this one.
                    newbuf[newbufptr]=Base64.encodeTable[((b>>4)&0xF)|((old<<4)&0x30)];
                    newbufptr++;
                    break;
                case 3:
                    newbuf[newbufptr]=Base64.encodeTable[((b>>6)&0x3)|((old<<2)&0x3C)];
                    newbufptr++;
                    newbuf[newbufptr]=Base64.encodeTable[(b&0x3F)];
                    newbufptr++;
                    // Resetting after every third byte starts the next group of four output
                    // characters.
                    oldbit=0;
                    break;
            }
            // old keeps the previous byte for the bits that case 2, case 3 and the tail switch
            // still need.
            old=b;
            linelength++;
            // A newline is added after every 72 input bytes, which never happens with a 64-byte
            // input.
            if (linelength>=72) {
                newbuf[newbufptr]=(byte)'\n';
                newbufptr++;
                linelength=0;
            }
        }
        // After 64 bytes one byte remains pending (64 mod 3 is 1), so the first case runs and its
        // '=' writes go past the 88-byte buffer.
        switch (oldbit) {
            case 1:
                newbuf[newbufptr]=Base64.encodeTable[(old<<4)&0x30];
                newbufptr++;
                newbuf[newbufptr]=(byte)'=';
                newbufptr++;
                newbuf[newbufptr]=(byte)'=';
                break;
            case 2:
                newbuf[newbufptr]=Base64.encodeTable[((old<<2)&0x3C)];
                newbufptr++;
                newbuf[newbufptr]=(byte)'=';
                break;
        }
        return new String(newbuf);
    }

}
