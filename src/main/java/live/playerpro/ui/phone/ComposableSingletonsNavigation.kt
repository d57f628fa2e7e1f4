/*
 * Holds fifteen shared ComposableLambdaImpl values, each wrapping one
 * ComposableSingletonsNavigationLambda instance under a fixed integer key with tracking set to
 * false. Because they are top-level vals, each wrapper is built once and the same object is handed
 * out on every read. When a wrapper is invoked, the wrapped instance runs the branch chosen by its
 * classId.
 */
package live.playerpro.ui.phone

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The field number does not follow classId: lambda_1 wraps INSTANCE (classId 0), and lambda_2
 * through lambda_9 wrap INSTANCE_7 through INSTANCE_14. Check the INSTANCE name before pointing a
 * caller at a different field.
 */
@JvmField
val lambda_1: ComposableLambdaImpl =
    ComposableLambdaImpl(-538039092, ComposableSingletonsNavigationLambda.INSTANCE, false)

@JvmField
val lambda_2: ComposableLambdaImpl =
    ComposableLambdaImpl(-1645153739, ComposableSingletonsNavigationLambda.INSTANCE_7, false)

@JvmField
val lambda_3: ComposableLambdaImpl =
    ComposableLambdaImpl(777951828, ComposableSingletonsNavigationLambda.INSTANCE_8, false)

@JvmField
val lambda_4: ComposableLambdaImpl =
    ComposableLambdaImpl(1329195666, ComposableSingletonsNavigationLambda.INSTANCE_9, false)

@JvmField
val lambda_5: ComposableLambdaImpl =
    ComposableLambdaImpl(-542666063, ComposableSingletonsNavigationLambda.INSTANCE_10, false)

@JvmField
val lambda_6: ComposableLambdaImpl =
    ComposableLambdaImpl(-1404536755, ComposableSingletonsNavigationLambda.INSTANCE_11, false)

@JvmField
val lambda_7: ComposableLambdaImpl =
    ComposableLambdaImpl(1880439504, ComposableSingletonsNavigationLambda.INSTANCE_12, false)

@JvmField
val lambda_8: ComposableLambdaImpl =
    ComposableLambdaImpl(8577775, ComposableSingletonsNavigationLambda.INSTANCE_13, false)

@JvmField
val lambda_9: ComposableLambdaImpl =
    ComposableLambdaImpl(-1863283954, ComposableSingletonsNavigationLambda.INSTANCE_14, false)

/**
 * From here the mapping starts again at INSTANCE_1, so lambda_10 runs the classId 1 branch and
 * lambda_15 runs classId 6.
 */
@JvmField
val lambda_10: ComposableLambdaImpl =
    ComposableLambdaImpl(559821613, ComposableSingletonsNavigationLambda.INSTANCE_1, false)

@JvmField
val lambda_11: ComposableLambdaImpl =
    ComposableLambdaImpl(-1668648767, ComposableSingletonsNavigationLambda.INSTANCE_2, false)

@JvmField
val lambda_12: ComposableLambdaImpl =
    ComposableLambdaImpl(754456800, ComposableSingletonsNavigationLambda.INSTANCE_3, false)

@JvmField
val lambda_13: ComposableLambdaImpl =
    ComposableLambdaImpl(-1117404929, ComposableSingletonsNavigationLambda.INSTANCE_4, false)

@JvmField
val lambda_14: ComposableLambdaImpl =
    ComposableLambdaImpl(1305700638, ComposableSingletonsNavigationLambda.INSTANCE_5, false)

@JvmField
val lambda_15: ComposableLambdaImpl =
    ComposableLambdaImpl(-566161091, ComposableSingletonsNavigationLambda.INSTANCE_6, false)
