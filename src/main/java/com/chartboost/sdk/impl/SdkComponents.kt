/*
 * Holds twelve untyped slots whose use depends on the constructor mode. Mode 1 fills all of them
 * with shape appearance parts, and build copies them into a ShapeAppearanceModel. Any other mode
 * stores lazy wrappers in nine slots, and each wrapper's ComponentFactory builds its component on
 * first access. Those factories pull their dependencies through the getters and sibling slots, so
 * the component graph is built on demand. The three remaining slots stay null, and the core
 * factory reads its Application from one of them.
 */
package com.chartboost.sdk.impl

import android.app.Application
import android.content.Context
import androidx.emoji2.text.flatbuffer.Utf8Safe
import coil.size.Dimension
import coil.util._Bitmaps
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.jvm.internal.Lambda

/**
 * Shared slots that hold either the state of a shape appearance builder (mode 1)
 * or the lazily created SDK components (any other mode). The application is
 * expected to be set into [bottomRightCorner] before the components are used.
 */
class SdkComponents {
    @JvmField var topLeftCorner: Any? = null
    @JvmField var topRightCorner: Any? = null
    @JvmField var bottomRightCorner: Any? = null
    @JvmField var bottomLeftCorner: Any? = null
    @JvmField var topLeftCornerSize: Any? = null
    @JvmField var topRightCornerSize: Any? = null
    @JvmField var bottomRightCornerSize: Any? = null
    @JvmField var bottomLeftCornerSize: Any? = null
    @JvmField var topEdge: Any? = null
    @JvmField var rightEdge: Any? = null
    @JvmField var bottomEdge: Any? = null
    @JvmField var leftEdge: Any? = null

    /**
     * Mode 1 gives a builder state, and any other value gives the component graph; the two layouts
     * are not interchangeable.
     */
    constructor(mode: Int) {
        when (mode) {
            1 -> {
                topLeftCorner = RoundedCornerTreatment()
                topRightCorner = RoundedCornerTreatment()
                bottomRightCorner = RoundedCornerTreatment()
                bottomLeftCorner = RoundedCornerTreatment()
                // Zero absolute sizes mean the rounded treatments produce square corners until a
                // size is assigned.
                topLeftCornerSize = AbsoluteCornerSize(0.0f)
                topRightCornerSize = AbsoluteCornerSize(0.0f)
                bottomRightCornerSize = AbsoluteCornerSize(0.0f)
                bottomLeftCornerSize = AbsoluteCornerSize(0.0f)
                topEdge = Utf8Safe(1)
                rightEdge = Utf8Safe(1)
                bottomEdge = Utf8Safe(1)
                leftEdge = Utf8Safe(1)
            }
            else -> {
                // core
                bottomLeftCorner = _Bitmaps.lazy(ComponentFactory(this, 0))
                // controller
                topLeftCornerSize = _Bitmaps.lazy(ComponentFactory(this, 1))
                // storage
                topRightCornerSize = _Bitmaps.lazy(ComponentFactory(this, 3))
                // config
                bottomRightCornerSize = _Bitmaps.lazy(DefaultFactories.configFactory)
                // session tracker
                bottomLeftCornerSize = _Bitmaps.lazy(ComponentFactory(this, 2))
                topEdge = _Bitmaps.lazy(DefaultFactories.auxiliaryComponentFactory)
                // registry
                rightEdge = _Bitmaps.lazy(ComponentFactory(this, 9))
                // mediator
                bottomEdge = _Bitmaps.lazy(ComponentFactory(this, 5))
                // tracker
                leftEdge = _Bitmaps.lazy(ComponentFactory(this, 4))
            }
        }
    }

    /**
     * Leaves every slot null, so the getters and build throw on their casts until the slots are
     * filled.
     */
    constructor()

    /**
     * Each getter casts its slot to Lazy and reads value, which runs the factory on first access;
     * on a mode 1 instance the cast throws ClassCastException.
     */
    fun getCore(): CoreComponent = (bottomLeftCorner as Lazy<*>).value as CoreComponent

    fun getController(): ControllerComponent =
        (topLeftCornerSize as Lazy<*>).value as ControllerComponent

    fun getRegistry(): ComponentRegistry = (rightEdge as Lazy<*>).value as ComponentRegistry

