/*
 * Builds the component graph on demand. Each property is a Lazy that calls one ComponentFactory
 * method with some of the parent components the holder was constructed with. The jobs, web view
 * and event tracker factories also receive the holder itself, so those components can reach its
 * other lazies.
 */
package com.chartboost.sdk.impl

/**
 * Holds the lazily created components built from the given parent components
 */
internal class ComponentHolder(
    androidComponent: AndroidComponent,
    executorComponent: ExecutorComponent,
    applicationComponent: ApplicationComponent,
    openMeasurementComponent: OpenMeasurementComponent,
    trackerComponent: TrackerComponent,
) {
    /**
     * A default lazy is synchronized, so each factory runs once, on the first value access, and
     * later reads return the same component.
     */
    val jobsComponent = lazy {
        ComponentFactory.createJobsComponent(
            androidComponent,
            executorComponent,
            this,
            applicationComponent
        )
    }

    val webViewComponent = lazy {
        ComponentFactory.createWebViewComponent(
            androidComponent,
            applicationComponent,
            this,
            openMeasurementComponent
        )
    }
    val sessionComponent = lazy {
        // Inside this initializer trackerComponent resolves to the constructor parameter, not to
        // the Lazy property of the same name declared below.
        ComponentFactory.createSessionComponent(applicationComponent, trackerComponent)
    }

    val trackerComponent = lazy {
        ComponentFactory.createTrackerComponent(applicationComponent, trackerComponent)
    }
    val permissionComponent = lazy { ComponentFactory.createPermissionComponent(androidComponent) }
    val measurementComponent = lazy {
        ComponentFactory.createMeasurementComponent(
            androidComponent,
            applicationComponent,
            openMeasurementComponent
        )
    }

    val eventTrackerComponent = lazy {
        ComponentFactory.createEventTrackerComponent(this, applicationComponent, trackerComponent)
    }
}
