/*
 * Reads a JSON configuration from the app's assets and, once a date taken from that configuration
 * has been compared with the current time, builds a popup with an icon, a title, a message and two
 * buttons, and animates it in and out. Each method is one `while(true)` loop over a `switch`. In
 * each loop pass, `FlagCounter.stateCode` turns the current state string into a case label, that
 * case does one step, and it stores the next state from `getString`. Constants and keys sit in a
 * per-method `Object[]`, and calls go through the numbered entry points of `Dispatcher`, `Router`,
 * `Relay` and `AnimatorInvoker`. The methods share no mutable state; they only read `DATA`.
 */
package mt.modder.hub;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

// Every method runs as a state machine whose states are strings decoded from DATA.
public class DialogBuilder {
    /**
     * Holds the state strings for every method. `getString` XORs a slice of this array with a key.
     * Each method owns a contiguous index range: `loadConfigFromAssets` 0 to 105, `dpToPx` 105 to
     * 122, `loadBitmap` 122 to 146, `createButton` 146 to 232, `readStreamToString` 232 to 284,
     * `decrypt` 284 to 345, `deriveKey` 345 to 446, `buildDialog` 446 to 604,
     * `startPulseAnimation` 604 to 704, `animateIn` 704 to 817 and `animateOut` 817 to 879.
     * Inserting or removing entries shifts every later range, so each `getString` call after the
     * change must be updated.
     */
    private static short[] DATA = {4849, 4849, 4851, 5549, 5549, 5547, 6242, 6242, 7339, 7316, 7341, 3149, 3139, 3143,
            6787, 6785, 6784, 11144, 11144, 11187, 12186, 12193, 12193, 1875, 1884, 1892, 6027, 6024, 6018, 10707,
            10707, 10710, 12149, 12155, 12108, 11083, 11087, 11082, 3929, 3950, 3938, 11871, 11869, 5666, 5659, 5670,
            12136, 12141, 12143, 10679, 10624, 10636, 5508, 5560, 5565, 5170, 5173, 5172, 3173, 3173, 3169, 11133,
            11128, 11127, 7397, 7396, 7397, 5278, 5268, 5279, 11021, 11057, 11021, 10596, 10589, 10592, 3, 4, 3, 2515,
            2512, 2519, 5240, 5241, 5247, 3492, 3488, 3488, 10398, 10397, 1753, 1752, 1753, 7651, 7655, 7649, 1762,
            1762, 1760, 2580, 2602, 2583, 2770, 2770, 2775, 6319, 6317, 6314, 7530, 7524, 7525, 9464, 9461, 9462, 3371,
            3372, 3371, 17, 22, 4087, 4085, 4082, 8850, 8875, 8853, 5687, 5684, 5695, 5948, 5949, 5945, 5062, 5060,
            2777, 2779, 2779, 5453, 5448, 3396, 3393, 5012, 5037, 5011, 2952, 2953, 2957, 1492, 1492, 1493, 9763, 9765,
            9771, 2528, 2533, 2540, 4170, 4164, 4211, 8199, 8193, 8193, 4438, 4434, 4432, 5944, 5951, 5947, 1703, 1692,
            1696, 1817, 1819, 1817, 1641, 1640, 1619, 696, 698, 7484, 7482, 7481, 3136, 3195, 3195, 8934, 8930, 8928,
            9332, 9329, 9342, 4312, 4308, 4314, 2892, 2895, 2895, 3155, 3157, 3162, 6935, 6930, 6929, 6909, 6910, 6910,
            1373, 1372, 1372, 7239, 7233, 7235, 6008, 6007, 6013, 6763, 6765, 6763, 9860, 9867, 9857, 3065, 3062, 3022,
            4782, 4782, 4782, 6308, 6304, 6305, 5924, 5924, 5925, 1093, 1089, 1092, 5270, 5264, 5266, 4936, 4940, 4937,
            6603, 6600, 6646, 9371, 9376, 9371, 9253, 9246, 9244, 2262, 2260, 6577, 6580, 6431, 6428, 6428, 8424, 8430,
            8424, 4407, 4400, 4404, 9217, 9220, 9219, 6752, 6750, 6761, 5714, 5740, 5713, 5639, 5692, 5639, 7663, 7636,
            7638, 6640, 6644, 6641, 7836, 7839, 7839, 7485, 7485, 7480, 5463, 5456, 2198, 2223, 2199, 9389, 9367, 9387,
            6680, 6689, 6680, 2316, 2318, 2317, 4602, 4604, 4602, 7435, 7427, 7427, 9529, 9532, 9531, 6167, 6163, 6172,
            9394, 9396, 9397, 1298, 1305, 1305, 7614, 7611, 7472, 7474, 7478, 8355, 8358, 8361, 3604, 3607, 3610, 8302,
            8298, 8272, 2777, 2783, 2782, 8204, 8201, 8205, 2102, 2060, 2097, 6600, 6600, 6605, 1532, 1476, 1523, 418,
            418, 423, 1574, 1569, 2342, 2338, 2341, 257, 259, 261, 3162, 3162, 3158, 9853, 9797, 9854, 7400, 7391, 7395,
            8957, 8901, 8902, 8512, 8515, 8524, 4845, 4836, 4840, 422, 408, 418, 3901, 3901, 3896, 8704, 8764, 8706,
            6440, 6416, 17, 24, 17, 3399, 3398, 3393, 1027, 1030, 1033, 1323, 1319, 4872, 4866, 4877, 9598, 9536, 9545,
            6661, 6716, 6713, 5400, 5399, 5423, 4333, 4332, 3708, 3704, 3707, 2938, 2938, 2939, 705, 760, 764, 8685,
            8681, 8684, 5299, 5302, 5299, 1906, 1907, 1908, 8955, 8900, 8901, 4740, 4795, 4794, 9761, 9761, 9767, 7168,
            7170, 7169, 2273, 2265, 2286, 1697, 1696, 1699, 812, 814, 815, 7205, 7197, 7198, 5966, 5960, 7323, 7321,
            7325, 8406, 8427, 8426, 5021, 5011, 5028, 73, 113, 72, 4989, 4932, 4985, 6371, 6375, 6372, 769, 771, 768,
            8601, 8605, 8604, 623, 623, 3761, 3774, 3775, 6008, 6009, 6011, 8370, 8372, 8369, 4184, 4184, 4184, 7070,
            7065, 7069, 7184, 7215, 7187, 6146, 6154, 6154, 3372, 3372, 3368, 9142, 9146, 4116, 4119, 4113, 5809, 5774,
            5775, 9759, 9747, 9745, 5167, 5166, 5160, 6973, 6970, 6966, 8288, 8292, 8288, 2839, 2838, 2836, 8909, 8907,
            8906, 5717, 5740, 2624, 2624, 2625, 8107, 8111, 8105, 5184, 5244, 5184, 9016, 9017, 3545, 3546, 3551, 448,
            461, 449, 5458, 5458, 5456, 3488, 3490, 3493, 2758, 2756, 2752, 6964, 6966, 6971, 8473, 8478, 8479, 9433,
            9430, 9454, 4836, 4847, 488, 482, 485, 6899, 6902, 9509, 9511, 9504, 3552, 3552, 3557, 7585, 7584, 7587,
            1018, 1017, 1023, 7254, 7250, 7252, 6800, 6806, 6808, 7820, 7819, 7820, 9825, 9831, 9829, 7172, 7168, 7172,
            6563, 6571, 6572, 4291, 4296, 4290, 8364, 8362, 8340, 3183, 3183, 3181, 207, 192, 9906, 9906, 9907, 2048,
            2050, 2049, 1920, 1979, 1920, 6843, 6839, 6842, 6450, 6455, 6448, 3589, 3596, 6026, 6027, 2751, 2739, 2744,
            4806, 4813, 4804, 8147, 8151, 8148, 7594, 7598, 7594, 7225, 7175, 7169, 6156, 6154, 6152, 1962, 1967, 1963,
            9162, 9157, 9152, 3749, 3754, 3754, 207, 205, 201, 3342, 3376, 8303, 8298, 8301, 2720, 2720, 2728, 4597,
            4601, 4602, 7664, 7664, 7670, 9345, 9350, 9344, 8283, 8292, 8285, 4780, 4778, 4783, 88, 92, 94, 6880, 6883,
            4404, 4402, 4363, 3928, 3933, 3934, 3127, 3135, 3128, 1912, 1907, 1916, 7080, 7056, 7079, 5259, 5258, 5262,
            9578, 9581, 9576, 3437, 3437, 3435, 1782, 1783, 9194, 9196, 9198, 7174, 7171, 7168, 8445, 8443, 8446, 1548,
            1548, 1542, 8150, 8147, 8169, 510, 455, 451, 1524, 1525, 1523, 1256, 1250, 1256, 2454, 2454, 2455, 8253,
            8240, 8246, 3977, 3976, 6383, 6355, 6381, 1688, 1684, 1680, 5191, 5195, 5193, 3302, 3301, 5317, 5323, 5372,
            813, 790, 794, 8064, 8064, 8069, 9015, 9016, 8960, 4494, 4534, 4531, 4009, 4014, 4015, 4804, 4858, 4851,
            2097, 2110, 2101, 8728, 8735, 8730, 7055, 7050, 7093, 7834, 7833, 7838, 209, 233, 208, 5016, 5030, 5018,
            6977, 6977, 6987, 3908, 3908, 3929, 3922, 3928, 1390, 1387, 1385, 8225, 8234, 8229, 8116, 8126, 8123, 7240,
            7245, 4803, 4806, 4801, 674, 667, 678, 3277, 3276, 3269, 454, 454, 455, 1822, 1818, 1819, 3508, 3470, 3509,
            773, 830, 772, 4596, 4598, 4596, 4076, 4051, 4078, 6272, 6278, 6276, 1690, 1689, 1680, 5478, 5480, 5486,
            9801, 9801, 9796, 8954, 8909, 8909, 2756, 2757, 2752, 8706, 8714, 8710, 7093, 7095, 7095, 7718, 7719, 7718,
            9440, 9450, 9455};
    private static final short[] SHORT_TABLE = {1818, 1831, 1819, 1854, 1835, 1854, 3058, 3058, 3001, 3035, 3035, 3001, 3055,
            3055, 3055, 3055, 2236, 2177, 2185, 2192, 2187, 2204, 2221, 2204, 2177, 2189, 674, 690, 711, 692, 688, 707,
            692, 2884, 2900, 2903, 2900, 2849, 2910, 2849, 2172, 2157, 2158, 2150, 2153, 2073, 2156, 370, 352, 360, 358,
            359, 277, 355, 2203, 2207, 2185, 693, 686, 679, 715, 724, 723, 720, 2619, 2618, 2600, 2627, 2646, 459, 463,
            473, 2676, 2646, 2653, 2653, 2652, 2635, 2662, 2673, 2636, 2651, 2662, 2672, 2650, 2646, 2647, 3156, 3177,
            3188, 3180, 3173, 1237, 1277, 1259, 1259, 1273, 1279, 1277, 2405, 2394, 2368, 2394, 2375, 2417, 2375, 2397,
            2407, 2390, 2379, 2375, 1726, 1667, 1682, 1679, 1721, 1679, 1685, 1711, 1694, 1667, 1679, 2438, 2454, 2452,
            2457, 2448, 2477, 431, 447, 445, 432, 441, 389};

