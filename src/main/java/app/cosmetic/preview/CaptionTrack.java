package app.cosmetic.preview;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
/* Out of the build: imports of the library code kept in comments below.
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import C4.l_2;
import r0.C_2;
import r0.m_2;
import r0.n_2;
import u0.a_2;
import u0.c_2;
import u0.s_2;
*/

/**
 * The multiplayer rating table: nine (wpm, rating) pairs, where the rating rises in steps of 500
 * from 1000 to 5000.
 */
public final class CaptionTrack {
    public final List formats;

    public CaptionTrack() {
        this.formats = CollectionsKt.listOf(new Pair[] { new Pair(Double.valueOf(15.0d), Double.valueOf(1000.0d)),
                new Pair(Double.valueOf(20.0d), Double.valueOf(1500.0d)),
                new Pair(Double.valueOf(27.0d), Double.valueOf(2000.0d)),
                new Pair(Double.valueOf(35.0d), Double.valueOf(2500.0d)),
                new Pair(Double.valueOf(42.0d), Double.valueOf(3000.0d)),
                new Pair(Double.valueOf(50.0d), Double.valueOf(3500.0d)),
                new Pair(Double.valueOf(57.0d), Double.valueOf(4000.0d)),
                new Pair(Double.valueOf(65.0d), Double.valueOf(4500.0d)),
                new Pair(Double.valueOf(80.0d), Double.valueOf(5000.0d)) });
    }

    /**
     * Uses the given list as is, without copying it. Later calls to h return this same list.
     */
    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public CaptionTrack(List<n_2> list) {
        this.formats = list;
    }

    @Override
    public int a(long time) {
        // Negative times map to index 0, and all other times map to -1.
        if (time < 0) {
            return 0;
        }
        return -1;
    }

    */
    /**
     * Walks tag-length-value descriptors. If no tag 134 is present, the list held by this instance
     * is returned unchanged.
     */
    /* Out of the build: library code that nothing in this app constructs; its types are not in this project.
    public List parseCaptions(l_2 descriptor) {
        byte flag;
        n_2 format;
        s_2 data = new s_2((byte[]) descriptor.t);
        List list = this.formats;
        while (data.a() > 0) {
            int tag = data.w();
            // Takes the descriptor's end as its length byte plus the current position after
            // reading that byte, so seeking there skips any unread remainder.
            int end = data.w() + data.b;
            // Descriptor tag 134 lists the caption services.
            if (tag == 134) {
                list = new ArrayList();
                // Only the low 5 bits give the service count, so at most 31 entries are read.
                int count = data.w() & 31;
                for (int i = 0; i < count; i++) {
                    String language = data.u(3, StandardCharsets.UTF_8);
                    int channel = data.w();
                    // When the high bit of the channel byte is set, the entry is a 708 service and
                    // the low 6 bits give its number. Otherwise the entry is 608 with channel
                    // fixed at 1.
                    if ((channel & 128) != 0) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    String str = "application/cea-608";
                    if (flag != 0) {
                        channel &= 63;
                        str = "application/cea-708";
                    } else {
                        channel = 1;
                    }
                    byte serviceFlags = (byte) data.w();
                    // Skips one reserved byte after the flags, so each entry uses exactly 6 bytes:
                    // 3 for language, 1 for channel, 1 for flags and 1 skipped.
                    data.J(1);
                    List singletonList = null;
                    if (flag != 0) {
                        if ((serviceFlags & 64) != 0) {
                            flag = 1;
                        } else {
                            flag = 0;
                        }
                        byte[] ignored = c_2.a;
                        // For 708 only, bit 6 of the flags is passed on as a single-byte
                        // initialization value of 1 or 0.
                        singletonList = Collections.singletonList(new byte[]{flag != 0 ? (byte) 1 : (byte) 0});
                    }
                    m_2 builder = new m_2();
                    builder.m = C_2.l(str);
                    builder.d = language;
                    builder.J = channel;
                    builder.p = singletonList;
                    format = new n_2(builder);
                    list.add(format);
                }
            }
            data.I(end);
        }

        return list;
    }

    @Override
    public long e(int index) {
        // Asserts that the index is 0, since only one event time exists.
        a_2.c(index == 0);
        return 0L;
    }

    @Override
    public List h(long time) {
        if (time >= 0) {
            return this.formats;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int j() {
        return 1;
    }
    */
}
