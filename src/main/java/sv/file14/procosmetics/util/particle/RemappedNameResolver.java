/*
 * Maps class names, type descriptors, method names and field names to the names stored in a hashed
 * lookup table, and returns the input unchanged when no entry matches or anything fails. Each
 * public mapper builds a key from the slash-form class name and the member parts joined by
 * separator. resolveHashedName digests that key, looks the signed digest value up in hashToName,
 * and unmasks the stored string with a second digest of the key plus salt. When the exact class
 * has no entry, method and member lookups retry the same suffix on each superclass and interface.
 * Results and misses are cached per key, and registerDefaults fills a registry from packed strings
 * that decodeString unpacks and parseEntries splits.
 */
package sv.file14.procosmetics.util.particle;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class RemappedNameResolver {

    private static int seed;
    /**
     * Appended to a lookup key before it is digested in xorWithDigest, so the mask bytes differ
     * from the digest bytes used as the table key.
     */
    private static String salt;
    /**
     * Charset used to turn every key string into bytes before digesting; lookups and table entries
     * only match if both sides used the same encoding.
     */
    private static String charsetName;
    /**
     * Shared digest instance for both the key hash and the mask hash. It is reset before each use
     * and is only touched inside the synchronized resolveHashedName, so calls do not interleave. A
     * null digest makes every public mapper return its input unchanged.
     */
    private static MessageDigest digest;
    /**
     * Keys are BigInteger values of raw digest bytes, read as signed two's-complement numbers, and
     * values are still-masked names that xorWithDigest turns back into readable form.
     */
    private static ConcurrentHashMap hashToName;
    /**
     * Class-to-string entries that replace Class.getName when a parameter type is written into a
     * method key.
     */
    private static ConcurrentHashMap classNameOverrides;
    /**
     * Joins the parts of every key: after a type name, between the class and the member name, and
     * after the method name and after each parameter type.
     */
    private static String separator;

    // Caches
    private static ConcurrentHashMap resolvedCache;
    /**
     * Maps Class.getName to the ancestor list built by collectHierarchy. The same list instance is
     * returned on every later call, so callers only read it. resolvedCache holds one entry per
     * full key, with "" for a key that had no match.
     */
    private static ConcurrentHashMap hierarchyCache;

    /**
     * Indexed by decodeString through the low 16 bits of a mixed offset key; decodedCache at the
     * same index holds the decoded, interned result.
     */
    private static final String[] encodedEntries = new String[0];
    private static final String[] decodedCache = new String[0];

    /**
     * Fills the given registry by passing each of the 15 decoded strings to parseEntries, so all
     * their records end up in one map; a later record with the same hash replaces an earlier one.
     */
    private static void registerDefaults(ConcurrentHashMap registry) {
        parseEntries(registry, decodeString(-17709, 7416));
        parseEntries(registry, decodeString(-17710, 492));
        parseEntries(registry, decodeString(-17702, 12174));
        parseEntries(registry, decodeString(-17706, -11244));
        parseEntries(registry, decodeString(-17703, 3855));
        parseEntries(registry, decodeString(-17697, -23858));
        parseEntries(registry, decodeString(-17707, -29995));
        parseEntries(registry, decodeString(-17712, -7222));
        parseEntries(registry, decodeString(-17701, -20471));
        parseEntries(registry, decodeString(-17708, 30210));
        parseEntries(registry, decodeString(-17700, 20812));
        parseEntries(registry, decodeString(-17698, 16585));
        parseEntries(registry, decodeString(-17699, 15125));
        parseEntries(registry, decodeString(-17705, -21911));
        parseEntries(registry, decodeString(-17711, 28373));

    }

    private static void registerSlotB(ConcurrentHashMap registry) {}
    private static void registerSlotC(ConcurrentHashMap registry) {}
    private static void registerSlotD(ConcurrentHashMap registry) {}
    private static void registerSlotE(ConcurrentHashMap registry) {}
    private static void registerSlotF(ConcurrentHashMap registry) {}
    private static void registerSlotG(ConcurrentHashMap registry) {}
    private static void registerSlotH(ConcurrentHashMap registry) {}
    private static void registerSlotI(ConcurrentHashMap registry) {}
    private static void registerSlotJ(ConcurrentHashMap registry) {}
    private static void registerSlotK(ConcurrentHashMap registry) {}

    // Parse packed hash->name entries
    private static void parseEntries(ConcurrentHashMap registry, String data) {
        int dataLength = data.length();
        int offset = 0;
        // A do-while loop reads at least one record, so the data must not be empty; the loop stops
        // once offset reaches or passes the end.
        do {
            int nameLenOffset = offset;
            offset++;
            // The char value itself is the count, so a name may be up to 65535 chars long.
            char nameLen = data.charAt(nameLenOffset);
            // offset += nameLen moves the cursor past the name in the same expression that ends
            // the substring.
            String decodedName = data.substring(offset, offset += nameLen);
            nameLenOffset = offset;
            offset++;
            char hashLen = data.charAt(nameLenOffset);
            String hashStr = data.substring(offset, offset += hashLen);
            // The base-36 text is parsed into the same BigInteger form that resolveHashedName
            // builds from digest bytes, so a parsed hash and a computed digest compare equal when
            // they hold the same number.
            registry.put(new BigInteger(hashStr, 36), decodedName);
        } while (offset < dataLength);
    }

    // Map type descriptor like Ljava/lang/String; to hashed name
    public static String mapTypeDescriptor(String descriptor) {
        // Without a digest no key can be hashed, so the descriptor passes through untouched.
        if (digest == null) {
            return descriptor;
        }
        try {
            // The count of leading brackets is the index just past the last '['. For
            // "[[Ljava/lang/String;" that is 2, and baseType becomes "Ljava/lang/String;".
            int arrayDepth = descriptor.lastIndexOf("[") + 1;
            String baseType = descriptor.substring(arrayDepth);
            // An array of a primitive, such as "[I", leaves a one-letter base and is never
            // remapped. A bare "I" with no brackets still goes on to a lookup.
            if (arrayDepth > 0 && baseType.length() == 1) {
                return descriptor;
            }
            boolean isObject = false;
            // The 'L' and ';' wrapper is removed for the lookup and put back when the result is
            // rebuilt, so "Ljava/lang/String;" is looked up as "java/lang/String".
            if (baseType.charAt(0) == 'L' && baseType.charAt(baseType.length() - 1) == ';') {
                isObject = true;
                baseType = baseType.substring(1, baseType.length() - 1);
            }
            // Dotted names such as "java.lang.String" are looked up in slash form, and the result
            // is turned back into dots below so the caller gets the same style it passed in.
            int hasPackage = baseType.indexOf('.') > -1 ? 1 : 0;
            String cleanName = hasPackage != 0 ? baseType.replace('.', '/') : baseType;
            // A type key is the class name followed by one separator, unlike member keys which
            // continue with more parts.
            String resolved = resolveHashedName(cleanName + separator);
            if (resolved == null) {
                return descriptor;
            }
            String result = hasPackage != 0 ? resolved.replace('/', '.') : resolved;
            StringBuilder builder = new StringBuilder();
            // The rebuilt descriptor keeps the original array depth and wrapper, so
            // "[[Ljava/lang/String;" comes back as "[[L" + mapped name + ";".
            for (int i = 0; i < arrayDepth; ++i) {
                builder.append('[');
            }
            if (isObject) {
                builder.append('L');
            }
            builder.append(result);
            if (isObject) {
                builder.append(';');
            }
            return builder.toString();
        } catch (Throwable ignored) {
            return descriptor;
        }
    }

    // Map method name with Class and parameter types
    public static String mapMethodName(String methodName, Class declaringClass, Class[] paramTypes) {
        // A null class gives no key to build, so the name is returned as given.
        if (digest == null || declaringClass == null) {
            return methodName;
        }
        try {
            String internalName = declaringClass.getName().replace('.', '/');
            StringBuilder sb = new StringBuilder();
            // The key is internalName, separator, method name, separator, then each parameter type
            // followed by a separator. For class a.B, method run and parameters int and String it
            // reads "a/B" + sep + "run" + sep + "int" + sep + "java/lang/String" + sep.
            sb.append(separator).append(methodName).append(separator);
            // A null or empty parameter array yields the same key, ending right after the method
            // name's separator.
            if (paramTypes != null && paramTypes.length > 0) {
                for (int i = 0; i < paramTypes.length; i++) {
                    sb.append(getInternalClassName(paramTypes[i])).append(separator);
                }
            }
            String suffix = sb.toString();
            // The declaring class is tried first; only on a miss is the identical suffix tried on
            // ancestors.
            String full = resolveHashedName(internalName + suffix);
            if (full != null) {
                return full;
            }
            // Ancestors are tried in the order of getHierarchyNames, and the first one with an
            // entry wins.
            String inherited = resolveInHierarchy(declaringClass, suffix);
            return inherited != null ? inherited : methodName;
        } catch (Throwable ex) {
            return methodName;
        }
    }

    // Map member name by declaring class and name
    public static String mapMemberName(Class declaringClass, String memberName) {
        if (digest == null || declaringClass == null) {
            return memberName;
        }
        try {
            String internalName = declaringClass.getName().replace('.', '/');
            StringBuilder sb = new StringBuilder();
            // A member key has a single separator between class and name and no trailing one. This
            // keeps it distinct from a method key, which always ends with a separator.
            sb.append(separator).append(memberName);
            String suffix = sb.toString();
            String key = internalName + suffix;
            String found = resolveHashedName(key);
            if (found != null) {
                return found;
            }
            // The suffix keeps the leading separator, so prefixing an ancestor's name gives that
            // ancestor's member key.
            String inherited = resolveInHierarchy(declaringClass, suffix);
            return inherited != null ? inherited : memberName;
        } catch (Throwable ex) {
            return memberName;
        }
    }

    // Resolve hashed name from cache or hash registry; "" in the cache marks a miss
    private static synchronized String resolveHashedName(String fullName) {
        // Both hits and misses are cached, so each distinct key is digested at most once until the
        // cache is cleared.
        String cached = (String) resolvedCache.get(fullName);
        if (cached != null || cached == "") {
            return cached != "" ? cached : null;
        }
        // Reset clears any partial input from an earlier use of the shared digest before this key
        // is hashed.
        digest.reset();
        try {
            digest.update(fullName.getBytes(charsetName));
        } catch (UnsupportedEncodingException ignored) {
        }
        // The key's digest is the lookup value; the name itself is never stored in the table, only
        // its hash.
        byte[] hash = digest.digest();
        // BigInteger(byte[]) reads the bytes as signed, matching how parseEntries built keys from
        // base-36 text.
        BigInteger key = new BigInteger(hash);
        String value = (String) hashToName.get(key);
        if (value != null) {
            // xorWithDigest resets and reuses the same digest, which is safe here because the
            // lookup digest has already been taken and the lock is still held.
            value = xorWithDigest(fullName, value);
            resolvedCache.put(fullName, value);
        } else {
            // The empty string records that this key has no entry, so the next call returns null
            // without hashing.
            resolvedCache.put(fullName, "");
        }
        return value != "" ? value : null;
    }

    // Reverse XOR operation for mapped name
    private static String xorWithDigest(String fullName, String hashedValue) {
        // The mask comes from a digest of the key plus salt, so each key unmasks its own value and
        // a value copied under another key decodes differently.
        digest.reset();
        byte[] nameBytes = null;
        try {
            nameBytes = (fullName + salt).getBytes(charsetName);
        } catch (UnsupportedEncodingException ignored) {
        }
        digest.update(nameBytes);
        byte[] hash = digest.digest();
        // Each char of the stored value is XORed with one digest byte, and the mask repeats once
        // the digest is shorter than the value.
        char[] hashChars = hashedValue.toCharArray();
        StringBuilder sb = new StringBuilder(hashChars.length);
        for (int i = 0; i < hashChars.length; i++) {
            char c = hashChars[i];
            // Both branches pick hash[i % hash.length], since for i below length - 1 the remainder
            // equals i; the mask cycles through the digest bytes.
            byte maskByte = i < hash.length - 1 ? hash[i] : hash[i % hash.length];
            // The byte is sign-extended before the XOR, so a negative mask byte flips the upper 8
            // bits of the char as well; for mask byte -1 the result is the bitwise complement of
            // c.
            sb.append((char) (c ^ maskByte));
        }
        return sb.toString();
    }

    // Resolve member name in class hierarchy
    private static String resolveInHierarchy(Class type, String suffix) {
        // Returns the cached list for this class name, built on first use.
        ArrayList hierarchy = getHierarchyNames(type);
        int count = hierarchy.size();
        // Stops at the first ancestor whose key resolves; misses along the way are cached by
        // resolveHashedName.
        for (int i = 0; i < count; i++) {
            String className = (String) hierarchy.get(i);
            String candidate = resolveHashedName(className + suffix);
            if (candidate != null) {
                return candidate;
            }
        }
        return null;
    }

    // Return internal class name or override if set
    private static String getInternalClassName(Class type) {
        // An override wins over the class's own name, letting a parameter type be written into a
        // method key under another name.
        if (classNameOverrides.containsKey(type)) {
            return (String) classNameOverrides.get(type);
        }
        return type.getName().replace('.', '/');
    }

    // Cache and return superclass and interface hierarchy
    private static ArrayList getHierarchyNames(Class type) {
        // The cache is keyed by the class name string rather than the Class object.
        String typeName = type.getName();
        ArrayList cached = (ArrayList) hierarchyCache.get(typeName);
        if (cached != null) {
            return cached;
        }
        ArrayList list = new ArrayList();
        // A fresh visited map per build keeps an interface reached by two paths from being listed
        // twice.
        collectHierarchy(type, list, new ConcurrentHashMap());
        // The stored list is the one returned, so all later callers share this instance.
        hierarchyCache.put(typeName, list);
        return list;
    }

    // Collect hierarchical superclass and interface names recursively
    private static void collectHierarchy(Class type, ArrayList names, ConcurrentHashMap visited) {
        // The walk is depth-first, with the superclass branch before interfaces. For C extends B
        // implements I, B and all of B's ancestors come before I, so superclass entries are tried
        // first. Object has no superclass and ends that branch; interfaces also return a null
        // superclass.
        Class superClass = type.getSuperclass();
        // The visited check comes before adding, so each ancestor appears once even when several
        // paths reach it.
        if (superClass != null && !visited.containsKey(superClass)) {
            names.add(toSlashedName(superClass));
            visited.put(superClass, superClass);
            collectHierarchy(superClass, names, visited);
        }
        // Interfaces of each class are visited in the order getInterfaces returns them, and each
        // is followed into its own super-interfaces before the next one.
        Class[] interfaces = type.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            Class iface = interfaces[i];
            if (!visited.containsKey(iface)) {
                names.add(toSlashedName(iface));
                visited.put(iface, iface);
                collectHierarchy(iface, names, visited);
            }
        }
    }

    // Convert class to slash-separated internal name
    private static String toSlashedName(Class type) {
        return type.getName().replace('.', '/');
    }

    // === Encoded string decoding ===
    private static String decodeString(int offsetKey, int streamKey) {
        // Only the low 16 bits of the mixed offset key select the slot, so the result is an index
        // from 0 to 65535 into both arrays.
        int cacheIndex = (offsetKey ^ 0xFFFFBAD7) & 0xFFFF;
        if (decodedCache[cacheIndex] == null) {
            // Decoding works on a copy of the chars; the source string in encodedEntries is left
            // as it is.
            char[] encoded = encodedEntries[cacheIndex].toCharArray();
            // Only the low byte of the first encoded char picks the base, so the switch below
            // always has a matching case for values 0 to 255.
            int xorKeyBase = encoded[0] & 0xFF;
            int transform = 251;
            switch (xorKeyBase) {
                case 0:   transform = 30; break;
                case 1:   transform = 133; break;
                case 2:   transform = 116; break;
                case 3:   transform = 35; break;
                case 4:   transform = 2; break;
                case 5:   transform = 170; break;
                case 6:   transform = 12; break;
                case 7:   transform = 156; break;
                case 8:   transform = 167; break;
                case 9:   transform = 120; break;
                case 10:  transform = 92; break;
                case 11:  transform = 115; break;
                case 12:  transform = 180; break;
                case 13:  transform = 29; break;
                case 14:  transform = 15; break;
                case 15:  transform = 184; break;
                case 16:  transform = 88; break;
                case 17:  transform = 136; break;
                case 18:  transform = 252; break;
                case 19:  transform = 58; break;
                case 20:  transform = 254; break;
                case 21:  transform = 69; break;
                case 22:  transform = 149; break;
                case 23:  transform = 54; break;
                case 24:  transform = 211; break;
                case 25:  transform = 121; break;
                case 26:  transform = 242; break;
                case 27:  transform = 99; break;
                case 28:  transform = 59; break;
                case 29:  transform = 80; break;
                case 30:  transform = 212; break;
                case 31:  transform = 198; break;
                case 32:  transform = 134; break;
                case 33:  transform = 248; break;
                case 34:  transform = 243; break;
                case 35:  transform = 19; break;
                case 36:  transform = 42; break;
                case 37:  transform = 202; break;
                case 38:  transform = 90; break;
                case 39:  transform = 131; break;
                case 40:  transform = 247; break;
                case 41:  transform = 165; break;
                case 42:  transform = 177; break;
                case 43:  transform = 179; break;
                case 44:  transform = 145; break;
                case 45:  transform = 46; break;
                case 46:  transform = 49; break;
                case 47:  transform = 124; break;
                case 48:  transform = 109; break;
                case 49:  transform = 197; break;
                case 50:  transform = 189; break;
                case 51:  transform = 65; break;
                case 52:  transform = 230; break;
                case 53:  transform = 53; break;
                case 54:  transform = 107; break;
                case 55:  transform = 152; break;
                case 56:  transform = 0; break;
                case 57:  transform = 226; break;
                case 58:  transform = 56; break;
                case 59:  transform = 138; break;
                case 60:  transform = 24; break;
                case 61:  transform = 255; break;
                case 62:  transform = 245; break;
                case 63:  transform = 153; break;
                case 64:  transform = 246; break;
                case 65:  transform = 72; break;
                case 66:  transform = 106; break;
                case 67:  transform = 240; break;
                case 68:  transform = 174; break;
                case 69:  transform = 23; break;
                case 70:  transform = 222; break;
                case 71:  transform = 192; break;
                case 72:  transform = 33; break;
                case 73:  transform = 51; break;
                case 74:  transform = 193; break;
                case 75:  transform = 31; break;
                case 76:  transform = 45; break;
                case 77:  transform = 73; break;
                case 78:  transform = 95; break;
                case 79:  transform = 205; break;
                case 80:  transform = 27; break;
                case 81:  transform = 26; break;
                case 82:  transform = 142; break;
                case 83:  transform = 164; break;
                case 84:  transform = 64; break;
                case 85:  transform = 194; break;
                case 86:  transform = 182; break;
                case 87:  transform = 127; break;
                case 88:  transform = 219; break;
                case 89:  transform = 132; break;
                case 90:  transform = 36; break;
                case 91:  transform = 34; break;
                case 92:  transform = 137; break;
                case 93:  transform = 82; break;
                case 94:  transform = 232; break;
                case 95:  transform = 220; break;
                case 96:  transform = 195; break;
                case 97:  transform = 114; break;
                case 98:  transform = 52; break;
                case 99:  transform = 74; break;
                case 100: transform = 76; break;
                case 101: transform = 75; break;
                case 102: transform = 98; break;
                case 103: transform = 62; break;
                case 104: transform = 89; break;
                case 105: transform = 143; break;
                case 106: transform = 204; break;
                case 107: transform = 39; break;
                case 108: transform = 244; break;
                case 109: transform = 235; break;
                case 110: transform = 173; break;
                case 111: transform = 175; break;
                case 112: transform = 209; break;
                case 113: transform = 155; break;
                case 114: transform = 147; break;
                case 115: transform = 17; break;
                case 116: transform = 159; break;
                case 117: transform = 16; break;
                case 118: transform = 213; break;
                case 119: transform = 233; break;
                case 120: transform = 1; break;
                case 121: transform = 188; break;
                case 122: transform = 229; break;
                case 123: transform = 139; break;
                case 124: transform = 97; break;
                case 125: transform = 8; break;
                case 126: transform = 150; break;
                case 127: transform = 79; break;
                case 128: transform = 237; break;
                case 129: transform = 196; break;
                case 130: transform = 110; break;
                case 131: transform = 128; break;
                case 132: transform = 102; break;
                case 133: transform = 85; break;
                case 134: transform = 214; break;
                case 135: transform = 61; break;
                case 136: transform = 4; break;
                case 137: transform = 84; break;
                case 138: transform = 228; break;
                case 139: transform = 224; break;
                case 140: transform = 218; break;
                case 141: transform = 187; break;
                case 142: transform = 140; break;
                case 143: transform = 47; break;
                case 144: transform = 113; break;
                case 145: transform = 238; break;
                case 146: transform = 183; break;
                case 147: transform = 234; break;
                case 148: transform = 191; break;
                case 149: transform = 169; break;
                case 150: transform = 249; break;
                case 151: transform = 151; break;
                case 152: transform = 225; break;
                case 153: transform = 239; break;
                case 154: transform = 104; break;
                case 155: transform = 118; break;
                case 156: transform = 63; break;
                case 157: transform = 44; break;
                case 158: transform = 18; break;
                case 159: transform = 206; break;
                case 160: transform = 41; break;
                case 161: transform = 161; break;
                case 162: transform = 100; break;
                case 163: transform = 67; break;
                case 164: transform = 215; break;
                case 165: transform = 178; break;
                case 166: transform = 40; break;
                case 167: transform = 176; break;
                case 168: transform = 141; break;
                case 169: transform = 158; break;
                case 170: transform = 253; break;
                case 171: transform = 91; break;
                case 172: transform = 186; break;
                case 173: transform = 37; break;
                case 174: transform = 101; break;
                case 175: transform = 22; break;
                case 176: transform = 119; break;
                case 177: transform = 231; break;
                case 178: transform = 111; break;
                case 179: transform = 154; break;
                case 180: transform = 83; break;
                case 181: transform = 96; break;
                case 182: transform = 200; break;
                case 183: transform = 250; break;
                case 184: transform = 166; break;
                case 185: transform = 87; break;
                case 186: transform = 14; break;
                case 187: transform = 157; break;
                case 188: transform = 71; break;
                case 189: transform = 210; break;
                case 190: transform = 21; break;
                case 191: transform = 129; break;
                case 192: transform = 117; break;
                case 193: transform = 78; break;
                case 194: transform = 25; break;
                case 195: transform = 172; break;
                case 196: transform = 11; break;
                case 197: transform = 163; break;
                case 198: transform = 68; break;
                case 199: transform = 6; break;
                case 200: transform = 236; break;
                case 201: transform = 135; break;
                case 202: transform = 3; break;
                case 203: transform = 171; break;
                case 204: transform = 105; break;
                case 205: transform = 126; break;
                case 206: transform = 43; break;
                case 207: transform = 86; break;
                case 208: transform = 125; break;
                case 209: transform = 48; break;
                case 210: transform = 5; break;
                case 211: transform = 144; break;
                case 212: transform = 160; break;
                case 213: transform = 221; break;
                case 214: transform = 50; break;
                case 215: transform = 81; break;
                case 216: transform = 9; break;
                case 217: transform = 185; break;
                case 218: transform = 28; break;
                case 219: transform = 112; break;
                case 220: transform = 38; break;
                case 221: transform = 77; break;
                case 222: transform = 216; break;
                case 223: transform = 207; break;
                case 224: transform = 32; break;
                case 225: transform = 57; break;
                case 226: transform = 208; break;
                case 227: transform = 201; break;
                case 228: transform = 168; break;
                case 229: transform = 241; break;
                case 230: transform = 7; break;
                case 231: transform = 130; break;
                case 232: transform = 223; break;
                case 233: transform = 20; break;
                case 234: transform = 13; break;
                case 235: transform = 146; break;
                case 236: transform = 94; break;
                case 237: transform = 10; break;
                case 238: transform = 227; break;
                case 239: transform = 103; break;
                case 240: transform = 181; break;
                case 241: transform = 162; break;
                case 242: transform = 190; break;
                case 243: transform = 199; break;
                case 244: transform = 148; break;
                case 245: transform = 55; break;
                case 246: transform = 122; break;
                case 247: transform = 217; break;
                case 248: transform = 66; break;
                case 249: transform = 203; break;
                case 250: transform = 93; break;
                case 251: transform = 60; break;
                case 252: transform = 108; break;
                case 253: transform = 70; break;
                case 254: transform = 123; break;
                case 255: transform = 251; break;
            }
            // base is subtracted from both bytes of streamKey to give the two starting keys.
            int base = transform;
            // The subtraction wraps into 0..255; for example a low byte of 16 with a base of 30
            // gives -14, and adding 256 makes key1 242.
            int key1 = (streamKey & 0xFF) - base;
            if (key1 < 0) {
                key1 += 256;
            }
            // key2 comes from the second-lowest byte of streamKey, wrapped into 0..255 the same
            // way.
            int key2 = (((streamKey & 0xFFFF) >>> 8) - base);
            if (key2 < 0) {
                key2 += 256;
            }
            // Even positions use key1 and odd positions key2, and the first char is decoded too
            // and stays in the result.
            for (int i = 0; i < encoded.length; ++i) {
                if (i % 2 == 0) {
                    encoded[i] = (char) (encoded[i] ^ key1);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just decoded. A wrong char or key therefore corrupts every later
                    // char on the same parity.
                    key1 = (((key1 >>> 3 | key1 << 5) ^ encoded[i]) & 255);
                } else {
                    encoded[i] = (char) (encoded[i] ^ key2);
                    key2 = (((key2 >>> 3 | key2 << 5) ^ encoded[i]) & 255);
                }
            }
            // Interning and storing the result means later calls with the same index skip decoding
            // and return the same String instance.
            decodedCache[cacheIndex] = new String(encoded).intern();
        }
        return decodedCache[cacheIndex];
    }
}
