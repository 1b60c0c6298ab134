package inspector.marshal.explo

import android.view.View

/**
 * Shared by every view using this listener, and only ever in memory.
 */
private var as234lastTapMs: Long = 0

// Ignores clicks arriving within as234debounceMs of the last accepted click on any view
fun View.setOnDelayClcklistnr(as234debounceMs: Int = 250, as234lsnrFun: (View) -> Unit) {
    setOnClickListener { clicked: View ->
        val as234nowMs = System.currentTimeMillis()
        try {
            // With the default 250, a click exactly 250 ms after the last is still ignored.
            if (as234nowMs - as234lastTapMs > as234debounceMs) {
                // Recorded before the call, so a throwing listener still restarts the interval.
                as234lastTapMs = as234nowMs
                as234lsnrFun(clicked)
            }
        } catch (as234error: Exception) { as234error.printStackTrace() }
    }
}
