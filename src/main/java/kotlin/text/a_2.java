/*
 * Packs three deferred computations into one Function0, chosen by the constructor used: a regex
 * search from a start index, building one object descriptor per enum entry, or a call on an HTTP/2
 * connection with an int and a list. invoke switches on the stored selector and casts the two
 * Object fields back to the types that constructor stored.
 */
package kotlin.text;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

import okhttp3.internal.http2.Http2Connection;

public final class a_2 implements Function0 {
    /**
     * Branch selector fixed by the constructor: 0 for the regex, 1 for the enum, 2 for the
     * connection.
     */
    public final int a;
    public final int b;
    public final Object c;
    public final Object d;

    public a_2(Regex regex, CharSequence charSequence, int i) {
        this.a = 0;
        this.c = regex;
        this.d = charSequence;
        this.b = i;
    }

    public a_2(Http2Connection http2Connection, int i, List list) {
        this.a = 2;
        this.c = http2Connection;
        this.b = i;
        this.d = list;
    }

    public a_2(int i, String serialName, EnumDescriptor enumDescriptor) {
        this.a = 1;
        this.b = i;
        this.c = serialName;
        this.d = enumDescriptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this.a) {
            case 0:
                // Kotlin's Regex.find returns null when nothing matches from index b onward.
                return ((Regex)this.c).find((CharSequence)this.d, this.b);
            case 1:
                // One object descriptor per enum entry, named "<serialName>.<entry>"
                SerialDescriptor[] descriptors = new SerialDescriptor[this.b];
                for (int i = 0; i < descriptors.length; i = i + 1) {
                    descriptors[i] = SerialDescriptorsKt.e(((String)this.c) + "." + ((EnumDescriptor)this.d).e[i], StructureKind.OBJECT.a, new SerialDescriptor[0]);
                }
                return descriptors;
            // Any selector other than 0 or 1 lands here, and only the third constructor sets 2.
            default:
                Object obj = this.d;
                return Http2Connection.a((Http2Connection)this.c, this.b, (List)obj);
        }
    }
}
