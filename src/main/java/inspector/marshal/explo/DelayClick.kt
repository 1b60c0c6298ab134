@file:JvmName("AppliedartKt")

package inspector.marshal.explo

import android.view.View

/**
 * Shared by every view using this listener, and only ever in memory.
 */
private var as234lastTapTsh: Long = 0

// Ignores clicks arriving within as234debIntMs of the last accepted click on any view
fun View.setOnDelayClcklistnr(as234debIntMs: Int = 250, as234lsnrFun: (View) -> Unit) {
    setOnClickListener { clcKd: View ->
        val as234currTnMs = System.currentTimeMillis()
        try {
            // With the default 250, a click exactly 250 ms after the last is still ignored.
            if (as234currTnMs - as234lastTapTsh > as234debIntMs) {
                // Recorded before the call, so a throwing listener still restarts the interval.
                as234lastTapTsh = as234currTnMs
                as234lsnrFun(clcKd)
            }
        } catch (as234errPrblm234: Exception) { as234errPrblm234.printStackTrace() }
    }
}