    /**
     * Runs from an initial state until case 5342 returns. Along the way it fills `constants`,
     * unboxes keys and bounds through `Dispatcher` 3513, and gets an `AssetManager` from the
     * activity. It then parses an asset into `config`, builds a `SimpleDateFormat` and parses a
     * date field of `config`. That date is compared with `now`, and in a separate step the
     * activity and `config` are handed to `Dispatcher` 82865. Exceptions thrown inside the `try`
     * blocks do not leave the method. They go to the shared handler after the switch, and the loop
     * then resumes at a fixed state.
     */
    public static void loadConfigFromAssets(Activity activity) throws Throwable {
        // Start state. The range (0, 3) and the key 5143 must stay paired, because only their
        // combined decoding yields a code that `FlagCounter.stateCode` maps to a case.
        String state = getString(0, 3, 5143);
        AssetManager manager = null;
        JSONObject config = null;
        // Stays null until case 27803 allocates eight slots. Any case that indexes it before then
        // throws `NullPointerException`, which escapes the method because those reads of the array
        // itself are not inside a `try` in the setup cases.
        Object[] constants = null;
        // The `*End`, `*Key` and `*Start` ints are stored raw and XORed with a literal at the
        // point of use. The expression `~x & K | ~K & x` is just `x ^ K`, so the value actually
        // passed differs from the stored one.
        int assetNameEnd = 0;
        int assetNameKey = 0;
        short[] assetNameData = null;
        short[] dateFormatData = null;
        SimpleDateFormat format = null;
        int dateFormatStart = 0;
        int dateFormatKey = 0;
        short[] dateFieldData = null;
        int dateFormatEnd = 0;
        int dateFieldStart = 0;
        int dateFieldKey = 0;
        int dateFieldEnd = 0;
        // Both dates are set in case 2500 and compared in case 26395.
        Date parsedDate = null;
        Date now = null;
        // The only normal exit is the return in case 5342. A case that reaches `continue` without
        // assigning `state` runs again on the next pass, so whether the method progresses depends
        // on the checker calls eventually choosing the branch that assigns a new state.
        while (true) {
            // Assigned only in the `catch` blocks. The `break` that follows each one leaves the
            // switch and reaches the handler below it. All other paths end in `continue` or
            // `return` and never get there.
            Exception error;
            // The case label is `FlagCounter`'s code for the state XORed with 0x1aaebf. A code
            // that matches no case falls to `default`, which keeps the same state, so the loop
            // spins.
            switch (FlagCounter.stateCode(state) ^ 0x1aaebf) {
                // Reads the start bound for decoding the date field name from slot 1. Case 88 must
                // have filled that slot first.
                case 24:
                    try {
                        dateFieldStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[1], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // On a non-negative check the state stays 24 and this case repeats. Only a
                    // negative result moves on to the state from `getString(35, 38, 11691)`.
                    if (PositiveChecker.check() >= 0) {
                        PositiveChecker.check();
                        continue;
                    }
                    state = getString(35, 38, 11691);
                    continue;
                // Two labels share this step. It advances only when `ZeroChecker.value()` is
                // positive; otherwise it retries.
                case 59:
                case 2365:
                    if (ZeroChecker.value() > 0) {
                        state = getString(93, 96, 6917);
                    }
                    continue;
                // Fills slot 3, which becomes `dateFieldKey` in case 1733983, and slot 1, which
                // becomes `dateFieldStart` in case 24.
                case 88:
                    constants[3] = new Integer(3155920);
                    constants[1] = new Integer(3751261);
                    state = getString(32, 35, 10643);
                    continue;
                // Reads the start bound of the date pattern from slot 6, which case 4986 stores.
                case 122:
                    try {
                        dateFormatStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[6], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // A nonzero count leaves `state` unchanged, so this read is repeated; it is
                    // harmless because it only overwrites the same field.
                    if (FlagCounter.count() != 0) {
                        continue;
                    }
                    state = getString(61, 64, 11679);
                    continue;
                // Reads the end bound of the date field name from slot 7, which case 27874 stores.
                case 1506:
                    try {
                        dateFieldEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[7], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (ZeroChecker.value() <= 0) {
                        continue;
                    }
                    state = getString(70, 73, 11730);
                    continue;
                // Builds `config` in one nested expression, innermost call first. First a name is
                // decoded from `assetNameData` with start 0, end `assetNameEnd ^ 0x4c32b3` and key
                // `assetNameKey ^ 0x5e75ac`. Then `manager` opens that name as an `InputStream`
                // through `Dispatcher` 33403. Next, `Dispatcher` 32650 turns the stream into a
                // `String`. Finally, `Dispatcher` 47162 combines that text with a second string
                // from 17636, and `JSONObject` parses the result. A missing asset or malformed
                // JSON throws here and goes to the handler.
                case 1700:
                    try {
                        config = new JSONObject((String) Dispatcher.invoke(47162, null,
                                new Object[]{(String) Dispatcher.invoke(32650, null,
                                new Object[]{(InputStream) Dispatcher.invoke(33403, manager,
                                new Object[]{(String) Dispatcher.invoke(4816, null,
                                new Object[]{assetNameData, Integer.valueOf(0),
                                Integer.valueOf(~assetNameEnd & 0x4c32b3 | ~0x4c32b3 & assetNameEnd),
                                Integer.valueOf(~assetNameKey & 0x5e75ac | ~0x5e75ac & assetNameKey)})})}),
                                (String) Dispatcher.invoke(17636, null, new Object[0])}));
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // If `ZeroChecker.value()` is not positive, the parse is repeated on the next
                    // pass. This rebuilds `config` from the asset again.
                    if (ZeroChecker.value() <= 0) {
                        continue;
                    }
                    state = getString(17, 20, 11607);
                    continue;
                // `Dispatcher` 54550 takes no target and returns the `short[]` from which the date
                // pattern is decoded in case 1733149.
                case 2491:
                    try {
                        dateFormatData = (short[]) Dispatcher.invoke(54550);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // A non-negative check repeats this case, which fetches the array again. A
                    // negative one advances.
                    if (PositiveChecker.check() >= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(3, 6, 4942);
                    continue;
                // Decodes the field name from `dateFieldData`, with start `^ 0x393d4d`, end `^
                // 0x53c1d1` and key `^ 0x302f29`. It reads that field from `config` through
                // `Dispatcher` 54642 and parses it with `format`. A missing field or unparseable
                // text throws before `now` is assigned, so `now` and `parsedDate` are only ever
                // set together.
                case 2500:
                    {
                        Date fieldDate;
                        try {
                            fieldDate = (Date) Dispatcher.invoke(12763, format,
                                    new Object[]{(String) Dispatcher.invoke(54642, config,
                                    new Object[]{(String) Dispatcher.invoke(4816, null,
                                    new Object[]{dateFieldData,
                                    Integer.valueOf(~dateFieldStart & 0x393d4d | ~0x393d4d & dateFieldStart),
                                    Integer.valueOf(~dateFieldEnd & 0x53c1d1 | ~0x53c1d1 & dateFieldEnd),
                                    Integer.valueOf(~dateFieldKey & 0x302f29 | ~0x302f29 & dateFieldKey)})})});
                            // The current time is taken immediately after the parse, so the
                            // comparison in case 26395 measures the config date against the moment
                            // of loading.
                            now = new Date();
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        // Both branches store the parsed date; they differ only in which state
                        // comes next.
                        if (FlagCounter.count() != 0) {
                            state = getString(8, 11, 6731);
                            parsedDate = fieldDate;
                            continue;
                        }
                        state = getString(11, 14, 2725);
                        parsedDate = fieldDate;
                        continue;
                    }
                // Fetches the array that the asset name is decoded from in case 1700.
                case 4155:
                    try {
                        assetNameData = (short[]) Dispatcher.invoke(54550);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (PositiveChecker.check() >= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(79, 82, 3895);
                    continue;
                // Slot 6 feeds `dateFormatStart` in case 122, and slot 4 feeds `dateFormatEnd` in
                // case 7676.
                case 4986:
                    constants[6] = new Integer(2555301);
                    constants[4] = new Integer(2358532);
                    // If the value is not positive, the state is kept and these two slots are
                    // simply written again.
                    if (ZeroChecker.value() > 0) {
                        state = getString(26, 29, 4458);
                    }
                    continue;
                // Reads the asset name key from slot 0, which case 27803 fills right after
                // allocating the array.
                case 5122:
                    try {
                        assetNameKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(20, 23, 10622);
                    continue;
                // The only `return`. Reaching it ends the method without propagating any earlier
                // caught exception.
                case 5342:
                    return;
                // Reads the asset name end bound from slot 5, which case 26495 fills.
                case 6011:
                    try {
                        assetNameEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[5], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // Both outcomes assign a state, so this case never repeats. They differ only
                    // in whether `FlagCounter.count()` is called first.
                    if (SignChecker.sign() >= 0) {
                        FlagCounter.count();
                        state = getString(46, 49, 10638);
                        continue;
                    }
                    state = getString(49, 52, 12136);
                    continue;
                // Fetches the array that the date field name is decoded from in case 2500.
                case 6171:
                    try {
                        dateFieldData = (short[]) Dispatcher.invoke(54550);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // With a non-positive value the state is kept and the array is fetched again
                    // on the next pass.
                    if (ZeroChecker.value() <= 0) {
                        StepCounter.step();
                        continue;
                    }
                    state = getString(6, 8, 7869);
                    continue;
                // A nonzero count keeps this state; only a zero count moves on.
                case 6173:
                    if (FlagCounter.count() != 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(52, 55, 4955);
                    continue;
                // Reads the date pattern key from slot 2, which case 26495 fills.
                case 6202:
                    try {
                        dateFormatKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[2], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(58, 61, 2692);
                    continue;
                // Gets the `AssetManager` from the activity. It must be set before case 1700 opens
                // the asset, or that case passes a null target to `Dispatcher` 33403.
                case 7294:
                    try {
                        manager = (AssetManager) Dispatcher.invoke(45899, activity, new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(14, 17, 7270);
                    continue;
                // Hands the activity and the parsed `config` to `Dispatcher` 82865. `config` is
                // whatever case 1700 produced, or null if that case never ran.
                case 7650:
                    try {
                        Dispatcher.invoke(82865, null, new Object[]{activity, config});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // A non-negative sign keeps this state, so the hand-off is repeated. Only a
                    // negative sign moves on.
                    if (SignChecker.sign() >= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(29, 32, 12087);
                    continue;
                // Reads the date pattern end bound from slot 4, which case 4986 fills.
                case 7676:
                    try {
                        dateFormatEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[4], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (FlagCounter.count() != 0) {
                        FlagCounter.count();
                        state = getString(38, 41, 2438);
                        continue;
                    }
                    state = getString(41, 43, 10426);
                    continue;
                // `Dispatcher` 56978 is invoked on `now` with `parsedDate` and returns a
                // `Boolean`. If it is true, the next state comes from `getString(67, 70, 4732)`.
                // If it is false, control falls through into case 27898 and takes that case's
                // state instead.
                case 26395:
                    {
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) Dispatcher.invoke(56978, now, new Object[]{parsedDate});
                        } catch (Exception e) {
                            error = e;
                            break;
                        }
                        if (booleanValue) {
                            state = getString(67, 70, 4732);
                            continue;
                        }
                    }
                // Reached either directly or by fall-through from a false comparison in case
                // 26395.
                case 27898:
                    state = getString(102, 105, 3126);
                    continue;
                // Slot 5 becomes `assetNameEnd` in case 6011, and slot 2 becomes `dateFormatKey`
                // in case 6202.
                case 26495:
                    constants[5] = new Integer(4993717);
                    constants[2] = new Integer(7897990);
                    state = getString(85, 88, 2881);
                    continue;
                case 27486:
                    state = FlagCounter.count() != 0 ? getString(88, 90, 11900) : getString(90, 93, 59);
                    continue;
                // Allocates the eight slots that every other setup and read case indexes, and
                // fills slot 0 at once for case 5122.
                case 27803:
                    constants = new Object[8];
                    constants[0] = new Integer(6189811);
                    state = getString(23, 26, 443);
                    continue;
                // Fills the last unused slot, 7, which case 1506 reads. A zero count advances; a
                // nonzero count repeats the store.
                case 27874:
                    constants[7] = new Integer(5489115);
                    if (FlagCounter.count() == 0) {
                        state = getString(43, 46, 4292);
                    }
                    continue;
                // Both outcomes assign a state. The check only chooses between two successor
                // strings.
                case 28439:
                    if (PositiveChecker.check() >= 0) {
                        SignChecker.sign();
                        state = getString(73, 76, 12162);
                        continue;
                    }
                    state = getString(76, 79, 1760);
                    continue;
                case 28662:
                    state = getString(64, 67, 6663);
                    continue;
                // Builds the date parser. The pattern is decoded from `dateFormatData` with start
                // `^ 0x26fda3`, end `^ 0x23fd0e` and key `^ 0x788810`, and the `Locale` comes from
                // `Dispatcher` 46539. An invalid pattern makes `SimpleDateFormat` throw
                // `IllegalArgumentException`, which is caught as an `Exception` and goes to the
                // handler.
                case 1733149:
                    try {
                        format = new SimpleDateFormat((String) Dispatcher.invoke(73611, null,
                                new Object[]{dateFormatData,
                                Integer.valueOf(~dateFormatStart & 0x26fda3 | ~0x26fda3 & dateFormatStart),
                                Integer.valueOf(~dateFormatEnd & 0x23fd0e | ~0x23fd0e & dateFormatEnd),
                                Integer.valueOf(~dateFormatKey & 0x788810 | ~0x788810 & dateFormatKey)}),
                                (Locale) Dispatcher.invoke(46539));
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // A non-negative sign keeps the state and rebuilds `format` on the next pass.
                    if (SignChecker.sign() >= 0) {
                        ZeroChecker.value();
                        continue;
                    }
                    state = getString(55, 58, 4817);
                    continue;
                case 1733981:
                    state = getString(96, 99, 4);
                    continue;
                // Reads the date field key from slot 3, which case 88 fills.
                case 1733983:
                    try {
                        dateFieldKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[3], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(82, 85, 4761);
                    continue;
                // Unknown codes keep the current state, so a wrong range or key in any `getString`
                // call here makes the loop spin instead of failing.
                default:
                    continue;
            }
            // Shared error path. The caught exception goes to `Dispatcher` 50035, and the loop
            // resumes at a fixed state rather than rethrowing. Callers therefore see no exception
            // from the guarded steps. Exceptions from unguarded steps, such as the `getString`
            // calls or this call itself, still propagate as `Throwable`.
            Dispatcher.invoke(50035, error, new Object[0]);
            state = getString(99, 102, 3317);
        }
    }

    // XOR-decodes DATA[start, end) with the given key.
    private static String getString(int start, int end, int key) {
        // The length is `end - start`. If `start == end`, the result is an empty string. If `end <
        // start`, the array allocation throws `NegativeArraySizeException`. An index past `DATA`'s
        // length throws `ArrayIndexOutOfBoundsException`.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            // Each `short` is widened to `int` with its sign, XORed with `key`, and cast to
            // `char`, which keeps only the low 16 bits. For example, `getString(0, 3, key)`
            // produces three characters from `DATA[0]`, `DATA[1]` and `DATA[2]`, each XORed with
            // the same key.
            chars[index] = (char) (DATA[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Converts a dp amount to whole pixels for `context`. First, `DisplayMetrics` is read from the
     * context's `Resources`. Next, a unit code is recovered by unboxing `boxedUnit` through
     * `Dispatcher` 3513 and XORing it with 0x625fd3. Then `Dispatcher` 57629 turns unit, dp and
     * metrics into a `float`. Finally, the `(int)` cast truncates toward zero, so 2.75 becomes 2
     * and -2.75 becomes -2. Nothing is caught, so any failure reaches the caller.
     */
    private static int dpToPx(Context context, float dp) throws Throwable {
        // Start state of the five-step chain: box the constant, read metrics, unbox the unit,
        // branch, then convert.
        String state = getString(105, 108, 7755);
        int unit = 0;
        DisplayMetrics metrics = null;
        // Stays null until case 1911 runs. Case 29793 unboxes it, so that case must come after
        // 1911.
        Integer boxedUnit = null;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1abde8) {
                // Boxes the raw unit constant that case 29793 later reads back.
                case 1911:
                    boxedUnit = new Integer(6447058);
                    state = getString(108, 111, 7042);
                    continue;
                // The only exit. `metrics` and `unit` must already be set by cases 29761 and
                // 29793; otherwise null metrics or a unit of 0 would reach `Dispatcher` 57629.
                case 1965:
                    return (int) ((Float) Dispatcher.invoke(57629, null,
                            new Object[]{Integer.valueOf(unit & ~0x625fd3 | ~unit & 0x625fd3), Float.valueOf(dp), metrics}))
                            .floatValue();
                // A nonzero count calls `SignChecker.sign()` and picks one successor; a zero count
                // picks another. Both paths assign a state.
                case 5771:
                    if (FlagCounter.count() != 0) {
                        SignChecker.sign();
                        state = getString(117, 119, 1780);
                        continue;
                    }
                    state = getString(119, 122, 2323);
                    continue;
                // Gets `Resources` from the context through `Dispatcher` 16770, then reads their
                // `DisplayMetrics` through 65538.
                case 29761:
                    metrics = (DisplayMetrics) Dispatcher.invoke(65538,
                            (Resources) Dispatcher.invoke(16770, context, new Object[0]), new Object[0]);
                    state = getString(111, 114, 8720);
                    continue;
                case 29793:
                    // The one-element array is just a wrapper, so this reads `boxedUnit` itself.
                    unit = (Integer) Dispatcher.invoke(3513, (Integer) (new Object[]{boxedUnit})[0], new Object[0]);
                    state = getString(114, 117, 3023);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Returns a bitmap decoded from the asset `fileName`, or null on failure. The stream is opened
     * through the context's `AssetManager` and decoded with `Dispatcher` 36116. It is then passed
     * to `Dispatcher` 71290, and case 4366 returns the bitmap. Any exception in those steps is
     * reported to `Dispatcher` 50035. The stream is then closed if it was opened, and null is
     * returned, so callers must treat null as "no image".
     */
    private static Bitmap loadBitmap(Context context, String fileName) throws Throwable {
        // Start state. The success path opens the stream, decodes it, closes it and returns.
        String state = getString(122, 125, 9332);
        Bitmap bitmap = null;
        InputStream stream = null;
        while (true) {
            Exception error;
            switch (FlagCounter.stateCode(state) ^ 0x1aba0a) {
                // A non-positive value keeps this state; only a positive one moves on.
                case 998:
                    if (ZeroChecker.value() <= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(140, 143, 5490);
                    continue;
                // Decoding reads from the open stream, so this step must come after case 1730127
                // and before the `Dispatcher` 71290 call in case 1730132.
                case 1167:
                    try {
                        bitmap = (Bitmap) Dispatcher.invoke(36116, null, new Object[]{stream});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // A non-positive step keeps the state, so the decode runs again on the same
                    // stream. After the first read that stream may already be consumed.
                    if (StepCounter.step() <= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(131, 133, 5413);
                    continue;
                // Returns whatever `bitmap` holds at this point. If the decode step was skipped,
                // that is null.
                case 4366:
                    return bitmap;
                case 4554:
                    // A nonzero count keeps this state; a zero count advances.
                    if (FlagCounter.count() != 0) {
                        StepCounter.step();
                        continue;
                    }
                    state = getString(143, 146, 3432);
                    continue;
                case 5494:
                    state = getString(138, 140, 2982);
                    continue;
                case 31554:
                    state = getString(136, 138, 5039);
                    continue;
                // `fileName` is used unchanged as the asset path. A missing file makes the open
                // step throw, and the method returns null.
                case 1730127:
                    try {
                        stream = (InputStream) Dispatcher.invoke(33403,
                                (AssetManager) Dispatcher.invoke(45390, context, new Object[0]), new Object[]{fileName});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(133, 136, 3132);
                    continue;
                // Passes the stream to `Dispatcher` 71290, the same call `readStreamToString`
                // makes on its input once reading is done.
                case 1730132:
                    try {
                        Dispatcher.invoke(71290, stream, new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    // Both outcomes assign a state; the sign only selects which successor string
                    // is decoded.
                    state = SignChecker.sign() >= 0 ? getString(125, 128, 4311) : getString(128, 131, 4572);
                    continue;
                default:
                    continue;
            }
            // Error path: reports the exception and then cleans up. Unlike `loadConfigFromAssets`,
            // it does not resume the loop; it returns null at once.
            Dispatcher.invoke(50035, error, new Object[0]);
            // `stream` is still null if opening it was what failed. A second `IOException` from
            // `close()` is swallowed so the caller still gets null rather than an exception.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Creates a `Button` with `text` and `textSize` and gives it a two-state background.
     * `pressedShape` is used under `android.R.attr.state_pressed`, and `defaultShape` otherwise.
     * Each shape gets a fill int and a stroke int parsed through `Dispatcher` 25311 from decoded
     * text. The stroke width is the pixels for `strokeDp`, and the corner value is the pixels for
     * `cornerDp`. The method also applies a text-size unit, a typeface style, a text colour and
     * four pixel values through `Dispatcher` 4376. Nothing is caught, so every failure propagates.
     */
    private static Button createButton(Context context, String text, float textSize) throws Throwable {
        // Start state. Case 28451 must run first, because it allocates the 18-slot `constants`
        // that every other case indexes.
        String state = getString(146, 149, 821);
        Button button = null;
        // Slots hold boxed `Integer`s, read back through `Dispatcher` 3513, or `Float`s, read
        // through 64741. Slot 5 holds a negative raw int, slot 6 holds 1, slot 3 holds 16 and slot
        // 17 holds 8.
        Object[] constants = null;
        int textColorRaw = 0;
        Typeface typeface = null;
        int sidePadding = 0;
        float sidePaddingDp = 0.0F;
        StateListDrawable states = null;
        float cornerDp = 0.0F;
        short[] pressedColorData = null;
        GradientDrawable pressedShape = null;
        float strokeDp = 0.0F;
        int pressedColorKey = 0;
        short[] pressedStrokeData = null;
        int pressedStrokeWidth = 0;
        int pressedStrokeStart = 0;
        int pressedStrokeKey = 0;
        short[] defaultColorData = null;
        GradientDrawable defaultShape = null;
        int defaultColorStart = 0;
        int defaultColorKey = 0;
        short[] defaultStrokeData = null;
        int defaultStrokeWidth = 0;
        int defaultStrokeKey = 0;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1ac1e3) {
                // Slots 11, 9 and 2 become the key, start and end for decoding the pressed fill
                // text in cases 31659 and 1711585.
                case 32:
                    constants[11] = new Integer(2365946);
                    constants[9] = new Integer(5802421);
                    constants[2] = new Integer(2265134);
                    state = getString(149, 152, 8387);
                    continue;
                // Gives `defaultShape` its stroke through `Router` 85190. The call receives
                // `defaultStrokeWidth` and the int that `Dispatcher` 25311 parses from text
                // decoded out of `defaultStrokeData`. That text uses start slot 7 `^ 0x2d2ea8`,
                // end slot 14 `^ 0x7e11f4` and key `defaultStrokeKey ^ 0x85882b`. It requires case
                // 1986 to have run.
                case 1188:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[7], new Object[0]);
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[14], new Object[0]);
                        Router.invoke(85190, defaultShape,
                                new Object[]{Integer.valueOf(defaultStrokeWidth),
                                Integer.valueOf(((Integer) Dispatcher.invoke(25311, null,
                                new Object[]{(String) Dispatcher.invoke(4816, null,
                                new Object[]{defaultStrokeData, Integer.valueOf(intValue & ~0x2d2ea8 | ~intValue & 0x2d2ea8),
                                Integer.valueOf(intValue1 & ~0x7e11f4 | ~intValue1 & 0x7e11f4),
                                Integer.valueOf(~defaultStrokeKey & 0x85882b | ~0x85882b & defaultStrokeKey)})})).intValue())});
                        // Both outcomes assign a state; the count only selects the successor
                        // string.
                        state = FlagCounter.count() != 0 ? getString(220, 223, 3345) : getString(223, 226, 5199);
                        continue;
                    }
                // The only exit. The button is returned whatever background steps ran, so a
                // state-table change that skipped case 28450 would return a button without the
                // state list.
                case 1194:
                    return button;
                // Reads `cornerDp` from slot 17 (stored as 8) and `sidePaddingDp` from slot 3
                // (stored as 16). It then passes four pixel ints to `Dispatcher` 4376 on the
                // button, in this order: `sidePadding`, `cornerDp` converted, `sidePaddingDp`
                // converted, and `cornerDp` converted again.
                case 1198:
                    {
                        cornerDp = (Float) Dispatcher.invoke(64741, (Float) constants[17], new Object[0]);
                        Dispatcher.invoke(4376, button,
                                new Object[]{Integer.valueOf(sidePadding),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context, Float.valueOf(cornerDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context, Float.valueOf(sidePaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context, Float.valueOf(cornerDp)})).intValue())});
                        // `states` is created here and filled in case 28450, so this case must
                        // come first.
                        states = new StateListDrawable();
                        if (PositiveChecker.check() >= 0) {
                            continue;
                        }
                        state = getString(164, 167, 4572);
                        continue;
                    }
                // Reuses `strokeDp`, set in case 30630, so both shapes get the same stroke width.
                // If case 30630 had not run, the width would be converted from 0.
                case 1986:
                    defaultStrokeWidth = (Integer) Dispatcher.invoke(35423, null, new Object[]{context, Float.valueOf(strokeDp)});
                    defaultStrokeData = (short[]) Dispatcher.invoke(54550);
                    defaultStrokeKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[12], new Object[0]);
                    if (ZeroChecker.value() <= 0) {
                        PositiveChecker.check();
                        state = getString(155, 158, 5804);
                        continue;
                    }
                    state = getString(158, 161, 9952);
                    continue;
                // Slot 6 (1.0) becomes `strokeDp`. Slots 8 and 15 become `pressedStrokeKey` and
                // `pressedStrokeStart`.
                case 27201:
                    constants[6] = new Float(1.0F);
                    constants[8] = new Integer(8954519);
                    constants[15] = new Integer(1640040);
                    state = getString(196, 199, 2738);
                    continue;
                // Gives `pressedShape` its stroke in the same way case 1188 does for the default
                // shape, but the text is decoded through `Dispatcher` 73611. It uses start `^
                // 0x190649`, end slot 10 `^ 0x42b377` and key `^ 0x88a9f0`. It then creates
                // `defaultShape` for the next steps.
                case 27260:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[10], new Object[0]);
                        Router.invoke(85190, pressedShape,
                                new Object[]{Integer.valueOf(pressedStrokeWidth),
                                Integer.valueOf(((Integer) Dispatcher.invoke(25311, null,
                                new Object[]{(String) Dispatcher.invoke(73611, null,
                                new Object[]{pressedStrokeData,
                                Integer.valueOf(~pressedStrokeStart & 0x190649 | ~0x190649 & pressedStrokeStart),
                                Integer.valueOf(intValue & ~0x42b377 | ~intValue & 0x42b377),
                                Integer.valueOf(~pressedStrokeKey & 0x88a9f0 | ~0x88a9f0 & pressedStrokeKey)})})).intValue())});
                        defaultShape = new GradientDrawable();
                        state = getString(161, 164, 6067);
                        continue;
                    }
                // Slot 10 becomes the pressed stroke end. Slots 13 and 16 become `defaultColorKey`
                // and `defaultColorStart`.
                case 28257:
                    constants[10] = new Integer(4371312);
                    constants[13] = new Integer(4546435);
                    constants[16] = new Integer(2976858);
                    if (ZeroChecker.value() <= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(193, 196, 3497);
                    continue;
                // `pressedShape` is paired with the pressed state and `defaultShape` with an empty
                // state array. In a `StateListDrawable` the first matching entry wins and an empty
                // set matches any state, so the pressed entry must be added first or it would
                // never be shown.
                case 28450:
                    {
                        Router.invoke(41986, states,
                                new Object[]{new int[]{android.R.attr.state_pressed}, pressedShape});
                        Router.invoke(41986, states, new Object[]{new int[0], defaultShape});
                        // Hands the finished `states` to the button through `Router` 83929. Both
                        // shapes must already have their fill, stroke and corners.
                        Router.invoke(83929, button, new Object[]{states});
                        if (ZeroChecker.value() > 0) {
                            state = getString(208, 211, 6816);
                        }
                        continue;
                    }
                // Allocates all 18 slots before any store, then fills slots 4 and 0, which case
                // 30763 and case 32710 read.
                case 28451:
                    constants = new Object[18];
                    constants[4] = new Integer(3182785);
                    constants[0] = new Integer(1127496);
                    if (FlagCounter.count() != 0) {
                        continue;
                    }
                    state = getString(226, 229, 7751);
                    continue;
                // Fetches the pressed stroke array and unboxes its key and start. The end is read
                // later from slot 10 inside case 27260.
                case 29379:
                    pressedStrokeData = (short[]) Dispatcher.invoke(54550);
                    pressedStrokeKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[8], new Object[0]);
                    pressedStrokeStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[15], new Object[0]);
                    if (FlagCounter.count() != 0) {
                        continue;
                    }
                    state = getString(178, 181, 7132);
                    continue;
                // A non-positive step keeps this state; a positive one advances.
                case 29405:
                    if (StepCounter.step() <= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(229, 232, 4549);
                    continue;
                // Slot 5 is the raw text colour int used in case 31489 after XOR with 0x23917d.
                // Slots 3 and 17 (16 and 8) become `sidePaddingDp` and `cornerDp`.
                case 30433:
                    constants[5] = new Integer(-2331006);
                    constants[3] = new Float(16.0F);
                    constants[17] = new Float(8.0F);
                    if (FlagCounter.count() == 0) {
                        state = getString(199, 202, 7665);
                    }
                    continue;
                // `Dispatcher` 32504 receives the pixel int for `cornerDp`, widened back to
                // `float`, so any fraction dropped in conversion stays lost. It also computes
                // `pressedStrokeWidth` from `strokeDp`, which is slot 6.
                case 30630:
                    {
                        Dispatcher.invoke(32504, pressedShape,
                                new Object[]{Float.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context, Float.valueOf(cornerDp)})).intValue())});
                        strokeDp = (Float) Dispatcher.invoke(64741, (Float) constants[6], new Object[0]);
                        pressedStrokeWidth = (Integer) Dispatcher.invoke(35423, null, new Object[]{context, Float.valueOf(strokeDp)});
                        if (PositiveChecker.check() >= 0) {
                            state = getString(181, 184, 2724);
                            continue;
                        }
                        state = getString(184, 187, 9220);
                        continue;
                    }
                // Fills slot 14, the default stroke end read in case 1188.
                case 30656:
                    constants[14] = new Integer(8262131);
                    if (StepCounter.step() > 0) {
                        state = getString(173, 176, 140);
                    }
                    continue;
                // Passes a unit int (slot 4 `^ 0x3090c3`) and `textSize` to `Dispatcher` 39722 on
                // the button. It then reads the button's current `Typeface` so case 32710 can
                // reapply that same typeface together with a style int.
                case 30763:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[4], new Object[0]);
                        Dispatcher.invoke(39722, button,
                                new Object[]{Integer.valueOf(intValue & ~0x3090c3 | ~intValue & 0x3090c3),
                                Float.valueOf(textSize)});
                        typeface = (Typeface) Dispatcher.invoke(36871, button, new Object[0]);
                        if (PositiveChecker.check() >= 0) {
                            continue;
                        }
                        state = getString(205, 208, 952);
                        continue;
                    }
                // Applies `textColorRaw ^ 0x23917d` through `Dispatcher` 35992. It then converts
                // `sidePaddingDp` once into `sidePadding`, which case 1198 reuses.
                case 31489:
                    {
                        Dispatcher.invoke(35992, button,
                                new Object[]{Integer.valueOf(~textColorRaw & 0x23917d | ~0x23917d & textColorRaw)});
                        sidePaddingDp = (Float) Dispatcher.invoke(64741, (Float) constants[3], new Object[0]);
                        sidePadding = (Integer) Dispatcher.invoke(35423, null, new Object[]{context, Float.valueOf(sidePaddingDp)});
                        if (ZeroChecker.value() <= 0) {
                            state = getString(211, 214, 4511);
                            continue;
                        }
                        state = getString(214, 217, 7308);
                        continue;
                    }
                // Creates the pressed shape and prepares the key for decoding its fill text. The
                // start and end come from slots 9 and 2 in case 1711585.
                case 31659:
                    pressedShape = new GradientDrawable();
                    pressedColorData = (short[]) Dispatcher.invoke(54550);
                    pressedColorKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[11], new Object[0]);
                    state = getString(176, 178, 1112);
                    continue;
                // Gives `defaultShape` a fill int through `Dispatcher` 14092. The int is parsed
                // from text decoded by 82087, with start `^ 0x2d6c72`, end slot 1 `^ 0x436373` and
                // key `^ 0x4557dc`. It then sets the shape's corner value from `cornerDp`, the
                // same value case 30630 uses for the pressed shape.
                case 31720:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[1], new Object[0]);
                        Dispatcher.invoke(14092, defaultShape,
                                new Object[]{Integer.valueOf(((Integer) Dispatcher.invoke(25311, null,
                                new Object[]{(String) Dispatcher.invoke(82087, null,
                                new Object[]{defaultColorData,
                                Integer.valueOf(~defaultColorStart & 0x2d6c72 | ~0x2d6c72 & defaultColorStart),
                                Integer.valueOf(intValue & ~0x436373 | ~intValue & 0x436373),
                                Integer.valueOf(~defaultColorKey & 0x4557dc | ~0x4557dc & defaultColorKey)})})).intValue())});
                        Dispatcher.invoke(32504, defaultShape,
                                new Object[]{Float.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context, Float.valueOf(cornerDp)})).intValue())});
                        state = getString(217, 220, 8291);
                        continue;
                    }
                // Fetches the default fill array and unboxes its key and start. The end is slot 1,
                // read in case 31720.
                case 31780:
                    defaultColorData = (short[]) Dispatcher.invoke(54550);
                    defaultColorKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[13], new Object[0]);
                    defaultColorStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[16], new Object[0]);
                    if (FlagCounter.count() != 0) {
                        continue;
                    }
                    state = getString(152, 155, 3844);
                    continue;
                // Slot 1 is the default fill end, slot 12 the default stroke key, and slot 7 the
                // default stroke start.
                case 32646:
                    constants[1] = new Integer(4416372);
                    constants[12] = new Integer(8751482);
                    constants[7] = new Integer(2961031);
                    state = getString(202, 205, 7198);
                    continue;
                // Creates the button and sets `text` through `Dispatcher` 63050. Every later
                // button step assumes `button` is non-null, so this case must precede them.
                case 32707:
                    {
                        button = new Button(context);
                        Dispatcher.invoke(63050, button, new Object[]{text});
                        state = getString(167, 170, 67);
                        continue;
                    }
                // Reapplies the typeface read in case 30763 with a style int (slot 0 `^ 0x113449`)
                // through `Dispatcher` 93344. It then unboxes the raw text colour from slot 5.
                case 32710:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                        Dispatcher.invoke(93344, button,
                                new Object[]{typeface, Integer.valueOf(intValue & ~0x113449 | ~intValue & 0x113449)});
                        textColorRaw = (Integer) Dispatcher.invoke(3513, (Integer) constants[5], new Object[0]);
                        if (ZeroChecker.value() <= 0) {
                            state = getString(187, 190, 8854);
                            continue;
                        }
                        state = getString(190, 193, 5692);
                        continue;
                    }
                // Gives `pressedShape` its fill int, parsed from text decoded by 82087. The start
                // is slot 9 `^ 0x5889af`, the end slot 2 `^ 0x229029`, and the key
                // `pressedColorKey ^ 0x241b7b`.
                case 1711585:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[9], new Object[0]);
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[2], new Object[0]);
                        Dispatcher.invoke(14092, pressedShape,
                                new Object[]{Integer.valueOf(((Integer) Dispatcher.invoke(25311, null,
                                new Object[]{(String) Dispatcher.invoke(82087, null,
                                new Object[]{pressedColorData, Integer.valueOf(intValue & ~0x5889af | ~intValue & 0x5889af),
                                Integer.valueOf(intValue1 & ~0x229029 | ~intValue1 & 0x229029),
                                Integer.valueOf(~pressedColorKey & 0x241b7b | ~0x241b7b & pressedColorKey)})})).intValue())});
                        state = getString(170, 173, 506);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Reads `inputStream` in 1024-byte chunks into a `ByteArrayOutputStream` until a read returns
     * -1. It then passes the output to `Router` 45030 and the input to `Dispatcher` 71290. The
     * result is the `String` that `Router` 52042 makes from the output. An `IOException` in a
     * guarded step is not rethrown; the handler after the switch picks a recovery state, and the
     * state table decides what happens from there.
     */
    public static String readStreamToString(InputStream inputStream) throws Throwable {
        // Start state. The normal path allocates the output, allocates the buffer, then cycles
        // read, end check and write before closing and returning.
        String state = getString(232, 235, 674);
        int bytesRead = 0;
        byte[] buffer = null;
        ByteArrayOutputStream output = null;
        while (true) {
            IOException error;
            switch (FlagCounter.stateCode(state) ^ 0x1aabd7) {
                case 107:
                    // The same 1024-byte buffer is reused for every read. Larger inputs just take
                    // more passes, each overwriting the buffer's earlier contents.
                    buffer = new byte[1024];
                    if (StepCounter.step() <= 0) {
                        PositiveChecker.check();
                        continue;
                    }
                    state = getString(254, 257, 8189);
                    continue;
                // Writes the first `bytesRead` bytes from offset 0, because a read may fill the
                // buffer only partly. For example, reads of 1024, 1024 and 452 bytes copy exactly
                // 2500 bytes in three writes.
                case 170:
                    try {
                        Router.invoke(94128, output,
                                new Object[]{buffer, Integer.valueOf(0), Integer.valueOf(bytesRead)});
                    } catch (IOException e) {
                        error = e;
                        break;
                    }
                    state = getString(244, 247, 8772);
                    continue;
                // Passes the output stream to `Router` 45030 once the end of input has been seen.
                // A non-negative check repeats the call.
                case 1259:
                    try {
                        Router.invoke(45030, output, new Object[0]);
                    } catch (IOException e) {
                        error = e;
                        break;
                    }
                    if (PositiveChecker.check() >= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(241, 244, 7977);
                    continue;
                // Three labels share one step. Both outcomes either repeat it or move to the state
                // from `getString(275, 278, 6960)`.
                case 1373:
                case 7605:
                case 1734506:
                    if (PositiveChecker.check() >= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(275, 278, 6960);
                    continue;
                case 3149:
                    state = getString(257, 260, 9743);
                    continue;
                // The return value is whatever `Router` 52042 builds from `output`. `output` must
                // have been created in case 28253, or the call receives a null target.
                case 3190:
                    return (String) Router.invoke(52042, output, new Object[0]);
                case 4597:
                    state = getString(252, 254, 8023);
                    continue;
                // -1 marks the end of input and leads to the close steps. Any other count,
                // including 0, falls through to case 5495 and continues the read and write cycle.
                // A count of 0 therefore writes nothing and reads again.
                case 1734613:
                    if (bytesRead == -1) {
                        if (FlagCounter.count() != 0) {
                            StepCounter.step();
                            continue;
                        }
                        state = getString(238, 241, 5545);
                        continue;
                    }
                case 5495:
                    state = getString(263, 266, 8929);
                    continue;
                // `Router` 84141 reads into `buffer` and returns the count. `buffer` must already
                // exist from case 107.
                case 6485:
                    try {
                        bytesRead = (Integer) Router.invoke(84141, inputStream, new Object[]{buffer});
                    } catch (IOException e) {
                        error = e;
                        break;
                    }
                    if (FlagCounter.count() != 0) {
                        FlagCounter.count();
                        state = getString(247, 250, 8954);
                        continue;
                    }
                    state = getString(250, 252, 3638);
                    continue;
                // Passes the input stream to `Dispatcher` 71290 after reading. An `IOException`
                // here goes to the handler like the other guarded steps.
                case 6487:
                    try {
                        Dispatcher.invoke(71290, inputStream, new Object[0]);
                    } catch (IOException e) {
                        error = e;
                        break;
                    }
                    state = getString(235, 238, 4722);
                    continue;
                case 7379:
                    if (FlagCounter.count() != 0) {
                        ZeroChecker.value();
                        state = getString(269, 272, 4275);
                        continue;
                    }
                    state = getString(272, 275, 4312);
                    continue;
                case 7634:
                    state = getString(278, 281, 7959);
                    continue;
                // The output is created before the buffer. A non-positive value keeps this state
                // and creates a fresh, empty output stream on the next pass.
                case 28253:
                    output = new ByteArrayOutputStream();
                    if (ZeroChecker.value() > 0) {
                        state = getString(260, 263, 6103);
                    }
                    continue;
                case 28314:
                case 1734483:
                    state = getString(281, 284, 6270);
                    continue;
                default:
                    continue;
            }
            // Error path: a non-positive step keeps the current state, so the failing step is
            // tried again. Otherwise the state moves to `getString(266, 269, 7297)`.
            if (StepCounter.step() <= 0) {
                SignChecker.sign();
                continue;
            }
            state = getString(266, 269, 7297);
        }
    }

    /**
     * Decrypts `data` with a key derived from `keyText`. `Router` 52208 creates a `Cipher` for a
     * decoded transformation name, and 8988 turns `keyText` into a key. `Router` 93230 initialises
     * the cipher with a mode int (slot 0 `^ 0x38da0e`) and that key. `Router` 44269 converts
     * `data` together with the flag 0 into bytes, and 6733 runs them through the cipher. The
     * output is turned into a `String` with the platform default charset, and the method returns
     * what `Router` 10944 gives for it. Nothing is caught, so a wrong key, bad padding or
     * malformed input surfaces as an exception.
     */
    private static String decrypt(String data, String keyText) throws Throwable {
        // Start state. Case 5531 must run before any other case here, because it allocates the
        // four slots they index.
        String state = getString(284, 287, 7128);
        Object[] constants = null;
        SecretKeySpec keySpec = null;
        short[] transformationData = null;
        int transformationKey = 0;
        int transformationStart = 0;
        int transformationEnd = 0;
        Cipher cipher = null;
        int modeRaw = 0;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1aabdb) {
                // Slot 2 becomes `transformationEnd` in case 5715. Both outcomes assign a state.
                case 59:
                    constants[2] = new Integer(8662193);
                    state = ZeroChecker.value() <= 0 ? getString(287, 289, 5042) : getString(301, 304, 5913);
                    continue;
                case 128:
                    state = getString(342, 345, 7981);
                    continue;
                // The returned `SecretKey` is cast to `SecretKeySpec`. If 8988 returns a different
                // key type, this throws `ClassCastException`.
                case 1248:
                    keySpec = (SecretKeySpec) (SecretKey) Router.invoke(8988, null, new Object[]{keyText});
                    // A nonzero count picks one successor and a zero count another. Both assign a
                    // state, so the key is derived once per pass through here.
                    if (FlagCounter.count() != 0) {
                        PositiveChecker.check();
                        state = getString(310, 313, 7924);
                        continue;
                    }
                    state = getString(313, 316, 8789);
                    continue;
                case 4472:
                    if (ZeroChecker.value() > 0) {
                        state = getString(330, 333, 9871);
                    }
                    continue;
                // Slot 1 (945356 raw) becomes the transformation key, which case 27285 uses after
                // XOR with 0xe6416.
                case 5466:
                    transformationKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[1], new Object[0]);
                    state = getString(292, 295, 8776);
                    continue;
                // Four slots: 0 holds the raw mode, 1 the transformation key, 2 the transformation
                // end and 3 the transformation start.
                case 5531:
                    constants = new Object[4];
                    state = getString(319, 321, 7005);
                    continue;
                // Slot 3 becomes the transformation start. Both outcomes assign a state.
                case 5714:
                    transformationStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[3], new Object[0]);
                    if (SignChecker.sign() >= 0) {
                        state = getString(336, 339, 9966);
                        continue;
                    }
                    state = getString(339, 342, 3795);
                    continue;
                // A non-positive step keeps this state and unboxes the same value again.
                case 5715:
                    transformationEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[2], new Object[0]);
                    if (StepCounter.step() <= 0) {
                        PositiveChecker.check();
                        continue;
                    }
                    state = getString(289, 292, 3696);
                    continue;
                case 7429:
                    state = getString(298, 301, 4072);
                    continue;
                // Stores the raw mode in slot 0. The state changes only when the check is
                // negative; otherwise this store repeats.
                case 7450:
                    constants[0] = new Integer(3725836);
                    if (PositiveChecker.check() < 0) {
                        state = getString(307, 310, 9178);
                    }
                    continue;
                // The only exit. `cipher` must have been initialised in case 27090 first, because
                // a `Cipher` that was never initialised throws `IllegalStateException` when used
                // to process data.
                case 25235:
                    return (String) Router.invoke(10944,
                            new String((byte[]) Router.invoke(6733, cipher,
                            new Object[]{(byte[]) Router.invoke(44269, null,
                            new Object[]{data, Integer.valueOf(0)})})), new Object[0]);
                // Initialises the cipher with the mode (`modeRaw ^ 0x38da0e`) and `keySpec`. Both
                // must be set already by cases 27286 and 1248.
                case 27090:
                    {
                        Router.invoke(93230, cipher,
                                new Object[]{Integer.valueOf(~modeRaw & 0x38da0e | ~0x38da0e & modeRaw), keySpec});
                        state = getString(316, 319, 1018);
                        continue;
                    }
                // The transformation name is decoded from `transformationData` with start `^
                // 0x540a99`, end `^ 0x842cb2` and key `^ 0xe6416`. An unknown transformation makes
                // `Router` 52208 fail here.
                case 27285:
                    cipher = (Cipher) Router.invoke(52208, null,
                            new Object[]{(String) Dispatcher.invoke(69450, null,
                            new Object[]{transformationData,
                            Integer.valueOf(~transformationStart & 0x540a99 | ~0x540a99 & transformationStart),
                            Integer.valueOf(~transformationEnd & 0x842cb2 | ~0x842cb2 & transformationEnd),
                            Integer.valueOf(~transformationKey & 0xe6416 | ~0xe6416 & transformationKey)})});
                    state = getString(295, 298, 7422);
                    continue;
                // Unboxes the raw mode from slot 0. The XOR that yields the real mode is applied
                // only in case 27090.
                case 27286:
                    modeRaw = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                    if (StepCounter.step() <= 0) {
                        FlagCounter.count();
                        state = getString(324, 327, 9793);
                        continue;
                    }
                    state = getString(327, 330, 2290);
                    continue;
                // Slot 3 becomes `transformationStart` in case 5714. A zero count advances; a
                // nonzero count repeats the store.
                case 27324:
                    constants[3] = new Integer(5507759);
                    if (FlagCounter.count() == 0) {
                        state = getString(304, 307, 7147);
                    }
                    continue;
                // Fetches the array that the transformation name is decoded from.
                case 28317:
                    transformationData = (short[]) Dispatcher.invoke(54550);
                    state = getString(321, 324, 7125);
                    continue;
                // Slot 1 becomes `transformationKey` in case 5466.
                case 1734584:
                    constants[1] = new Integer(945356);
                    state = getString(333, 336, 3135);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Turns `keyText` into a key by hashing it. A `MessageDigest` is created by name through
     * `Router` 33146 from a decoded algorithm string. `keyText` is encoded to bytes with a decoded
     * charset name through `Router` 9414, and the whole array (offset 0, full length) goes to
     * `Router` 6444. The hash is read with `Router` 76149, and the method returns `new
     * SecretKeySpec(hash, decoded key algorithm)`. The key length therefore follows the digest,
     * not `keyText`. `SecretKeySpec` throws `IllegalArgumentException` when `hash` is null or
     * empty.
     */
    private static SecretKey deriveKey(String keyText) throws Throwable {
        // Start state. The nine-slot `constants` array is allocated in case 27156, which must
        // precede every slot store.
        String state = getString(345, 348, 795);
        Object[] constants = null;
        short[] algorithmData = null;
        int algorithmKey = 0;
        int algorithmStart = 0;
        int algorithmEnd = 0;
        MessageDigest digest = null;
        short[] charsetData = null;
        int charsetKey = 0;
        int charsetStart = 0;
        int charsetEnd = 0;
        byte[] keyBytes = null;
        byte[] hash = null;
        short[] keyAlgorithmData = null;
        int keyAlgorithmKey = 0;
        int keyAlgorithmStart = 0;
        int keyAlgorithmEnd = 0;
        while (true) {
            // The case label is `FlagCounter`'s code XORed with 0x1aaf04.
            switch (FlagCounter.stateCode(state) ^ 0x1aaf04) {
                // Slot 0 becomes `keyAlgorithmKey` in case 2296. Both outcomes assign a state.
                case 153:
                    constants[0] = new Integer(8326380);
                    if (ZeroChecker.value() <= 0) {
                        StepCounter.step();
                        state = getString(348, 351, 1857);
                        continue;
                    }
                    state = getString(416, 419, 3483);
                    continue;
                // Slot 2 becomes `charsetEnd` in case 27963. The state changes only on a negative
                // sign.
                case 387:
                    constants[2] = new Integer(1730874);
                    if (SignChecker.sign() < 0) {
                        state = getString(374, 377, 5132);
                    }
                    continue;
                // Slot 8 becomes `keyAlgorithmStart` in case 28397.
                case 452:
                    constants[8] = new Integer(5347378);
                    state = StepCounter.step() <= 0 ? getString(391, 394, 2977) : getString(394, 397, 737);
                    continue;
                // Passes all of `keyBytes`, from offset 0 to `keyBytes.length`, so the hash covers
                // the whole encoded text. `keyBytes` must already be set by case 27240. If it is
                // null, `.length` throws `NullPointerException` before the call.
                case 1127:
                    {
                        Router.invoke(6444, digest,
                                new Object[]{keyBytes, Integer.valueOf(0), Integer.valueOf(keyBytes.length)});
                        // A non-positive step keeps this state, which would pass the same bytes to
                        // `Router` 6444 a second time.
                        if (StepCounter.step() <= 0) {
                            ZeroChecker.value();
                            continue;
                        }
                        state = getString(419, 422, 1054);
                        continue;
                    }
                // The algorithm name is decoded from `algorithmData` with start `^ 0x69e6d2`, end
                // `^ 0x80a39c` and key `^ 0x7fa5de`. An unknown name makes `Router` 33146 fail
                // here.
                case 2084:
                    digest = (MessageDigest) Router.invoke(33146, null,
                            new Object[]{(String) Dispatcher.invoke(69450, null,
                            new Object[]{algorithmData, Integer.valueOf(~algorithmStart & 0x69e6d2 | ~0x69e6d2 & algorithmStart),
                            Integer.valueOf(~algorithmEnd & 0x80a39c | ~0x80a39c & algorithmEnd),
                            Integer.valueOf(~algorithmKey & 0x7fa5de | ~0x7fa5de & algorithmKey)})});
                    state = getString(351, 353, 194);
                    continue;
                // Slot 7 becomes `algorithmStart` in case 4423.
                case 2114:
                    constants[7] = new Integer(6940395);
                    state = getString(365, 368, 6656);
                    continue;
                // Reads `algorithmEnd` from slot 1, which case 26568 fills.
                case 2264:
                    algorithmEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[1], new Object[0]);
                    state = getString(431, 434, 9252);
                    continue;
                // Reads the digest result. This must follow case 1127, which supplies the bytes,
                // or the hash would not cover `keyText`.
                case 2271:
                    hash = (byte[]) Router.invoke(76149, digest, new Object[0]);
                    // A non-negative check repeats this case, so `Router` 76149 is called again on
                    // the same `digest`.
                    if (PositiveChecker.check() >= 0) {
                        continue;
                    }
                    state = getString(422, 425, 9992);
                    continue;
                // Reads the key-algorithm decoding key from slot 0.
                case 2296:
                    keyAlgorithmKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                    state = getString(440, 443, 6886);
                    continue;
                case 4423:
                    algorithmStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[7], new Object[0]);
                    state = getString(405, 408, 7386);
                    continue;
                // Fetches the array that the `SecretKeySpec` algorithm name is decoded from in
                // case 26123.
                case 4812:
                    keyAlgorithmData = (short[]) Dispatcher.invoke(54550);
                    state = getString(368, 371, 9250);
                    continue;
                // Reads the charset key from slot 5. The state changes only when the step is
                // positive.
                case 5569:
                    charsetKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[5], new Object[0]);
                    if (StepCounter.step() > 0) {
                        state = getString(353, 356, 4033);
                    }
                    continue;
                // Reads the key-algorithm end from slot 3.
                case 6530:
                    keyAlgorithmEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[3], new Object[0]);
                    state = getString(388, 391, 1785);
                    continue;
                // Slot 3 becomes `keyAlgorithmEnd` in case 6530. A non-negative sign repeats the
                // store.
                case 7239:
                    constants[3] = new Integer(6590186);
                    if (SignChecker.sign() >= 0) {
                        StepCounter.step();
                        continue;
                    }
                    state = getString(362, 365, 8346);
                    continue;
                // Reads the digest algorithm key from slot 6. Both outcomes assign a state.
                case 7269:
                    algorithmKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[6], new Object[0]);
                    if (StepCounter.step() <= 0) {
                        state = getString(434, 437, 5211);
                        continue;
                    }
                    state = getString(437, 440, 8388);
                    continue;
                // The only exit. `hash`, `keyAlgorithmData` and all three key-algorithm ints must
                // be set, or `SecretKeySpec` receives a null hash or a wrongly decoded name.
                case 26123:
                    // The decoding call here uses start `^ 0x519877`, end `^ 0x648ee9` and key `^
                    // 0x7f0d66`.
                    return new SecretKeySpec(hash,
                            (String) Dispatcher.invoke(69450, null,
                            new Object[]{keyAlgorithmData, Integer.valueOf(keyAlgorithmStart & ~0x519877 | ~keyAlgorithmStart & 0x519877),
                            Integer.valueOf(keyAlgorithmEnd & ~0x648ee9 | ~keyAlgorithmEnd & 0x648ee9),
                            Integer.valueOf(~keyAlgorithmKey & 0x7f0d66 | keyAlgorithmKey & ~0x7f0d66)}));
                case 26307:
                    if (SignChecker.sign() < 0) {
                        state = getString(443, 446, 3590);
                    }
                    continue;
                // Slot 4 becomes `charsetStart` in case 27276.
                case 26336:
                    constants[4] = new Integer(1332591);
                    if (FlagCounter.count() != 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(377, 380, 1863);
                    continue;
                // Slot 1 becomes `algorithmEnd` in case 2264.
                case 26568:
                    constants[1] = new Integer(8430491);
                    state = getString(356, 359, 2022);
                    continue;
                case 27144:
                    if (ZeroChecker.value() <= 0) {
                        StepCounter.step();
                        state = getString(408, 411, 5104);
                        continue;
                    }
                    state = getString(411, 413, 5646);
                    continue;
                case 27156:
                    // Allocates the nine slots. Each store case fills slots in its own order, and
                    // every read case expects its slot to be filled already.
                    constants = new Object[9];
                    if (SignChecker.sign() >= 0) {
                        SignChecker.sign();
                        state = getString(383, 386, 9443);
                        continue;
                    }
                    state = getString(386, 388, 8183);
                    continue;
                // `keyText` is encoded with a charset decoded from `charsetData`, using start `^
                // 0x14552f`, end `^ 0x1a693f` and key `^ 0x83b6d`. An unknown charset name makes
                // `Router` 9414 fail here.
                case 27240:
                    keyBytes = (byte[]) Router.invoke(9414, keyText,
                            new Object[]{(String) Dispatcher.invoke(73611, null,
                            new Object[]{charsetData, Integer.valueOf(~charsetStart & 0x14552f | ~0x14552f & charsetStart),
                            Integer.valueOf(~charsetEnd & 0x1a693f | ~0x1a693f & charsetEnd),
                            Integer.valueOf(~charsetKey & 0x83b6d | ~0x83b6d & charsetKey)})});
                    state = getString(413, 416, 2204);
                    continue;
                // Reads the charset start from slot 4.
                case 27276:
                    charsetStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[4], new Object[0]);
                    state = getString(428, 431, 404);
                    continue;
                // Slot 5 becomes `charsetKey` in case 5569.
                case 27329:
                    constants[5] = new Integer(536835);
                    state = getString(359, 362, 2738);
                    continue;
                // Reads the charset end from slot 2.
                case 27963:
                    charsetEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[2], new Object[0]);
                    state = getString(425, 428, 4692);
                    continue;
                // Reads the key-algorithm start from slot 8. A non-negative check repeats this
                // unboxing.
                case 28397:
                    keyAlgorithmStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[8], new Object[0]);
                    if (PositiveChecker.check() >= 0) {
                        PositiveChecker.check();
                        continue;
                    }
                    state = getString(380, 383, 2526);
                    continue;
                // Fetches the array that the digest algorithm name is decoded from in case 2084.
                case 1733467:
                    algorithmData = (short[]) Dispatcher.invoke(54550);
                    if (PositiveChecker.check() >= 0) {
                        state = getString(397, 399, 975);
                        continue;
                    }
                    state = getString(399, 402, 5610);
                    continue;
                // Fetches the charset name array. A non-positive value keeps this state and
                // fetches it again.
                case 1733499:
                    charsetData = (short[]) Dispatcher.invoke(54550);
                    if (ZeroChecker.value() <= 0) {
                        ZeroChecker.value();
                        continue;
                    }
                    state = getString(371, 374, 10148);
                    continue;
                // Slot 6 becomes `algorithmKey` in case 7269.
                case 1733868:
                    constants[6] = new Integer(8365880);
                    state = getString(402, 405, 9121);
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Builds and shows the popup. A root `FrameLayout` holds a card (a `LinearLayout` with a
     * `GradientDrawable` background) and an `ImageView` icon whose top margin is negative, so it
     * reaches above the frame's top edge. The card holds `contentLayout` with a title, a message
     * and a row of two weighted buttons. Their texts are read from `config` under field names
     * decoded at run time. The icon comes from `Router` 47761 with a decoded asset name, with a
     * fallback resource when that fails or returns null. The root is handed to `popup`, an
     * `AnimationTask` is posted on it, and `Relay` 76227 is called on `popup`.
     */
    private static void buildDialog(Activity activity, JSONObject config) throws Throwable {
        Button actionButton = null;
        // Start state. Case 5390 allocates the 33-slot `constants` array and must precede every
        // other slot access.
        String state = getString(446, 449, 68);
        LinearLayout cardLayout = null;
        Object[] constants = null;
        // Derived in case 5871 from slot 8 `^ 0x17740c`. The same int goes to `Router` 96963 for
        // the card and content layouts, to `Router` 26446 for the icon background, and to `Relay`
        // 23672 and 14121 for the title.
        int one = 0;
        // Derived in case 5464 from slot 6 `^ 0x9023e4`. It is used as the first dimension of
        // every `LayoutParams` here and also as the card background's fill int in case 5871.
        int matchParent = 0;
        int fallbackIconRaw = 0;
        GradientDrawable cardBackground = null;
        int iconNameStart = 0;
        int fallbackIcon = 0;
        FrameLayout rootFrame = null;
        int iconNameEnd = 0;
        int sizeUnit = 0;
        float contentPaddingDp = 0.0F;
        short[] titleFieldData = null;
        TextView messageView = null;
        int messageFieldKey = 0;
        Button dismissButton = null;
        short[] actionLabelData = null;
        ImageView iconView = null;
        short[] iconNameData = null;
        Bitmap bitmap = null;
        TextView titleView = null;
        int titleFieldKey = 0;
        float messageSize = 0.0F;
        int actionLabelKey = 0;
        PopupController popup = null;
        int wrapContent = 0;
        FrameLayout.LayoutParams iconParams = null;
        int iconNameKey = 0;
        float iconPaddingDp = 0.0F;
        float titleSize = 0.0F;
        int titleFieldStart = 0;
        LinearLayout buttonRow = null;
        int actionLabelStart = 0;
        short[] messageFieldData = null;
        float buttonWeight = 0.0F;
        LinearLayout contentLayout = null;
        // Set in case 1734598 from slot 30 `^ 0x40ff9c`. Both the title and the message receive
        // it, so case 1734598 must run before case 6183.
        int textColor = 0;
        while (true) {
            Exception error;
            switch (FlagCounter.stateCode(state) ^ 0x1aab26) {
                // Sets the fallback resource on the icon. `fallbackIcon` is 0 until case 25101
                // computes it, so that case must come first.
                case 122:
                    try {
                        Router.invoke(6655, iconView, new Object[]{Integer.valueOf(fallbackIcon)});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (FlagCounter.count() != 0) {
                        SignChecker.sign();
                        state = getString(449, 452, 1481);
                        continue;
                    }
                    state = getString(538, 541, 6476);
                    continue;
                // Sets the loaded bitmap on the icon. This is reached only through the non-null
                // branch of case 1734631.
                case 482:
                    try {
                        Router.invoke(43401, iconView, new Object[]{bitmap});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (SignChecker.sign() >= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(521, 524, 7646);
                    continue;
                // Reads the icon name end bound from slot 25, which case 27936 fills.
                case 1059:
                    try {
                        iconNameEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[25], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(541, 544, 4767);
                    continue;
                // A non-null bitmap leads to one of two states chosen by `StepCounter`. A null
                // bitmap falls through into case 3096 and takes that case's states instead.
                case 1734631:
                    if (bitmap != null) {
                        state = StepCounter.step() <= 0 ? getString(495, 498, 7546) : getString(498, 501, 6896);
                        continue;
                    }
                case 3096:
                    if (PositiveChecker.check() >= 0) {
                        StepCounter.step();
                        state = getString(598, 601, 8326);
                        continue;
                    }
                    state = getString(601, 604, 6884);
                    continue;
                // Creates the root frame and the content layout, both sized `matchParent` by
                // `wrapContent`. The content's top margin is the pixel value of slot 26 (stored as
                // 30). `matchParent` and `wrapContent` must already be set by case 5464.
                case 3142:
                    {
                        rootFrame = new FrameLayout(activity);
                        Router.invoke(82275, rootFrame, new Object[]{new FrameLayout.LayoutParams(matchParent, wrapContent)});
                        contentLayout = new LinearLayout(activity);
                        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(matchParent, wrapContent);
                        contentParams.topMargin = (Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[26], new Object[0]))
                                .floatValue())});
                        Router.invoke(92229, contentLayout, new Object[]{contentParams});
                        // A non-negative check repeats this case, which replaces `rootFrame` and
                        // `contentLayout` with new instances before anything has been added to
                        // them.
                        if (PositiveChecker.check() >= 0) {
                            FlagCounter.count();
                            continue;
                        }
                        state = getString(567, 570, 8753);
                        continue;
                    }
                // The icon name is decoded from `iconNameData` with start `^ 0x5532f0`, end `^
                // 0x51e514` and key `^ 0x449b10`, then passed with the activity to `Router` 47761.
                // An exception here goes to the handler, which sets the fallback icon.
                case 3165:
                    try {
                        bitmap = (Bitmap) Router.invoke(47761, null,
                                new Object[]{activity,
                                (String) Dispatcher.invoke(73611, null,
                                new Object[]{iconNameData, Integer.valueOf(~iconNameStart & 0x5532f0 | ~0x5532f0 & iconNameStart),
                                Integer.valueOf(~iconNameEnd & 0x51e514 | ~0x51e514 & iconNameEnd),
                                Integer.valueOf(~iconNameKey & 0x449b10 | ~0x449b10 & iconNameKey)})});
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(544, 546, 9694);
                    continue;
                case 4516:
                    state = getString(589, 592, 6833);
                    continue;
                // Sets the title text. The decoded field name is looked up in `config`, converted
                // to a `Spanned` by `Relay` 68821, and passed to the title through `Relay` 1597.
                // The step then creates `messageView` and prepares its field name key, so the
                // message text can be set in case 6183.
                case 4801:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[29], new Object[0]);
                        Relay.invoke(1597, titleView,
                                new Object[]{(Spanned) Relay.invoke(68821, null,
                                new Object[]{(String) Dispatcher.invoke(54642, config,
                                new Object[]{(String) Dispatcher.invoke(73611, null,
                                new Object[]{titleFieldData, Integer.valueOf(~titleFieldStart & 0x48072d | ~0x48072d & titleFieldStart),
                                Integer.valueOf(intValue & ~0x33adca | ~intValue & 0x33adca),
                                Integer.valueOf(~titleFieldKey & 0x239d32 | ~0x239d32 & titleFieldKey)})})})});
                        messageView = new TextView(activity);
                        Router.invoke(91221, messageView, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        messageFieldData = (short[]) Dispatcher.invoke(54550);
                        messageFieldKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[4], new Object[0]);
                        if (ZeroChecker.value() <= 0) {
                            continue;
                        }
                        state = getString(564, 567, 10235);
                        continue;
                    }
                // Allocates 33 slots and fills the first few. Slots 6 and 23 hold negative ints
                // that become `matchParent` and `wrapContent` after XOR. Slot 8 feeds `one`, slot
                // 1 (12) the card corner, and slot 18 (80) the icon size.
                case 5390:
                    constants = new Object[33];
                    constants[6] = new Integer(-9446373);
                    constants[23] = new Integer(-1107152);
                    constants[8] = new Integer(1537037);
                    constants[1] = new Float(12.0F);
                    constants[18] = new Float(80.0F);
                    if (FlagCounter.count() != 0) {
                        continue;
                    }
                    state = getString(535, 538, 3239);
                    continue;
                // Creates `popup` and `cardLayout` and derives the two layout dimensions. Every
                // `LayoutParams` below is built from these two values, so this case must precede
                // all of them.
                case 5464:
                    {
                        popup = new PopupController(activity);
                        cardLayout = new LinearLayout(activity);
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[6], new Object[0]);
                        matchParent = ~intValue & 0x9023e4 | intValue & ~0x9023e4;
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[23], new Object[0]);
                        wrapContent = ~intValue1 & 0x10e4ce | intValue1 & ~0x10e4ce;
                        if (PositiveChecker.check() >= 0) {
                            continue;
                        }
                        state = getString(524, 527, 9861);
                        continue;
                    }
                // Three labels share this step; both outcomes assign a state.
                case 5473:
                case 7584:
                case 25164:
                    state = FlagCounter.count() != 0 ? getString(592, 595, 7280) : getString(595, 598, 6254);
                    continue;
                // Sets the icon's top margin to minus the pixel value of slot 10 (stored as 40),
                // so the icon reaches above the frame's top edge. It also reads the raw fallback
                // resource from slot 32 for case 25101.
                case 5479:
                    {
                        iconParams.topMargin = -((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[10], new Object[0]))
                                .floatValue())})).intValue();
                        Router.invoke(88594, iconView, new Object[]{iconParams});
                        fallbackIconRaw = (Integer) Dispatcher.invoke(3513, (Integer) constants[32], new Object[0]);
                        if (SignChecker.sign() >= 0) {
                            FlagCounter.count();
                            continue;
                        }
                        state = getString(572, 575, 1792);
                        continue;
                    }
                // `buttonRow` receives four zeros through `Router` 4816, the same id that gives
                // `contentLayout` four `contentPaddingDp` pixel values in case 25318. It then
                // builds the dismiss button through `Relay` 47468 from the activity, a `config`
                // text and `messageSize`. This must follow case 6183, which sets `messageSize`.
                case 5511:
                    {
                        Router.invoke(4816, buttonRow,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0)});
                        // The dismiss label's field name is decoded from this array with start
                        // slot 0 `^ 0x3aeec2`, end slot 16 `^ 0x6dafb4` and key slot 14 `^
                        // 0x22231f`.
                        short[] dismissLabelData = (short[]) Dispatcher.invoke(54550);
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[14], new Object[0]);
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                        int intValue2 = (Integer) Dispatcher.invoke(3513, (Integer) constants[16], new Object[0]);
                        dismissButton = (Button) Relay.invoke(47468, null,
                                new Object[]{activity,
                                (String) Dispatcher.invoke(54642, config,
                                new Object[]{(String) Dispatcher.invoke(73611, null,
                                new Object[]{dismissLabelData, Integer.valueOf(intValue1 & ~0x3aeec2 | ~intValue1 & 0x3aeec2),
                                Integer.valueOf(intValue2 & ~0x6dafb4 | ~intValue2 & 0x6dafb4),
                                Integer.valueOf(~intValue & 0x22231f | intValue & ~0x22231f)})}), Float.valueOf(messageSize)});
                        if (ZeroChecker.value() <= 0) {
                            continue;
                        }
                        state = getString(575, 577, 7185);
                        continue;
                    }
                // Gives the card its layout params and the `one` int. It then creates its
                // background and passes `matchParent` to that background through `Dispatcher`
                // 14092, the same id `createButton` uses for a shape's fill int.
                case 5871:
                    {
                        Router.invoke(92229, cardLayout, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[8], new Object[0]);
                        one = ~intValue & 0x17740c | intValue & ~0x17740c;
                        Router.invoke(96963, cardLayout, new Object[]{Integer.valueOf(one)});
                        cardBackground = new GradientDrawable();
                        Dispatcher.invoke(14092, cardBackground, new Object[]{Integer.valueOf(matchParent)});
                        if (SignChecker.sign() >= 0) {
                            state = getString(527, 530, 3572);
                            continue;
                        }
                        state = getString(530, 533, 9262);
                        continue;
                    }
                // Sets the message text from `config`, with the field name decoded through
                // `Dispatcher` 69450: start slot 12 `^ 0x4c00f8`, end slot 27 `^ 0x80a9a`, key `^
                // 0x842023`. It then applies `sizeUnit` with `messageSize` (slot 5, stored as 14)
                // and `textColor`.
                case 6183:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[12], new Object[0]);
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[27], new Object[0]);
                        Relay.invoke(1597, messageView,
                                new Object[]{(Spanned) Relay.invoke(68821, null,
                                new Object[]{(String) Dispatcher.invoke(54642, config,
                                new Object[]{(String) Dispatcher.invoke(69450, null,
                                new Object[]{messageFieldData, Integer.valueOf(intValue & ~0x4c00f8 | ~intValue & 0x4c00f8),
                                Integer.valueOf(intValue1 & ~0x80e9a | ~intValue1 & 0x80e9a),
                                Integer.valueOf(~messageFieldKey & 0x842023 | ~0x842023 & messageFieldKey)})})})});
                        messageSize = (Float) Dispatcher.invoke(64741, (Float) constants[5], new Object[0]);
                        Relay.invoke(61373, messageView, new Object[]{Integer.valueOf(sizeUnit), Float.valueOf(messageSize)});
                        Relay.invoke(75542, messageView, new Object[]{Integer.valueOf(textColor)});
                        if (PositiveChecker.check() >= 0) {
                            continue;
                        }
                        state = getString(570, 572, 5127);
                        continue;
                    }
                // Gives the icon a scale type from `Router` 31223 and a fresh `GradientDrawable`
                // background that receives `one`. It then passes four equal pixel values from
                // `iconPaddingDp` (slot 24, stored as 8) through `Router` 96191. `iconPaddingDp`
                // is also reused later for the title's bottom spacing.
                case 6617:
                    {
                        Router.invoke(26707, iconView,
                                new Object[]{(ImageView.ScaleType) Router.invoke(31223)});
                        GradientDrawable iconBackground = new GradientDrawable();
                        Router.invoke(26446, iconBackground, new Object[]{Integer.valueOf(one)});
                        Router.invoke(37575, iconView, new Object[]{iconBackground});
                        iconPaddingDp = (Float) Dispatcher.invoke(64741, (Float) constants[24], new Object[0]);
                        Router.invoke(96191, iconView,
                                new Object[]{Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPaddingDp)})).intValue())});
                        state = getString(460, 463, 9737);
                        continue;
                    }
                // Fetches the icon name array. A non-positive value and a positive one lead to
                // different successor states.
                case 7439:
                    try {
                        iconNameData = (short[]) Dispatcher.invoke(54550);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (ZeroChecker.value() <= 0) {
                        state = getString(489, 492, 9811);
                        continue;
                    }
                    state = getString(492, 495, 5823);
                    continue;
                // Slots 14, 0 and 16 decode the dismiss label, slot 20 feeds the message int, slot
                // 15 (1.0) is the button weight, and slot 22 is the action label key.
                case 7491:
                    constants[20] = new Integer(1182993);
                    constants[14] = new Integer(2239020);
                    constants[0] = new Integer(3862177);
                    constants[16] = new Integer(7188408);
                    constants[15] = new Float(1.0F);
                    constants[22] = new Integer(5065155);
                    state = ZeroChecker.value() <= 0 ? getString(452, 455, 6906) : getString(455, 457, 4521);
                    continue;
                // Builds the action button like the dismiss button, but passes `contentPaddingDp`
                // as its float. Its width is 0 with weight `buttonWeight`. Both buttons use the
                // same weight, so they split the row's width equally. `Relay` 41789 receives 0, 0,
                // the pixels for slot 28 (stored as 8) and 0. Clicks go to a `ClickHandler`
                // holding `config`, `popup`, `iconView`, `contentLayout` and the activity.
                case 7495:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[3], new Object[0]);
                        actionButton = (Button) Relay.invoke(47468, null,
                                new Object[]{activity,
                                (String) Dispatcher.invoke(54642, config,
                                new Object[]{(String) Dispatcher.invoke(4816, null,
                                new Object[]{actionLabelData, Integer.valueOf(~actionLabelStart & 0x586b32 | ~0x586b32 & actionLabelStart),
                                Integer.valueOf(intValue & ~0x5b50f9 | ~intValue & 0x5b50f9),
                                Integer.valueOf(~actionLabelKey & 0x4d4f38 | ~0x4d4f38 & actionLabelKey)})}), Float.valueOf(contentPaddingDp)});
                        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(0, wrapContent, buttonWeight);
                        Relay.invoke(41789, actionParams,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[28], new Object[0]))
                                .floatValue())})).intValue()), Integer.valueOf(0)});
                        Relay.invoke(4909, actionButton, new Object[]{actionParams});
                        Relay.invoke(20950, actionButton, new Object[]{new ClickHandler(config, popup, iconView, contentLayout, activity)});
                        state = PositiveChecker.check() >= 0 ? getString(558, 561, 3111) : getString(561, 564, 7635);
                        continue;
                    }
                // An intermediate step that only moves to the next state.
                case 7553:
                    state = getString(552, 555, 5047);
                    continue;
                // Gives the card background the pixel value of slot 1 (stored as 12) through
                // `Dispatcher` 32504 and attaches it to the card. It then creates the icon with
                // square params whose side is the pixel value of slot 18 (stored as 80).
                case 7652:
                    {
                        Dispatcher.invoke(32504, cardBackground,
                                new Object[]{Float.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[1], new Object[0]))
                                .floatValue())})).intValue())});
                        Router.invoke(44052, cardLayout, new Object[]{cardBackground});
                        iconView = new ImageView(activity);
                        float floatValue = (Float) Dispatcher.invoke(64741, (Float) constants[18], new Object[0]);
                        iconParams = new FrameLayout.LayoutParams(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(floatValue)})).intValue(),
                                ((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(floatValue)})).intValue());
                        iconParams.gravity = 49;
                        if (ZeroChecker.value() <= 0) {
                            SignChecker.sign();
                            continue;
                        }
                        state = getString(504, 507, 3017);
                        continue;
                    }
                // `fallbackIcon` is `fallbackIconRaw ^ 0x7abe5a`. The raw value comes from case
                // 5479, which must run first.
                case 25101:
                    fallbackIcon = ~0x7abe5a & fallbackIconRaw | ~fallbackIconRaw & 0x7abe5a;
                    if (FlagCounter.count() != 0) {
                        state = getString(507, 509, 9554);
                        continue;
                    }
                    state = getString(509, 512, 5879);
                    continue;
                // The card is added before the icon. In a `FrameLayout` later children draw over
                // earlier ones, so the overlapping icon shows on top. The frame is then handed to
                // `popup`, and an `AnimationTask` for the icon and content is posted on
                // `rootFrame` with a delay derived from slot 21. The `Boolean` that the post
                // returns is not checked.
                case 25313:
                    {
                        Relay.invoke(10676, rootFrame, new Object[]{cardLayout});
                        Relay.invoke(10676, rootFrame, new Object[]{iconView});
                        Relay.invoke(58229, popup, new Object[]{rootFrame});
                        AnimationTask layoutTask = new AnimationTask(iconView, contentLayout, activity);
                        long longValue = (Long) Relay.invoke(49213, (Long) constants[21], new Object[0]);
                        ((Boolean) Relay.invoke(11379, rootFrame,
                                new Object[]{layoutTask,
                                Long.valueOf(longValue & ~529689L | (0xffffffffffffffffL ^ longValue) & 0x81519L)}))
                                .booleanValue();
                        state = getString(555, 558, 2887);
                        continue;
                    }
                // Gives the content layout the `one` int and four equal pixel values from
                // `contentPaddingDp` (slot 9, stored as 16). It then creates the title view and
                // reads `titleSize` from slot 19 (stored as 18).
                case 25318:
                    {
                        Router.invoke(96963, contentLayout, new Object[]{Integer.valueOf(one)});
                        contentPaddingDp = (Float) Dispatcher.invoke(64741, (Float) constants[9], new Object[0]);
                        Router.invoke(4816, contentLayout,
                                new Object[]{Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(contentPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(contentPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(contentPaddingDp)})).intValue()),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(contentPaddingDp)})).intValue())});
                        titleView = new TextView(activity);
                        Router.invoke(91221, titleView, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        titleSize = (Float) Dispatcher.invoke(64741, (Float) constants[19], new Object[0]);
                        if (StepCounter.step() <= 0) {
                            state = getString(478, 481, 10106);
                            continue;
                        }
                        state = getString(481, 483, 1160);
                        continue;
                    }
                // Slots 26, 9 and 19 hold 30, 16 and 18. Slot 2 feeds `sizeUnit`, slot 30
                // `textColor`, and slot 11 the title field key.
                case 25550:
                    constants[26] = new Float(30.0F);
                    constants[9] = new Float(16.0F);
                    constants[19] = new Float(18.0F);
                    constants[2] = new Integer(5694512);
                    constants[30] = new Integer(-12517476);
                    constants[11] = new Integer(2330930);
                    if (SignChecker.sign() < 0) {
                        state = getString(533, 535, 4275);
                    }
                    continue;
                case 27269:
                    if (PositiveChecker.check() >= 0) {
                        ZeroChecker.value();
                        continue;
                    }
                    state = getString(583, 586, 6980);
                    continue;
                case 27905:
                    if (PositiveChecker.check() < 0) {
                        state = getString(586, 589, 1305);
                    }
                    continue;
                // Slot 10 (40) is the icon's negative margin and slot 32 the raw fallback
                // resource. Slots 7, 13 and 25 are the icon name key, start and end, and slot 24
                // (8) is the icon padding.
                case 27936:
                    constants[10] = new Float(40.0F);
                    constants[32] = new Integer(24297085);
                    constants[7] = new Integer(4493609);
                    constants[13] = new Integer(5583544);
                    constants[25] = new Integer(5367067);
                    constants[24] = new Float(8.0F);
                    state = getString(501, 504, 7914);
                    continue;
                // Reads the icon name key from slot 7. A non-positive value keeps this state.
                case 27937:
                    try {
                        iconNameKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[7], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    if (ZeroChecker.value() <= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(546, 549, 2878);
                    continue;
                // The only normal exit.
                case 28200:
                    return;
                // Reads the icon name start from slot 13.
                case 28290:
                    try {
                        iconNameStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[13], new Object[0]);
                    } catch (Exception e) {
                        error = e;
                        break;
                    }
                    state = getString(457, 460, 6778);
                    continue;
                case 28335:
                    state = PositiveChecker.check() >= 0 ? getString(512, 515, 4206) : getString(515, 518, 8439);
                    continue;
                // Calls `Relay` 76227 on `popup` with no arguments. It must follow case 25313,
                // which gives `popup` its root view.
                case 28386:
                    {
                        Relay.invoke(76227, popup, new Object[0]);
                        if (PositiveChecker.check() >= 0) {
                            SignChecker.sign();
                            state = getString(463, 466, 5499);
                            continue;
                        }
                        state = getString(466, 469, 1710);
                        continue;
                    }
                // Assembles the tree from the inside out. The two buttons go into the row, then
                // the title, the message and the row go into `contentLayout` in that order, and
                // finally `contentLayout` goes into the card. The call order sets the children's
                // order within each layout.
                case 28396:
                    {
                        Relay.invoke(47393, buttonRow, new Object[]{actionButton});
                        Relay.invoke(47393, buttonRow, new Object[]{dismissButton});
                        Relay.invoke(47393, contentLayout, new Object[]{titleView});
                        Relay.invoke(47393, contentLayout, new Object[]{messageView});
                        Relay.invoke(47393, contentLayout, new Object[]{buttonRow});
                        Relay.invoke(47393, cardLayout, new Object[]{contentLayout});
                        if (StepCounter.step() > 0) {
                            state = getString(483, 486, 2137);
                        }
                        continue;
                    }
                // Applies `textColor` to the title and passes 0, 0, 0 and the pixels for
                // `iconPaddingDp` through `Relay` 42463, so case 6617 must already have set that
                // value. It then gives the title the `one` int and prepares the title field name
                // key and start.
                case 28398:
                    {
                        Relay.invoke(75542, titleView, new Object[]{Integer.valueOf(textColor)});
                        Relay.invoke(42463, titleView,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(iconPaddingDp)})).intValue())});
                        Relay.invoke(23672, titleView, new Object[]{Integer.valueOf(one)});
                        titleFieldData = (short[]) Dispatcher.invoke(54550);
                        titleFieldKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[11], new Object[0]);
                        titleFieldStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[31], new Object[0]);
                        if (FlagCounter.count() != 0) {
                            state = getString(469, 472, 5531);
                            continue;
                        }
                        state = getString(472, 475, 7687);
                        continue;
                    }
                // Passes 0, 0, 0 and the pixels for `contentPaddingDp` to the message, and gives
                // it an int from slot 20 `^ 0x120d10`. It then creates the button row, whose
                // `Router` 96963 call receives 0 where the card and content layouts receive `one`.
                case 1734467:
                    {
                        Relay.invoke(42463, messageView,
                                new Object[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity, Float.valueOf(contentPaddingDp)})).intValue())});
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[20], new Object[0]);
                        Relay.invoke(23672, messageView,
                                new Object[]{Integer.valueOf(intValue & ~0x120d10 | ~intValue & 0x120d10)});
                        buttonRow = new LinearLayout(activity);
                        Router.invoke(92229, buttonRow, new Object[]{new LinearLayout.LayoutParams(matchParent, wrapContent)});
                        Router.invoke(96963, buttonRow, new Object[]{Integer.valueOf(0)});
                        state = getString(549, 552, 1829);
                        continue;
                    }
                // Gives the dismiss button width 0 with `buttonWeight` and a `DismissListener`
                // built from the activity and `config`. It then prepares the action label's key
                // and start.
                case 1734499:
                    {
                        buttonWeight = (Float) Dispatcher.invoke(64741, (Float) constants[15], new Object[0]);
                        Relay.invoke(4909, dismissButton, new Object[]{new LinearLayout.LayoutParams(0, wrapContent, buttonWeight)});
                        Relay.invoke(20950, dismissButton, new Object[]{new DismissListener(activity, config)});
                        actionLabelData = (short[]) Dispatcher.invoke(54550);
                        actionLabelKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[22], new Object[0]);
                        actionLabelStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[17], new Object[0]);
                        state = getString(486, 489, 4507);
                        continue;
                    }
                // Slots 31, 29 and 4 decode the title and message field names, slots 12 and 27 are
                // the message bounds, and slot 5 (14) is the message size.
                case 1734559:
                    constants[31] = new Integer(4720506);
                    constants[29] = new Integer(3386831);
                    constants[4] = new Integer(8660155);
                    constants[12] = new Integer(4980900);
                    constants[27] = new Integer(528029);
                    constants[5] = new Float(14.0F);
                    if (StepCounter.step() > 0) {
                        state = getString(518, 521, 4812);
                    }
                    continue;
                // Derives `sizeUnit` (slot 2 `^ 0x56e432`) and applies it with `titleSize`. It
                // reapplies the title's current `Typeface` with `one`, then derives `textColor`.
                // Assigning `state` before `textColor` is harmless because nothing reads `state`
                // until the next pass.
                case 1734598:
                    {
                        int intValue = (Integer) Dispatcher.invoke(3513, (Integer) constants[2], new Object[0]);
                        sizeUnit = ~intValue & 0x56e432 | intValue & ~0x56e432;
                        Relay.invoke(61373, titleView, new Object[]{Integer.valueOf(sizeUnit), Float.valueOf(titleSize)});
                        Relay.invoke(14121, titleView,
                                new Object[]{(Typeface) Relay.invoke(68512, titleView, new Object[0]),
                                Integer.valueOf(one)});
                        int intValue1 = (Integer) Dispatcher.invoke(3513, (Integer) constants[30], new Object[0]);
                        state = getString(475, 478, 1510);
                        textColor = ~intValue1 & 0x40ff9c | intValue1 & ~0x40ff9c;
                        continue;
                    }
                // Slots 17 and 3 are the action label start and end, slot 28 (8) is the action
                // button's third spacing value, and slot 21 holds the raw delay for the
                // `AnimationTask` post.
                case 1734652:
                    constants[17] = new Integer(5794653);
                    constants[3] = new Integer(5984498);
                    constants[28] = new Float(8.0F);
                    constants[21] = new Long(529789L);
                    state = getString(577, 580, 9152);
                    continue;
                default:
                    continue;
            }
            // Error path. The fallback resource is set on the icon before the exception is
            // reported, so a failure while loading or showing the bitmap still leaves an image in
            // place. The loop then either retries the same state or moves to a fixed recovery
            // state.
            Router.invoke(6655, iconView, new Object[]{Integer.valueOf(fallbackIcon)});
            Dispatcher.invoke(50035, error, new Object[0]);
            if (StepCounter.step() <= 0) {
                SignChecker.sign();
                continue;
            }
            state = getString(580, 583, 2819);
        }
    }

    /**
     * Builds two `ObjectAnimator`s on `view` through `Relay` 24977. Each animates a property whose
     * name is decoded at run time, over the values 1.0, 1.1, 1.0, so the property rises by a tenth
     * and returns. Both animators go into one `AnimatorSet` through `Relay` 89880. The set gets a
     * duration from slot 2, an `AccelerateDecelerateInterpolator` and a `SetListener` wrapping it,
     * and is started through `Relay` 62916.
     */
    private static void startPulseAnimation(ImageView view) throws Throwable {
        long durationRaw = 0L;
        // Start state. Case 392 allocates the seven slots and must precede every slot access.
        String state = getString(604, 607, 8011);
        Object[] constants = null;
        short[] propertyData = null;
        int propertyKey = 0;
        int propertyStart = 0;
        int propertyEnd = 0;
        ObjectAnimator pulseAnimator = null;
        short[] pairedPropertyData = null;
        int pairedPropertyKey = 0;
        int pairedPropertyStart = 0;
        int pairedPropertyEnd = 0;
        ObjectAnimator pairedAnimator = null;
        AnimatorSet set = null;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1ac967) {
                // Slot 6 becomes `pairedPropertyStart` in case 31619.
                case 12:
                    constants[6] = new Integer(2131930);
                    state = getString(607, 610, 5664);
                    continue;
                // Fetches the array that the first property name is decoded from in case 29574.
                case 135:
                    propertyData = (short[]) Dispatcher.invoke(54550);
                    if (PositiveChecker.check() >= 0) {
                        SignChecker.sign();
                        state = getString(630, 633, 8145);
                        continue;
                    }
                    state = getString(633, 635, 2285);
                    continue;
                // Unboxes the raw duration from slot 2. The state changes only on a negative
                // check; otherwise this read repeats.
                case 164:
                    durationRaw = (Long) Relay.invoke(49213, (Long) constants[2], new Object[0]);
                    if (PositiveChecker.check() < 0) {
                        state = getString(643, 646, 6452);
                    }
                    continue;
                // Stores the raw duration that case 164 reads. A positive step advances.
                case 175:
                    constants[2] = new Long(4272522L);
                    if (StepCounter.step() > 0) {
                        state = getString(637, 640, 3163);
                    }
                    continue;
                case 392:
                    constants = new Object[7];
                    state = getString(681, 684, 8805);
                    continue;
                // Creates the set. Case 2880 fills it and case 3299 times it, so this must come
                // before both.
                case 2190:
                    set = new AnimatorSet();
                    if (FlagCounter.count() == 0) {
                        state = getString(618, 621, 8276);
                    }
                    continue;
                // Both animators go in one array so they run together. They must already have been
                // built by cases 29574 and 32645, or nulls are passed.
                case 2880:
                    {
                        Relay.invoke(89880, set, new Object[]{new Animator[]{pulseAnimator, pairedAnimator}});
                        if (SignChecker.sign() >= 0) {
                            FlagCounter.count();
                            continue;
                        }
                        state = getString(658, 661, 9506);
                        continue;
                    }
                // Reads the second property's end bound from slot 1, which case 32378 fills.
                case 3106:
                    pairedPropertyEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[1], new Object[0]);
                    if (FlagCounter.count() == 0) {
                        state = getString(698, 701, 2491);
                    }
                    continue;
                // The duration passed is `durationRaw ^ 0x413456` and applies to `set`. The
                // returned reference is kept in a local.
                case 3299:
                    {
                        AnimatorSet timedSet = (AnimatorSet) Relay.invoke(30286, set,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ durationRaw) & 0x413456L | ~4273238L & durationRaw)});
                        if (PositiveChecker.check() >= 0) {
                            StepCounter.step();
                            continue;
                        }
                        state = getString(690, 693, 1725);
                        continue;
                    }
                // Slot 5 becomes `propertyStart` in case 1709370.
                case 3942:
                    constants[5] = new Integer(5813471);
                    state = getString(695, 698, 6100);
                    continue;
                // Starts the set. It should come after the interpolator, listener and duration
                // steps, so that the started set already has them.
                case 25147:
                    {
                        Relay.invoke(62916, set, new Object[0]);
                        state = getString(640, 643, 5157);
                        continue;
                    }
                // Slot 4 becomes `propertyEnd` in case 32729.
                case 25342:
                    constants[4] = new Integer(5532019);
                    if (PositiveChecker.check() < 0) {
                        state = getString(635, 637, 4462);
                    }
                    continue;
                case 28801:
                    if (FlagCounter.count() == 0) {
                        state = getString(701, 704, 2783);
                    }
                    continue;
                case 29473:
                    constants[0] = new Integer(1901324);
                    state = getString(678, 681, 6935);
                    continue;
                // The first property name is decoded from `propertyData` with start `^ 0x58b4a5`,
                // end `^ 0x546975` and key `^ 0x1d0af9`. A name the view does not expose fails
                // inside the `Relay` 24977 call or the animator it builds.
                case 29574:
                    pulseAnimator = (ObjectAnimator) Relay.invoke(24977, null,
                            new Object[]{view,
                            (String) Dispatcher.invoke(73611, null,
                            new Object[]{propertyData, Integer.valueOf(~propertyStart & 0x58b4a5 | ~0x58b4a5 & propertyStart),
                            Integer.valueOf(~propertyEnd & 0x546975 | ~0x546975 & propertyEnd),
                            Integer.valueOf(~propertyKey & 0x1d0af9 | ~0x1d0af9 & propertyKey)}), new float[]{1.0F, 1.1F, 1.0F}});
                    if (PositiveChecker.check() >= 0) {
                        continue;
                    }
                    state = getString(655, 658, 329);
                    continue;
                case 29624:
                    if (ZeroChecker.value() <= 0) {
                        SignChecker.sign();
                        state = getString(669, 672, 9868);
                        continue;
                    }
                    state = getString(672, 675, 3144);
                    continue;
                // Sets an accelerate-decelerate curve on the whole set, so it applies to both
                // animators.
                case 29856:
                    {
                        Relay.invoke(48587, set, new Object[]{new AccelerateDecelerateInterpolator()});
                        state = SignChecker.sign() >= 0 ? getString(613, 616, 2698) : getString(616, 618, 1576);
                        continue;
                    }
                // Reads the second property's start from slot 6.
                case 31619:
                    pairedPropertyStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[6], new Object[0]);
                    if (FlagCounter.count() == 0) {
                        state = getString(610, 613, 9803);
                    }
                    continue;
                case 32378:
                    constants[1] = new Integer(1777149);
                    state = getString(661, 664, 2125);
                    continue;
                case 32379:
                    return;
                // The only exit. The animation keeps running after the method returns.
                case 32645:
                    // Builds the second animator with the same keyframes but decodes its name
                    // through `Dispatcher` 4816, with start `^ 0x20875a`, end `^ 0x1b1dfb` and key
                    // `^ 0x7dd0c3`.
                    pairedAnimator = (ObjectAnimator) Relay.invoke(24977, null,
                            new Object[]{view,
                            (String) Dispatcher.invoke(4816, null,
                            new Object[]{pairedPropertyData, Integer.valueOf(~pairedPropertyStart & 0x20875a | ~0x20875a & pairedPropertyStart),
                            Integer.valueOf(~pairedPropertyEnd & 0x1b1dfb | ~0x1b1dfb & pairedPropertyEnd),
                            Integer.valueOf(~pairedPropertyKey & 0x7dd0c3 | ~0x7dd0c3 & pairedPropertyKey)}), new float[]{1.0F, 1.1F, 1.0F}});
                    if (ZeroChecker.value() <= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(621, 624, 3814);
                    continue;
                // Fetches the array that the second property name is decoded from.
                case 32696:
                    pairedPropertyData = (short[]) Dispatcher.invoke(54550);
                    if (ZeroChecker.value() <= 0) {
                        FlagCounter.count();
                        state = getString(664, 667, 1578);
                        continue;
                    }
                    state = getString(667, 669, 3025);
                    continue;
                // Reads the first property's end from slot 4.
                case 32729:
                    propertyEnd = (Integer) Dispatcher.invoke(3513, (Integer) constants[4], new Object[0]);
                    if (SignChecker.sign() >= 0) {
                        state = getString(624, 627, 351);
                        continue;
                    }
                    state = getString(627, 630, 7263);
                    continue;
                // Reads the second property's key from slot 3, which case 1709542 fills.
                case 1708677:
                    pairedPropertyKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[3], new Object[0]);
                    if (ZeroChecker.value() <= 0) {
                        state = getString(649, 652, 6886);
                        continue;
                    }
                    state = getString(652, 655, 7918);
                    continue;
                // Reads the first property's start from slot 5.
                case 1709370:
                    propertyStart = (Integer) Dispatcher.invoke(3513, (Integer) constants[5], new Object[0]);
                    if (PositiveChecker.check() >= 0) {
                        state = getString(684, 687, 9915);
                        continue;
                    }
                    state = getString(687, 690, 5199);
                    continue;
                // The `SetListener` receives `set` itself.
                case 1709446:
                    {
                        Relay.invoke(83503, set, new Object[]{new SetListener(set)});
                        state = getString(646, 649, 6986);
                        continue;
                    }
                // Reads the first property's key from slot 0, which case 29473 fills.
                case 1709470:
                    propertyKey = (Integer) Dispatcher.invoke(3513, (Integer) constants[0], new Object[0]);
                    state = getString(693, 695, 7171);
                    continue;
                case 1709542:
                    constants[3] = new Integer(8245535);
                    if (SignChecker.sign() < 0) {
                        state = getString(675, 678, 5917);
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Plays the entrance. The icon is first set to 0 through `Relay` 87839, 13472 and 53874 and
     * moved by minus the pixels for slot 5 (stored as 80) through 54773. The layout is set to 0
     * through 82620 and offset by the pixels for slot 4 (stored as 20) through 53175. A
     * `ViewPropertyAnimator` then takes the icon's three properties to `fullValue` (1.0) and a
     * fourth to 0, with an `AnimatorHolder` as interpolator. The layout animator goes to
     * `fullValue` and 0 with an extra timing call and an `AccelerateDecelerateInterpolator`.
     * `AnimatorInvoker` 41199 also receives the view.
     */
    static void animateIn(ImageView view, LinearLayout layout, Context context) throws Throwable {
        long iconDurationRaw = 0L;
        long layoutDurationRaw = 0L;
        // Start state. Case 29351 allocates the six slots, which the store cases fill before any
        // read.
        String state = getString(704, 707, 411);
        Object[] constants = null;
        AnimatorHolder interpolator = null;
        ViewPropertyAnimator iconAnimator = null;
        float fullValue = 0.0F;
        ViewPropertyAnimator iconAnimation = null;
        long layoutTimingRaw = 0L;
        ViewPropertyAnimator layoutAnimation = null;
        ViewPropertyAnimator timedLayoutAnimation = null;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1ac585) {
                // Slot 4 (20) is the layout's starting offset used in case 25126.
                case 139:
                    constants[4] = new Float(20.0F);
                    state = getString(707, 710, 7503);
                    continue;
                // Slot 0 (1.0) becomes `fullValue`, the target for the icon's three properties and
                // for the layout.
                case 149:
                    constants[0] = new Float(1.0F);
                    if (FlagCounter.count() != 0) {
                        ZeroChecker.value();
                        continue;
                    }
                    state = getString(745, 748, 3952);
                    continue;
                // Only moves to the next state.
                case 935:
                    state = getString(719, 721, 20);
                    continue;
                // Stores the raw icon duration that case 30831 reads. A non-negative sign repeats
                // the store.
                case 1954:
                    constants[3] = new Long(5578714L);
                    if (SignChecker.sign() >= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(721, 724, 9480);
                    continue;
                // Finishes the layout animation. Its duration is `layoutDurationRaw ^ 0x234bbf`,
                // it uses an accelerate-decelerate interpolator, and `AnimatorInvoker` 34671 is
                // the last call in the chain. `timedLayoutAnimation` must be set by case 28415
                // first.
                case 1957:
                    {
                        AnimatorInvoker.invoke(34671,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(13402,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(34561, timedLayoutAnimation,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ layoutDurationRaw) & 0x234bbfL | ~2313151L & layoutDurationRaw)}),
                                new Object[]{new AccelerateDecelerateInterpolator()}), new Object[0]);
                        if (StepCounter.step() <= 0) {
                            StepCounter.step();
                            state = getString(759, 762, 4783);
                            continue;
                        }
                        state = getString(762, 764, 2561);
                        continue;
                    }
                // The icon chain in case 32517 uses this holder instead of a stock interpolator,
                // so it must be created before that case.
                case 3075:
                    interpolator = new AnimatorHolder();
                    if (PositiveChecker.check() >= 0) {
                        StepCounter.step();
                        state = getString(739, 742, 791);
                        continue;
                    }
                    state = getString(742, 745, 522);
                    continue;
                // Reads the raw layout timing value that case 28415 XORs with 0x92e247.
                case 3175:
                    layoutTimingRaw = (Long) Relay.invoke(49213, (Long) constants[2], new Object[0]);
                    state = getString(733, 736, 6454);
                    continue;
                case 3297:
                    if (PositiveChecker.check() < 0) {
                        state = getString(736, 739, 1825);
                    }
                    continue;
                // The layout starts offset by the pixel value of slot 4. Its animator later moves
                // that property back to 0.
                case 25126:
                    {
                        Relay.invoke(53175, layout,
                                new Object[]{Float.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[4], new Object[0]))
                                .floatValue())})).intValue())});
                        if (ZeroChecker.value() <= 0) {
                            FlagCounter.count();
                            continue;
                        }
                        state = getString(748, 751, 9941);
                        continue;
                    }
                case 25182:
                    if (FlagCounter.count() == 0) {
                        state = getString(785, 788, 3798);
                    }
                    continue;
                // Starts the layout animator from `AnimatorInvoker` 95966 on `layout`, with
                // targets `fullValue` and 0. `fullValue` must already be set by case 27302, or the
                // target is 0.
                case 25215:
                    layoutAnimation = (ViewPropertyAnimator) AnimatorInvoker.invoke(82226,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(10902,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(95966, layout, new Object[0]),
                            new Object[]{Float.valueOf(fullValue)}), new Object[]{Float.valueOf(0.0F)});
                    state = getString(730, 733, 228);
                    continue;
                // Slot 1 becomes the raw layout duration. Both outcomes assign a state.
                case 25283:
                    constants[1] = new Long(2312679L);
                    state = StepCounter.step() <= 0 ? getString(753, 756, 7692) : getString(756, 759, 112);
                    continue;
                // Unboxes `fullValue` from slot 0.
                case 27302:
                    fullValue = (Float) Dispatcher.invoke(64741, (Float) constants[0], new Object[0]);
                    state = getString(791, 794, 7530);
                    continue;
                // Moves the icon by minus the pixels for slot 5 (stored as 80). The icon
                // animator's fourth target of 0 then brings it back.
                case 27392:
                    {
                        Relay.invoke(54773, view,
                                new Object[]{Float.valueOf(-((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{context,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[5], new Object[0]))
                                .floatValue())})).intValue())});
                        state = PositiveChecker.check() >= 0 ? getString(724, 727, 6885) : getString(727, 730, 9753);
                        continue;
                    }
                case 28218:
                    return;
                // Adds a timing call to the layout animator only, using `layoutTimingRaw ^
                // 0x92e247`. The icon chain has no such step.
                case 28415:
                    timedLayoutAnimation = (ViewPropertyAnimator) AnimatorInvoker.invoke(50999, layoutAnimation,
                            new Object[]{Long.valueOf((0xffffffffffffffffL ^ layoutTimingRaw) & 0x92e247L | ~9626183L & layoutTimingRaw)});
                    if (SignChecker.sign() >= 0) {
                        continue;
                    }
                    state = getString(770, 773, 6499);
                    continue;
                // Allocates six slots. A non-positive value keeps this state and reallocates,
                // discarding nothing yet stored.
                case 29351:
                    constants = new Object[6];
                    if (ZeroChecker.value() <= 0) {
                        SignChecker.sign();
                        continue;
                    }
                    state = getString(794, 797, 6264);
                    continue;
                // Reads the raw layout duration from slot 1.
                case 29443:
                    layoutDurationRaw = (Long) Relay.invoke(49213, (Long) constants[1], new Object[0]);
                    state = StepCounter.step() <= 0 ? getString(713, 716, 9103) : getString(716, 719, 2955);
                    continue;
                // Gets the icon's animator through `Relay` 40998. Both outcomes assign a state.
                case 30425:
                    iconAnimator = (ViewPropertyAnimator) Relay.invoke(40998, view, new Object[0]);
                    if (PositiveChecker.check() >= 0) {
                        state = getString(808, 811, 2490);
                        continue;
                    }
                    state = getString(811, 814, 911);
                    continue;
                // Slot 5 (80) is the icon's starting offset.
                case 30466:
                    constants[5] = new Float(80.0F);
                    if (SignChecker.sign() >= 0) {
                        StepCounter.step();
                        continue;
                    }
                    state = getString(797, 800, 1590);
                    continue;
                // Slot 2 becomes the raw layout timing value.
                case 30561:
                    constants[2] = new Long(9626255L);
                    if (PositiveChecker.check() < 0) {
                        state = getString(782, 785, 5147);
                    }
                    continue;
                // Sets the icon's three properties to `fullValue` and a fourth to 0. These mirror
                // the zero start values and the negative offset applied in the setup cases.
                case 30753:
                    iconAnimation = (ViewPropertyAnimator) AnimatorInvoker.invoke(82226,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(10902,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(35015,
                            (ViewPropertyAnimator) Relay.invoke(2048, iconAnimator, new Object[]{Float.valueOf(fullValue)}),
                            new Object[]{Float.valueOf(fullValue)}), new Object[]{Float.valueOf(fullValue)}),
                            new Object[]{Float.valueOf(0.0F)});
                    if (SignChecker.sign() >= 0) {
                        continue;
                    }
                    state = getString(788, 791, 9469);
                    continue;
                // Reads the raw icon duration from slot 3.
                case 30831:
                    iconDurationRaw = (Long) Relay.invoke(49213, (Long) constants[3], new Object[0]);
                    state = getString(710, 713, 4719);
                    continue;
                // Finishes the icon animation with duration `iconDurationRaw ^ 0x551cfa` and the
                // `AnimatorHolder` interpolator, then calls `AnimatorInvoker` 34671.
                case 32517:
                    {
                        AnimatorInvoker.invoke(34671,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(13402,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(34561, iconAnimation,
                                new Object[]{Long.valueOf((0xffffffffffffffffL ^ iconDurationRaw) & 0x551cfaL | ~5577978L & iconDurationRaw)}),
                                new Object[]{interpolator}), new Object[0]);
                        if (PositiveChecker.check() >= 0) {
                            FlagCounter.count();
                            state = getString(773, 776, 9695);
                            continue;
                        }
                        state = getString(776, 779, 5969);
                        continue;
                    }
                // Sets the layout's property to 0 before its animator takes it to `fullValue`.
                case 32684:
                    {
                        Relay.invoke(82620, layout, new Object[]{Float.valueOf(0.0F)});
                        state = PositiveChecker.check() >= 0 ? getString(764, 767, 4643) : getString(767, 770, 1522);
                        continue;
                    }
                // First of the three zeroing steps on the icon. The later animator targets only
                // make sense after these start values are set.
                case 1710341:
                    {
                        Relay.invoke(87839, view, new Object[]{Float.valueOf(0.0F)});
                        state = getString(751, 753, 2412);
                        continue;
                    }
                case 1710362:
                    {
                        Relay.invoke(13472, view, new Object[]{Float.valueOf(0.0F)});
                        if (FlagCounter.count() != 0) {
                            StepCounter.step();
                            continue;
                        }
                        state = getString(800, 803, 5497);
                        continue;
                    }
                // Passes the view to the static `AnimatorInvoker` 41199. The state changes only on
                // a negative check.
                case 1710424:
                    {
                        AnimatorInvoker.invoke(41199, null, new Object[]{view});
                        if (PositiveChecker.check() < 0) {
                            state = getString(779, 782, 2377);
                        }
                        continue;
                    }
                case 1710437:
                    state = getString(814, 817, 9922);
                    continue;
                case 1710532:
                    {
                        Relay.invoke(53874, view, new Object[]{Float.valueOf(0.0F)});
                        if (FlagCounter.count() != 0) {
                            FlagCounter.count();
                            state = getString(803, 806, 7593);
                            continue;
                        }
                        state = getString(806, 808, 2464);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }

    /**
     * Plays the exit. The icon animates three properties to 0 and a fourth to minus the pixels for
     * slot 1 (stored as 80). The layout animates one property to 0 and another to the pixels for
     * slot 2 (stored as 40). Both animations use the same `duration` and an
     * `AccelerateInterpolator`. Only the layout chain passes an `ExitEndAction` built from
     * `popup`, `dismiss` and the activity to `AnimatorInvoker` 84166, so that action is tied to
     * the layout animation, not the icon's.
     */
    static void animateOut(PopupController popup, ImageView view, LinearLayout layout, Activity activity, boolean dismiss) throws Throwable {
        long durationRaw = 0L;
        long duration = 0L;
        // Start state. Case 25128 allocates the three slots and must precede the store cases.
        String state = getString(817, 820, 6492);
        Object[] constants = null;
        ViewPropertyAnimator iconAnimation = null;
        while (true) {
            switch (FlagCounter.stateCode(state) ^ 0x1aab05) {
                // Stores the raw duration that case 454 reads. A non-negative sign repeats the
                // store.
                case 2:
                    constants[0] = new Long(3519855L);
                    if (SignChecker.sign() >= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(864, 867, 3109);
                    continue;
                case 120:
                    if (PositiveChecker.check() < 0) {
                        state = getString(837, 840, 2897);
                    }
                    continue;
                case 217:
                    if (PositiveChecker.check() < 0) {
                        state = getString(861, 864, 9253);
                    }
                    continue;
                // Reads the raw duration. Case 6540 turns it into `duration`.
                case 454:
                    durationRaw = (Long) Relay.invoke(49213, (Long) constants[0], new Object[0]);
                    state = PositiveChecker.check() >= 0 ? getString(849, 852, 7783) : getString(852, 855, 120);
                    continue;
                case 794:
                    state = PositiveChecker.check() >= 0 ? getString(820, 822, 6829) : getString(822, 825, 5155);
                    continue;
                // Slot 2 (40) is the layout's exit offset in case 25255. The state changes only
                // when the step is positive.
                case 1443:
                    constants[2] = new Float(40.0F);
                    if (StepCounter.step() > 0) {
                        state = getString(840, 843, 1505);
                    }
                    continue;
                case 4815:
                    if (PositiveChecker.check() >= 0) {
                        FlagCounter.count();
                        continue;
                    }
                    state = getString(858, 861, 8364);
                    continue;
                case 5453:
                    if (ZeroChecker.value() <= 0) {
                        StepCounter.step();
                        continue;
                    }
                    state = getString(867, 870, 9442);
                    continue;
                // Builds the icon's exit animator from `Relay` 40998 on the view. It must follow
                // case 7494, which fills slot 1, or the offset is read from a null slot.
                case 5775:
                    iconAnimation = (ViewPropertyAnimator) AnimatorInvoker.invoke(82226,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(10902,
                            (ViewPropertyAnimator) AnimatorInvoker.invoke(35015,
                            (ViewPropertyAnimator) Relay.invoke(2048,
                            (ViewPropertyAnimator) Relay.invoke(40998, view, new Object[0]),
                            new Object[]{Float.valueOf(0.0F)}), new Object[]{Float.valueOf(0.0F)}),
                            new Object[]{Float.valueOf(0.0F)}),
                            new Object[]{Float.valueOf(-((Integer) Dispatcher.invoke(35423, null,
                            new Object[]{activity,
                            Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[1], new Object[0]))
                            .floatValue())})).intValue())});
                    if (SignChecker.sign() >= 0) {
                        state = getString(843, 846, 5911);
                        continue;
                    }
                    state = getString(846, 849, 2316);
                    continue;
                // `duration` is `durationRaw ^ 0x35b4ff`. Both exit chains reuse it, so the icon
                // and the layout finish their animations after the same time.
                case 6540:
                    duration = ~3519743L & durationRaw | (0xffffffffffffffffL ^ durationRaw) & 0x35b4ffL;
                    state = getString(873, 876, 6337);
                    continue;
                case 6561:
                    if (FlagCounter.count() != 0) {
                        ZeroChecker.value();
                        continue;
                    }
                    state = getString(876, 879, 8712);
                    continue;
                // Slot 1 (80) is the icon's exit offset. Both outcomes assign a state.
                case 7494:
                    constants[1] = new Float(80.0F);
                    if (PositiveChecker.check() >= 0) {
                        PositiveChecker.check();
                        state = getString(825, 828, 1092);
                        continue;
                    }
                    state = getString(828, 831, 2605);
                    continue;
                // Allocates the three slots: 0 holds the raw duration, 1 the icon offset and 2 the
                // layout offset.
                case 25128:
                    constants = new Object[3];
                    state = getString(870, 873, 7510);
                    continue;
                // Runs the layout exit, starting from `AnimatorInvoker` 95966 on `layout`. One
                // property goes to 0 and another to the pixels for slot 2, with `duration`, an
                // `AccelerateInterpolator` and the `ExitEndAction`, and 34671 is the last call.
                case 25255:
                    {
                        AnimatorInvoker.invoke(34671,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(84166,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(13402,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(34561,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(82226,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(10902,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(95966, layout, new Object[0]),
                                new Object[]{Float.valueOf(0.0F)}),
                                new Object[]{Float.valueOf(((Integer) Dispatcher.invoke(35423, null,
                                new Object[]{activity,
                                Float.valueOf(((Float) Dispatcher.invoke(64741, (Float) constants[2], new Object[0]))
                                .floatValue())})).intValue())}), new Object[]{Long.valueOf(duration)}),
                                new Object[]{new AccelerateInterpolator()}), new Object[]{new ExitEndAction(popup, dismiss, activity)}),
                                new Object[0]);
                        state = StepCounter.step() <= 0 ? getString(831, 834, 1824) : getString(834, 837, 505);
                        continue;
                    }
                // The only exit. Both animations continue after the method returns.
                case 28291:
                    return;
                // Runs the icon exit with the same `duration` and an `AccelerateInterpolator`, but
                // without an end action. `iconAnimation` must be set by case 5775 first.
                case 28397:
                    {
                        AnimatorInvoker.invoke(34671,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(13402,
                                (ViewPropertyAnimator) AnimatorInvoker.invoke(34561, iconAnimation,
                                new Object[]{Long.valueOf(duration)}), new Object[]{new AccelerateInterpolator()}),
                                new Object[0]);
                        state = getString(855, 858, 5006);
                        continue;
                    }
                default:
                    continue;
            }
        }
    }
}
