/*
 * Ten public methods pass a reflection call or a string constant through a state loop. Each of
 * these reads one int per call from FlowSeed, FlowGate, FlowToken or FlowCheck. The sign test
 * differs by method: some act only on a negative value, others on zero or below, and thirdConstant
 * only on a positive one. Text comes from three-entry slices of the shared encoded table, XORed
 * with a per-call key by decode; decodeChars does the same for any short array. computeValue is
 * not guarded: it walks string states whose ReflectBridge.hashOf value picks each branch.
 */
package mt.modder.hub;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Each method runs through an XOR-driven state dispatch; the guard value
// decides whether the real result or null is returned.
public class ReflectionUtils {
    public static int flowMarker = -98;
    /**
     * decode call sites address this table by fixed index, each reading three entries, so
     * inserting or removing an entry shifts every later slice.
     */
    private static short[] encoded = {-25841, -25797, -25843, -19954, -19914, -19954, 11998, 11987, 12009, 8228, 8227, 8219,
            9676, 9671, 9677, 8660, 8679, 8668, 1461, 1460, 1464, 1264, 1218, 1218, 2031, 2001, 2007, 7739, 7735, 7734,
            179, 181, 191};

    /**
     * Returns end - start chars, each encoded[i] XOR key cut to 16 bits. For example, decode(3, 6,
     * k) reads encoded[3], encoded[4] and encoded[5]. If end is below start, the array allocation
     * throws NegativeArraySizeException.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encoded[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Passes name to ReflectBridge.findClass only when FlowSeed.next() is negative; otherwise it
     * returns null. Trace: 1658504 ^ 0x194e99 is 17, the guard test. A negative guard sets
     * 1658597, which XORs to 124 and runs the lookup. Any other guard sets 1658566, which XORs to
     * 95, and that branch's inner loop steps 17 then 7867 and returns null.
     */
    public static Class forName(Object name) {
        int guard = FlowSeed.next();
        int state = 1658504;
        while (true) {
            state ^= 0x194e99;
            route: {
                Class result;
                switch (state) {
                    case 17:
                        if (guard < 0) {
                            state = 1658597;
                            continue;
                        }
                        break route;
                    case 62:
                        break route;
                    case 95:
                        {
                            result = null;
                            int exitState = 1658628;
                            while (true) {
                                exitState ^= 0x194f15;
                                switch (exitState) {
                                    case 17:
                                        exitState = 1659310;
                                        continue;
                                    case 7867:
                                        return result;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 124:
                        // The cast throws ClassCastException when name is not a String.
                        result = ReflectBridge.findClass((String) name);
                        break;
                    default:
                        continue;
                }
                return result;
            }
            state = 1658566;
        }
    }

    /**
     * Returns the public fields of type only when FlowSeed.next() is zero or below, else null.
     * Trace: 1659403 ^ 0x19521c is 23, the guard test. Zero or below sets 1659496, which XORs to
     * 116. A positive guard sets 1659465, which XORs to 85 and ends in null after the inner steps
     * 31 then 62.
     */
    public static Field[] getFields(Object type) {
        int guard = FlowSeed.next();
        int state = 1659403;
        while (true) {
            state ^= 0x19521c;
            route: {
                Field[] fields;
                switch (state) {
                    case 23:
                        if (guard <= 0) {
                            state = 1659496;
                            continue;
                        }
                        break route;
                    case 54:
                        break route;
                    case 85:
                        {
                            fields = null;
                            int exitState = 1659527;
                            while (true) {
                                exitState ^= 0x195298;
                                switch (exitState) {
                                    case 31:
                                        exitState = 1659558;
                                        continue;
                                    case 62:
                                        return fields;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 116:
                        // Class.getFields lists public fields only, inherited ones included; a
                        // non-Class argument throws ClassCastException here.
                        fields = ((Class) type).getFields();
                        break;
                    default:
                        continue;
                }
                return fields;
            }
            state = 1659465;
        }
    }

    /**
     * Calls setAccessible on the Method only when FlowGate.level() is negative; otherwise it
     * returns without changing anything. Trace: 1660302 ^ 0x19559f is 17. A negative guard sets
     * 1660395, which XORs to 116. Other guards set 1660364, which XORs to 83, the no-op branch.
     */
    public static void setMethodAccessible(Object method, boolean accessible) {
        int guard = FlowGate.level();
        int state = 1660302;
        while (true) {
            state ^= 0x19559f;
            route: {
                switch (state) {
                    case 17:
                        if (guard < 0) {
                            state = 1660395;
                            continue;
                        }
                        break route;
                    case 50:
                        break route;
                    case 83:
                        {
                            int exitState = 1660426;
                            while (true) {
                                exitState ^= 0x19561b;
                                switch (exitState) {
                                    case 17:
                                        exitState = 1660457;
                                        continue;
                                    case 50:
                                        return;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 116:
                        ((Method) method).setAccessible(accessible);
                        break;
                    default:
                        continue;
                }
                return;
            }
            state = 1660364;
        }
    }

    /**
     * Returns decode(0, 3, -25107) when FlowToken.value() is zero or below, else null. Trace:
     * 1660550 ^ 0x195697 is 17. Zero or below sets 1661294, which XORs to 4089. A positive guard
     * sets 1661263, which XORs to 4056, the null branch.
     */
    public static String firstConstant() {
        int guard = FlowToken.value();
        int state = 1660550;
        while (true) {
            state ^= 0x195697;
            route: {
                String text;
                switch (state) {
                    case 17:
                        if (guard <= 0) {
                            state = 1661294;
                            continue;
                        }
                        break route;
                    case 4007:
                        break route;
                    case 4056:
                        {
                            text = null;
                            int exitState = 1661325;
                            while (true) {
                                exitState ^= 0x19599e;
                                switch (exitState) {
                                    case 19:
                                        exitState = 1661356;
                                        continue;
                                    case 50:
                                        return text;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 4089:
                        text = decode(0, 3, -25107);
                        break;
                    default:
                        continue;
                }
                return text;
            }
            state = 1661263;
        }
    }

    /**
     * Returns decode(3, 6, -19218) when FlowSeed.next() is zero or below, else null. Trace:
     * 1661449 ^ 0x195a1a is 19. Zero or below sets 1662193, which XORs to 1771. A positive guard
     * sets 1661511, which XORs to 93 and returns null once the inner loop reaches 14.
     */
    public static String secondConstant() {
        int guard = FlowSeed.next();
        int state = 1661449;
        while (true) {
            state ^= 0x195a1a;
            route: {
                String text;
                switch (state) {
                    case 19:
                        if (guard <= 0) {
                            state = 1662193;
                            continue;
                        }
                        break route;
                    case 50:
                        break route;
                    case 93:
                        {
                            text = null;
                            int exitState = 1662224;
                            while (true) {
                                exitState ^= 0x195d21;
                                switch (exitState) {
                                    case 14:
                                        return text;
                                    case 49:
                                        exitState = 1662255;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1771:
                        text = decode(3, 6, -19218);
                        break;
                    default:
                        continue;
                }
                return text;
            }
            state = 1661511;
        }
    }

    /**
     * The test here is reversed from its neighbours: the text, decode(6, 9, 10303), is returned
     * only when FlowCheck.result() is positive. Zero or a negative value gives null. Trace:
     * 1662348 ^ 0x195d9d is 17. A positive guard sets 1662441, which XORs to 116. Other guards set
     * 1662410, which XORs to 87.
     */
    public static String thirdConstant() {
        int guard = FlowCheck.result();
        int state = 1662348;
        while (true) {
            state ^= 0x195d9d;
            route: {
                String text;
                switch (state) {
                    case 17:
                        if (guard > 0) {
                            state = 1662441;
                            continue;
                        }
                        break route;
                    case 54:
                        break route;
                    case 87:
                        {
                            text = null;
                            int exitState = 1662472;
                            while (true) {
                                exitState ^= 0x195e19;
                                switch (exitState) {
                                    case 17:
                                        exitState = 1663154;
                                        continue;
                                    case 16043:
                                        return text;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 116:
                        text = decode(6, 9, 10303);
                        break;
                    default:
                        continue;
                }
                return text;
            }
            state = 1662410;
        }
    }

    /**
     * Returns type's superclass only when FlowSeed.next() is negative, else null. Trace: 1663247 ^
     * 0x196120 is 47. A negative guard sets 1663340, which XORs to 76. Other guards set 1663309,
     * which XORs to 109. Even on the live path the result is null for Object, interfaces and
     * primitive types.
     */
    public static Class getSuperclass(Object type) {
        int guard = FlowSeed.next();
        int state = 1663247;
        while (true) {
            state ^= 0x196120;
            route: {
                Class superclass;
                switch (state) {
                    case 14:
                        break route;
                    case 47:
                        if (guard < 0) {
                            state = 1663340;
                            continue;
                        }
                        break route;
                    case 76:
                        superclass = ((Class) type).getSuperclass();
                        break;
                    case 109:
                        {
                            superclass = null;
                            int exitState = 1663371;
                            while (true) {
                                exitState ^= 0x19619c;
                                switch (exitState) {
                                    case 23:
                                        exitState = 1663402;
                                        continue;
                                    case 54:
                                        return superclass;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return superclass;
            }
            state = 1663309;
        }
    }

    /**
     * Reads field from target only when FlowGate.level() is zero or below; a positive guard
     * returns null without touching the field. Trace: 1664146 ^ 0x1964a3 is 49. Zero or below sets
     * 1664239, which XORs to 76. A positive guard sets 1664208, which XORs to 115.
     */
    public static Object getFieldValue(Object field, Object target) throws IllegalAccessException {
        int guard = FlowGate.level();
        int state = 1664146;
        while (true) {
            state ^= 0x1964a3;
            route: {
                Object value;
                switch (state) {
                    case 18:
                        break route;
                    case 49:
                        if (guard <= 0) {
                            state = 1664239;
                            continue;
                        }
                        break route;
                    case 76:
                        // Field.get ignores target for static fields. An inaccessible field throws
                        // IllegalAccessException out of this method, and setFieldAccessible only
                        // helps when its own guard passes.
                        value = ((Field) field).get(target);
                        break;
                    case 115:
                        {
                            value = null;
                            int exitState = 1664270;
                            while (true) {
                                exitState ^= 0x19651f;
                                switch (exitState) {
                                    case 17:
                                        exitState = 1664301;
                                        continue;
                                    case 50:
                                        return value;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                return value;
            }
            state = 1664208;
        }
    }

    /**
     * Calls setAccessible on the Field only when FlowSeed.next() is zero or below; otherwise
     * nothing changes. Trace: 1664394 ^ 0x19659b is 17. Zero or below sets 1665138, which XORs to
     * 3561. A positive guard sets 1665107, which XORs to 3528, the no-op branch.
     */
    public static void setFieldAccessible(Object field, boolean accessible) {
        int guard = FlowSeed.next();
        int state = 1664394;
        while (true) {
            state ^= 0x19659b;
            route: {
                switch (state) {
                    case 17:
                        if (guard <= 0) {
                            state = 1665138;
                            continue;
                        }
                        break route;
                    case 3503:
                        break route;
                    case 3528:
                        {
                            int exitState = 1665169;
                            while (true) {
                                exitState ^= 0x1968a2;
                                switch (exitState) {
                                    case 18:
                                        return;
                                    case 51:
                                        exitState = 1665200;
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 3561:
                        ((Field) field).setAccessible(accessible);
                        break;
                    default:
                        continue;
                }
                return;
            }
            state = 1665107;
        }
    }

    /**
     * Returns length chars, where chars[i] is data[offset + i] XOR key cut to 16 bits. For
     * example, offset 2 and length 3 read data[2], data[3] and data[4]. Each pass starts at
     * 1665293 ^ 0x19691e, which is 19, and tests index. When index < length, state 1686218 XORs to
     * 54228, the body. Otherwise 1665355 XORs to 85, which returns the string. A length of 0
     * returns an empty string at once.
     */
    public static String decodeChars(short[] data, int offset, int length, int key) {
        char[] chars = new char[length];
        int index = 0;
        next: while (true) {
            int state = 1665293;
            while (true) {
                state ^= 0x19691e;
                switch (state) {
                    case 19:
                        if (index < length) {
                            state = 1686218;
                            continue;
                        }
                        break;
                    case 50:
                        break;
                    case 85:
                        return new String(chars);
                    case 54228:
                        {
                            // The index works out to offset + index; reading past data's end
                            // throws ArrayIndexOutOfBoundsException.
                            short value = data[0 - (0 - offset - index)];
                            // XOR written without the ^ operator
                            chars[index] = (char) (value & ~key | ~value & key);
                            // The index is incremented here; the exit loop then reaches 498 and
                            // restarts the outer loop, which re-tests index against length.
                            index = 1 - (0 - index);
                            int exitState = 1686249;
                            while (true) {
                                exitState ^= 0x19bafa;
                                switch (exitState) {
                                    case 19:
                                        exitState = 1686280;
                                        continue;
                                    case 498:
                                        continue next;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                state = 1665355;
            }
        }
    }

    /**
     * Passes type, name and descriptor to ReflectBridge.findMember only when FlowSeed.next() is
     * zero or below, else returns null. Trace: 1686373 ^ 0x19bb76 is 19. Zero or below sets
     * 1686466, which XORs to 180. A positive guard sets 1686435, which XORs to 213 and returns
     * null once the inner loop reaches 1401. The casts throw ClassCastException for arguments of
     * other types.
     */
    public static Object lookup(Object type, Object name, Object descriptor) {
        int guard = FlowSeed.next();
        int state = 1686373;
        while (true) {
            state ^= 0x19bb76;
            route: {
                Object member;
                switch (state) {
                    case 19:
                        if (guard <= 0) {
                            state = 1686466;
                            continue;
                        }
                        break route;
                    case 180:
                        member = ReflectBridge.findMember((Class) type, (String) name, (String) descriptor);
                        break;
                    case 213:
                        {
                            member = null;
                            int exitState = 1686497;
                            while (true) {
                                exitState ^= 0x19bbf2;
                                switch (exitState) {
                                    case 19:
                                        exitState = 1687179;
                                        continue;
                                    case 1401:
                                        return member;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 242:
                        break route;
                    default:
                        continue;
                }
                return member;
            }
            state = 1686435;
        }
    }

    /**
     * Runs a state machine whose state is a three-char string from decode. Each step hashes the
     * state with ReflectBridge.hashOf and switches on that int. A branch updates acc, part, result
     * or mask and moves to the next slice. The order in which branches run depends entirely on the
     * hashes of the slices.
     */
    public static int computeValue() {
        int acc = 0;
        String state = decode(9, 12, 9980);
        int part = 0;
        int result = 0;
        int mask = 0;
        while (true) {
            switch (ReflectBridge.hashOf(state)) {
                case 1738715:
                    // acc keeps only the bits of result that are also set in mask.
                    acc = result & mask;
                    state = decode(27, 30, 6355);
                    continue;
                case 1739154:
                    result = ~mask;
                    state = decode(21, 24, 553);
                    continue;
                case 1741305:
                    // part clears the bits of 0x1ac6e8 from result.
                    part = result & ~0x1ac6e8;
                    state = decode(24, 27, 269);
                    continue;
                case 1749472:
                    result = 1754856;
                    state = decode(18, 21, 866);
                    continue;
                case 1754449:
                    // This is the only way out of the loop: result is returned only when a state
                    // hashes to 1754449.
                    return result;
                case 1755497:
                    result = acc | part;
                    state = decode(30, 33, 1620);
                    continue;
                default:
                    // Any hash not listed lands here, loading mask from the hash of slice 12..15
                    // before moving to slice 15..18.
                    mask = ReflectBridge.hashOf(decode(12, 15, 9003));
                    state = decode(15, 18, 9987);
                    continue;
            }
        }
    }
}
