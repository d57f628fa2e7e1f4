/*
 * Shows an h3 ad view with a tappable info icon pinned to one corner. Construction adds the web
 * view container and stamps the current time on the callback. addInfoIcon sizes and places the
 * icon from infoIcon, loads its image on a coroutine, and may register the icon with the session's
 * obstruction list. a() cancels that load before the parent's teardown, so the job field is the
 * state that addInfoIcon and a() share.
 */
package com.chartboost.sdk.impl

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.compose.animation.core.`Animation$_CC`
import com.zenvovel.ads.`u2$$ExternalSyntheticLambda1`
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.playerpro.R

/**
 * The last argument to h3 builds u1 from a new w9 for the given context, the same call that
 * ComposeLambdaDispatch branch 0 makes.
 */
class InfoIconAdView(
    context: Context,
    baseUrl: String,
    html: String,
    private val infoIcon: s6,
    eventTracker: l4,
    private val callback: o2.c,
    private val impressionInterface: g0,
    private val dispatcher: CoroutineDispatcher,
    cbWebViewFactory: (Context) -> Any?,
) : h3(
        context,
        html,
        callback,
        impressionInterface,
        baseUrl,
        (eventTracker),
        cbWebViewFactory,
        null,
        { cb, et -> u1(impressionInterface, w9(context), cb, et) },
    ) {
    // Holds the icon load started by addInfoIcon. It is null before that call and after a().
    private var job: Job? = null

    private val imageLoader = x1()

    // Runs after h3's constructor, so webViewContainer already exists. The timestamp is set before
    // callback.b() runs.
    init {
        addView(webViewContainer)
        callback.a.q = System.currentTimeMillis()
        callback.b()
    }

    // Cancels the pending icon load first, so it cannot complete after super.a() has torn the view
    // down.
    override fun a() {
        job?.cancel()
        job = null
        super.a()
    }

    /** Converts density-independent pixels to physical pixels. */
    fun Double.dpToPx(): Int = (this * (this@InfoIconAdView.context?.resources?.displayMetrics?.density?.toDouble() ?: 1.0)).roundToInt()

    /** Adds Info Icon to RelativeLayout. */
    fun addInfoIcon(layout: RelativeLayout) {
        // Width and height in dp come from infoIcon.f. For example, 24.0 dp at density 2.75
        // becomes 66 px. Without a context, a density of 1.0 is used.
        val params =
            RelativeLayout.LayoutParams(
                infoIcon.f.a.dpToPx(),
                infoIcon.f.b.dpToPx(),
            )
        // Anchor the icon to the corner given by its position
        when (`Animation$_CC`.ordinal(infoIcon.c)) {
            // Ordinals 0 to 3 map to top-left, top-right, bottom-left and bottom-right. Any other
            // ordinal adds no alignment rule.
            0 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            1 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            2 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            3 -> {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
        }
        // Margin d.a is applied on both left and right, and d.b on both top and bottom, so the
        // offset from the chosen corner is the same whichever corner it is.
        params.setMargins(
            infoIcon.d.a.dpToPx(),
            infoIcon.d.b.dpToPx(),
            infoIcon.d.a.dpToPx(),
            infoIcon.d.b.dpToPx(),
        )
        val infoIconImageView = ImageView(context).apply {
            setImageResource(R.drawable.cb_info_icon)
            setOnClickListener(`u2$$ExternalSyntheticLambda1`(this@InfoIconAdView, 6))
            visibility = View.GONE // Hidden initially until loaded
        }

        // Load and apply the icon image asynchronously
        val scope = CoroutineScope(dispatcher)
        // The bitmap is fetched on the loader's dispatcher, while the view updates run on the
        // injected dispatcher. That dispatcher must therefore be one on which views may be
        // changed.
        job = scope.launch {
            val bitmap = withContext(
                imageLoader.a as CoroutineDispatcher,
                x1.c(imageLoader, infoIcon.a, null) as suspend CoroutineScope.() -> Bitmap?,
            )
            // A null bitmap keeps the bundled drawable, and the icon is still made visible.
            bitmap?.let { infoIconImageView.setImageBitmap(it) }
            infoIconImageView.visibility = View.VISIBLE // Show the icon once loaded
        }.also {
            it.invokeOnCompletion(aa.a(this@InfoIconAdView, 1))
        }

        layout.addView(infoIconImageView, params)

        // Register the icon as a friendly obstruction unless it is already registered
        val obstructionTracker = callback.a.k.c
        if (obstructionTracker != null) {
            val session = obstructionTracker.a.a
            if (session != null && !session.g) {
                val registry = session.c
                // If "Industry Icon" does not match kd.b, this throws after the icon has already
                // been added to the layout, so the icon stays on screen but is not registered.
                if (!kd.b.matcher("Industry Icon").matches()) {
                    throw IllegalArgumentException("FriendlyObstruction has detailed reason that contains characters not in [a-z][A-Z][0-9] or space")
                }
                val obstructions = registry.a
                var existing: fd? = null
                // Each obstruction's referenced view is compared by identity, so the same
                // ImageView is never added twice.
                for (obstruction in obstructions) {
                    if (obstruction.a.get() === infoIconImageView) {
                        existing = obstruction
                        break
                    }
                }
                if (existing == null) {
                    obstructions.add(fd(infoIconImageView))
                }
            }
        }
    }
}