    /**
     * Only meaningful after mode 1 setup; in the other mode topLeftCorner is null, so the first
     * cast throws.
     */
    fun build(): ShapeAppearanceModel {
        val builder = ShapeAppearanceModel(0)
        builder.topLeftCorner = topLeftCorner as Dimension
        builder.topRightCorner = topRightCorner as Dimension
        builder.bottomRightCorner = bottomRightCorner as Dimension
        builder.bottomLeftCorner = bottomLeftCorner as Dimension
        builder.topLeftCornerSize = topLeftCornerSize as CornerSize
        builder.topRightCornerSize = topRightCornerSize as CornerSize
        builder.bottomRightCornerSize = bottomRightCornerSize as CornerSize
        builder.bottomLeftCornerSize = bottomLeftCornerSize as CornerSize
        builder.topEdge = topEdge as Utf8Safe
        builder.rightEdge = rightEdge as Utf8Safe
        builder.bottomEdge = bottomEdge as Utf8Safe
        builder.leftEdge = leftEdge as Utf8Safe
        return builder
    }

    companion object {
        @JvmStatic
        fun compatCornerTreatmentSize(cornerTreatment: Dimension) {
            if (cornerTreatment is RoundedCornerTreatment) {
            } else if (cornerTreatment is CutCornerTreatment) {
            }
        }
    }

    /**
     * classId selects the component that invoke returns; ids 6 to 8 forward to components reached
     * through the owner, so the registry can hold deferred handles to them.
     */
    class ComponentFactory(
        @JvmField val owner: SdkComponents,
        @JvmField val classId: Int
    ) : Lambda<Any>(0), Function0<Any> {
        override fun invoke(): Any {
            when (classId) {
                // Without an Application in bottomRightCorner the core cannot be built, so the
                // failure is logged and SdkException propagates to whichever getter first forced
                // the core.
                0 -> {
                    val application =
                        owner.bottomRightCorner as Application?
                            ?: run {
                                SdkLogger.logError(
                                    "Missing application. Cannot start Chartboost SDK.",
                                    null
                                )
                                throw SdkException()
                            }
                    val applicationContext: Context = application.applicationContext
                    val app =
                        owner.bottomRightCorner as Application?
                            ?: run {
                                SdkLogger.logError(
                                    "Missing application. Cannot start Chartboost SDK.",
                                    null
                                )
                                throw SdkException()
                            }

                    return CoreComponent(app, applicationContext)
                }

                // Example trace: getController builds the core (id 0), then config, then storage
                // (id 3), which asks for the core and the registry. The registry (id 9) only wraps
                // ids 6 to 8 without reading them, so creating it does not recurse back into the
                // controller.
                1 -> return ControllerComponent(
                    owner.getCore(),
                    (owner.bottomRightCornerSize as Lazy<*>).value as ConfigComponent,
                    (owner.topRightCornerSize as Lazy<*>).value as StorageComponent,
                    owner.getRegistry()
                )

                // Forcing the session tracker also forces the core and the controller, with the
                // whole chain traced above.
                2 -> return SessionTrackerComponent(owner.getCore(), owner.getController())

                3 -> return StorageComponent(
                    owner.getCore(),
                    owner.getRegistry()
                )

                4 -> return TrackerComponent(
                    owner.getCore(),
                    owner.getRegistry()
                )

                // Resolves the most dependencies of any case, including the session tracker from
                // bottomLeftCornerSize, so the first mediator access can build nearly the entire
                // graph.
                5 -> return MediatorComponent(
                    owner.getCore(),
                    (owner.bottomRightCornerSize as Lazy<*>).value as ConfigComponent,
                    owner.getController(),
                    (owner.bottomLeftCornerSize as Lazy<*>).value as SessionTrackerComponent,
                    owner.getRegistry()
                )

                6 -> return owner.getCore()
                7 -> return owner.getController()
                // Forces the storage component if it is not built yet, then unwraps its inner
                // storage value.
                8 -> return ((owner.topRightCornerSize as Lazy<*>).value as StorageComponent)
                    .storage.value as Storage
                else -> {
                    // Covers id 9 and any unlisted id. The registry receives unforced wrappers, so
                    // core, controller and storage resolve only when the registry reads them.
                    return ComponentRegistry(
                        _Bitmaps.lazy(ComponentFactory(owner, 6)),
                        _Bitmaps.lazy(ComponentFactory(owner, 7)),
                        _Bitmaps.lazy(ComponentFactory(owner, 8))
                    )
                }
            }
        }
    }
}
