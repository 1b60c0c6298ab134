/*
 * Application subclass holding a process-wide mutable flag, initially false.
 */
package inspector.marshal.explo

import android.app.Application

class CrownMad : Application() {

    companion object {
        var crownMad = false
    }
}
